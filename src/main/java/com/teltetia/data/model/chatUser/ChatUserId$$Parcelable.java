/*
 * Parcels a ChatUserId, a wrapper around one nullable Integer, as an identity key followed on
 * first occurrence by a presence flag and the value. Chat$$Parcelable calls the static write and
 * read for each entry of its prohibited users list and passes its own IdentityCollection. As a
 * result, a ChatUserId referenced twice in one Chat is written once. writeToParcel and the CREATOR
 * use a fresh collection when a ChatUserId is parcelled alone.
 */
package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatUserId$$Parcelable
    implements Parcelable, ParcelWrapper<ChatUserId>
{

    public static final Parcelable.Creator<ChatUserId$$Parcelable> CREATOR = new Parcelable.Creator<ChatUserId$$Parcelable>() {


        public ChatUserId$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ChatUserId$$Parcelable(ChatUserId$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ChatUserId$$Parcelable[] newArray(int size)
        {
            return new ChatUserId$$Parcelable[size];
        }

    };
    private ChatUserId chatUserId$$0;

    public ChatUserId$$Parcelable(ChatUserId chatUserId)
    {
        chatUserId$$0 = chatUserId;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(chatUserId$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ChatUserId chatUserId, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(chatUserId);
        // An already registered instance is written as its key only, with no id after it.
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityMap.put(chatUserId));
            // An id of 5 is written as 1, 5; a null id as -1, with nothing after.
            if(chatUserId.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(chatUserId.id.intValue());
            }
        }
    }

    public ChatUserId getParcel()
    {
        return chatUserId$$0;
    }

    public static ChatUserId read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity found in the map returns the existing object, or throws if it is only
        // reserved.
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ChatUserId)identityMap.get(identity);
        } else
        {
            // The empty instance is registered before its id is read, then stored under the
            // identity from the parcel.
            int reservation = identityMap.reserve();
            ChatUserId chatUserId = new ChatUserId();
            identityMap.put(reservation, chatUserId);
            int idFlag = parcel.readInt();
            Integer id;
            if(idFlag < 0)
                id = null;
            else
                id = Integer.valueOf(parcel.readInt());
            chatUserId.id = id;
            identityMap.put(identity, chatUserId);
            return chatUserId;
        }
    }
}
