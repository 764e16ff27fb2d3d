/*
 * Carries a ChatUserOptions through a Parcel by writing its identity number and then passing its
 * single jsonb field to ChatUserOption$$Parcelable with the same IdentityCollection. Because the
 * collection is shared, an inner ChatUserOption reached twice in one pass is written once and read
 * back as the same instance. read registers the outer object under a reserved key before reading
 * the nested value, so a loop back to it is caught.
 */
package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatUserOptions$$Parcelable implements Parcelable, ParcelWrapper<ChatUserOptions> {

    private ChatUserOptions chatUserOptions;

    public ChatUserOptions$$Parcelable(ChatUserOptions chatUserOptions) {
        this.chatUserOptions = chatUserOptions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(chatUserOptions, parcel, flags, new IdentityCollection());
    }

    public static void write(ChatUserOptions chatUserOptions, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(chatUserOptions);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(chatUserOptions));
            // Passing identityMap on, not a new collection, keeps the identity numbers of the
            // outer and inner objects unique within one Parcel.
            ChatUserOption$$Parcelable.write(chatUserOptions.jsonb, parcel, flags, identityMap);
        }
    }

    @Override
    public ChatUserOptions getParcel() {
        return chatUserOptions;
    }

    public static final Creator<ChatUserOptions$$Parcelable> CREATOR = new Creator<ChatUserOptions$$Parcelable>() {
        @Override
        public ChatUserOptions$$Parcelable createFromParcel(Parcel parcel) {
            return new ChatUserOptions$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ChatUserOptions$$Parcelable[] newArray(int size) {
            return new ChatUserOptions$$Parcelable[size];
        }
    };

    public static ChatUserOptions read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ChatUserOptions) identityMap.get(identity);
        }
        // Reserving first marks the outer object as in progress while jsonb is read; a nested
        // number resolving to it would hit the reserved check and throw.
        int key = identityMap.reserve();
        ChatUserOptions chatUserOptions = new ChatUserOptions();
        identityMap.put(key, chatUserOptions);
        chatUserOptions.jsonb = ChatUserOption$$Parcelable.read(parcel, identityMap);
        identityMap.put(identity, chatUserOptions);
        return chatUserOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
