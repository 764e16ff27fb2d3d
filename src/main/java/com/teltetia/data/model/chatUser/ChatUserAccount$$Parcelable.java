/*
 * Carries a ChatUserAccount, which holds only the nullable profile_cd, through an Android Parcel.
 * write puts the identity key first and, for an unseen account, a flag and the value read through
 * getProfile_cd; read reverses this with setProfile_cd. The shared IdentityCollection makes a
 * second reference to the same account within one parcel cost a single int, and read returns the
 * object built the first time.
 */
package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatUserAccount$$Parcelable
        implements Parcelable, ParcelWrapper<ChatUserAccount> {

    public static final Parcelable.Creator<ChatUserAccount$$Parcelable> CREATOR = new Parcelable.Creator<ChatUserAccount$$Parcelable>() {


        public ChatUserAccount$$Parcelable createFromParcel(Parcel parcel) {
            return new ChatUserAccount$$Parcelable(ChatUserAccount$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ChatUserAccount$$Parcelable[] newArray(int size) {
            return new ChatUserAccount$$Parcelable[size];
        }

    };
    private ChatUserAccount chatUserAccount$$0;

    public ChatUserAccount$$Parcelable(ChatUserAccount chatUserAccount) {
        chatUserAccount$$0 = chatUserAccount;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(chatUserAccount$$0, parcel, flags, new IdentityCollection());
    }


    public static void write(ChatUserAccount chatUserAccount, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(chatUserAccount);
        // A key other than -1 means this account was already written into this parcel.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(chatUserAccount));
            // A null profile_cd becomes -1 alone; profile_cd 7 becomes 1 followed by 7.
            if (chatUserAccount.getProfile_cd() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(chatUserAccount.getProfile_cd().intValue());
            }
        }
    }


    public ChatUserAccount getParcel() {
        return chatUserAccount$$0;
    }


    public static ChatUserAccount read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity seen earlier in this read returns the stored account.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ChatUserAccount) identityMap.get(identity);
        } else {
            // The account is registered under a reservation before its field is read, then under
            // the stream identity once complete.
            int reservation = identityMap.reserve();
            ChatUserAccount chatUserAccount = new ChatUserAccount();
            identityMap.put(reservation, chatUserAccount);
            int profileFlag = parcel.readInt();
            // Starts as null so a negative flag needs no branch; only a flag of zero or more
            // consumes the following int.
            Integer profile = null;
            if (profileFlag >= 0)
                profile = Integer.valueOf(parcel.readInt());
            chatUserAccount.setProfile_cd(profile);
            identityMap.put(identity, chatUserAccount);
            return chatUserAccount;
        }
    }
}
