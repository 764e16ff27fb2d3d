package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps ChatSchools for Android parceling. The layout is the identity key, then group_id, id and name as strings.
 */
public class ChatSchools$$Parcelable
    implements Parcelable, ParcelWrapper<ChatSchools>
{

    public static final Parcelable.Creator<ChatSchools$$Parcelable> CREATOR = new Parcelable.Creator<ChatSchools$$Parcelable>() {


        public ChatSchools$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ChatSchools$$Parcelable(ChatSchools$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ChatSchools$$Parcelable[] newArray(int size)
        {
            return new ChatSchools$$Parcelable[size];
        }

    };
    private ChatSchools chatSchools$$0;

    public ChatSchools$$Parcelable(ChatSchools chatSchools)
    {
        chatSchools$$0 = chatSchools;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh identity map per top-level write: keys are shared only within this parcel.
        write(chatSchools$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written in this parcel is sent as its key alone.
     */
    public static void write(ChatSchools chatSchools, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(chatSchools);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put returns the new key; it goes before the fields so read can register the instance
            // under it.
            parcel.writeInt(identityMap.put(chatSchools));
            // Field order must match read: group_id, id, then name.
            parcel.writeString(chatSchools.group_id);
            parcel.writeString(chatSchools.id);
            parcel.writeString(chatSchools.name);
        }
    }

    public ChatSchools getParcel()
    {
        return chatSchools$$0;
    }

    /**
     * Reads one ChatSchools written by write(). A key seen before returns the same instance; a key
     * that is still only reserved means a loop and throws.
     */
    public static ChatSchools read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ChatSchools)identityMap.get(identity);
        } else
        {
            // Reserved before the fields are read, so a reference back to this instance during the
            // read is caught as a loop; the parcel's key is bound last.
            int reservation = identityMap.reserve();
            ChatSchools chatSchools = new ChatSchools();
            identityMap.put(reservation, chatSchools);
            chatSchools.group_id = parcel.readString();
            chatSchools.id = parcel.readString();
            chatSchools.name = parcel.readString();
            identityMap.put(identity, chatSchools);
            return chatSchools;
        }
    }
}
