/*
 * Wraps a ChatUserOption so Android can pass it through a Parcel, as an identity number followed
 * by its two boolean flags. The static write and read take an IdentityCollection so other wrappers
 * can share one collection across nested objects, while writeToParcel and CREATOR each start a
 * fresh one for a top-level object. Write and read must keep the same field order, since the
 * Parcel holds only a flat run of ints.
 */
package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatUserOption$$Parcelable implements Parcelable, ParcelWrapper<ChatUserOption> {

    private ChatUserOption chatUserOption;

    public ChatUserOption$$Parcelable(ChatUserOption chatUserOption) {
        this.chatUserOption = chatUserOption;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(chatUserOption, parcel, flags, new IdentityCollection());
    }

    public static void write(ChatUserOption chatUserOption, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written in this pass. Otherwise only the earlier
        // number is written, and the reader hands back the instance it already built for that
        // number.
        int identity = identityMap.getKey(chatUserOption);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(chatUserOption));
            // Each flag is written as 1 or 0, otherFamilyCanContactMe first; read only treats 1 as
            // true.
            parcel.writeInt(chatUserOption.otherFamilyCanContactMe ? 1 : 0);
            parcel.writeInt(chatUserOption.chatEnabled ? 1 : 0);
        }
    }

    @Override
    public ChatUserOption getParcel() {
        return chatUserOption;
    }

    /**
     * Android looks up this static CREATOR to rebuild the wrapper, and each call starts a new
     * IdentityCollection.
     */
    public static final Creator<ChatUserOption$$Parcelable> CREATOR = new Creator<ChatUserOption$$Parcelable>() {
        @Override
        public ChatUserOption$$Parcelable createFromParcel(Parcel parcel) {
            return new ChatUserOption$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ChatUserOption$$Parcelable[] newArray(int size) {
            return new ChatUserOption$$Parcelable[size];
        }
    };

    public static ChatUserOption read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known number is either a finished instance, which is returned as is, or one still
        // being built, which means a reference loop and throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ChatUserOption) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        ChatUserOption chatUserOption = new ChatUserOption();
        identityMap.put(key, chatUserOption);
        chatUserOption.otherFamilyCanContactMe = parcel.readInt() == 1;
        chatUserOption.chatEnabled = parcel.readInt() == 1;
        identityMap.put(identity, chatUserOption);
        return chatUserOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
