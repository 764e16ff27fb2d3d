package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps ChatGroups for Android parceling. The layout is the identity key, then id and name as strings.
 */
public class ChatGroups$$Parcelable
    implements Parcelable, ParcelWrapper<ChatGroups>
{

    public static final Parcelable.Creator<ChatGroups$$Parcelable> CREATOR = new Parcelable.Creator<ChatGroups$$Parcelable>() {


        public ChatGroups$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ChatGroups$$Parcelable(ChatGroups$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ChatGroups$$Parcelable[] newArray(int size)
        {
            return new ChatGroups$$Parcelable[size];
        }

    };
    private ChatGroups chatGroups$$0;

    public ChatGroups$$Parcelable(ChatGroups chatGroups)
    {
        chatGroups$$0 = chatGroups;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh identity map per top-level write: keys are shared only within this parcel.
        write(chatGroups$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written in this parcel is sent as its key alone.
     */
    public static void write(ChatGroups chatGroups, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(chatGroups);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put returns the new key; it goes before the fields so read can register the instance
            // under it.
            parcel.writeInt(identityMap.put(chatGroups));
            // Field order must match read: id, then name.
            parcel.writeString(chatGroups.id);
            parcel.writeString(chatGroups.name);
        }
    }

    public ChatGroups getParcel()
    {
        return chatGroups$$0;
    }

    /**
     * Reads one ChatGroups written by write(). A key seen before returns the same instance; a key
     * that is still only reserved means a loop and throws.
     */
    public static ChatGroups read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ChatGroups)identityMap.get(identity);
        } else
        {
            // Reserved before the fields are read, so a reference back to this instance during the
            // read is caught as a loop; the parcel's key is bound last.
            int reservation = identityMap.reserve();
            ChatGroups chatGroups = new ChatGroups();
            identityMap.put(reservation, chatGroups);
            chatGroups.id = parcel.readString();
            chatGroups.name = parcel.readString();
            identityMap.put(identity, chatGroups);
            return chatGroups;
        }
    }
}
