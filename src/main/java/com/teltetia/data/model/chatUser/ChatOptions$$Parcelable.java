/*
 * Moves a ChatOptions through an Android Parcel by writing an identity key and then handing its
 * single OptionDetail to OptionDetail$$Parcelable with the same IdentityCollection. Unlike the
 * Chat wrapper, it goes through getJsonb and setJsonb rather than the field. A ChatOptions already
 * present in identityMap is written as its key alone, and read returns the instance already built
 * for that key.
 */
package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatOptions$$Parcelable
        implements Parcelable, ParcelWrapper<ChatOptions> {

    public static final Parcelable.Creator<ChatOptions$$Parcelable> CREATOR = new Parcelable.Creator<ChatOptions$$Parcelable>() {


        public ChatOptions$$Parcelable createFromParcel(Parcel parcel) {
            // Each CREATOR call starts an empty IdentityCollection, so keys never carry over
            // between separate parcels.
            return new ChatOptions$$Parcelable(ChatOptions$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ChatOptions$$Parcelable[] newArray(int size) {
            return new ChatOptions$$Parcelable[size];
        }

    };
    private ChatOptions chatOptions$$0;

    public ChatOptions$$Parcelable(ChatOptions chatOptions) {
        chatOptions$$0 = chatOptions;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(chatOptions$$0, parcel, flags, new IdentityCollection());
    }


    /**
     * An instance seen earlier in this parcel costs one int; a new one gets a key from put,
     * followed by its OptionDetail.
     */
    public static void write(ChatOptions chatOptions, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(chatOptions);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(chatOptions));
            OptionDetail$$Parcelable.write(chatOptions.getJsonb(), parcel, flags, identityMap);
        }
    }


    public ChatOptions getParcel() {
        return chatOptions$$0;
    }


    public static ChatOptions read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ChatOptions) identityMap.get(identity);
        } else {
            // The instance is registered under the reservation before setJsonb runs, then under
            // the identity read from the parcel, so later keys resolve to it.
            int reservation = identityMap.reserve();
            ChatOptions chatOptions = new ChatOptions();
            identityMap.put(reservation, chatOptions);
            chatOptions.setJsonb(OptionDetail$$Parcelable.read(parcel, identityMap));
            identityMap.put(identity, chatOptions);
            return chatOptions;
        }
    }
}
