package com.teltetia.ui.activity.topics.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps ChatSession for Android parceling. The layout is the identity key, then id as -1 for null or 1 followed by the value, then name and school_id as strings.
 */
public class ChatSession$$Parcelable
    implements Parcelable, ParcelWrapper<ChatSession>
{

    public static final Parcelable.Creator<ChatSession$$Parcelable> CREATOR = new Parcelable.Creator<ChatSession$$Parcelable>() {


        public ChatSession$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ChatSession$$Parcelable(ChatSession$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ChatSession$$Parcelable[] newArray(int size)
        {
            return new ChatSession$$Parcelable[size];
        }

    };
    private ChatSession chatSession$$0;

    public ChatSession$$Parcelable(ChatSession chatSession)
    {
        chatSession$$0 = chatSession;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(chatSession$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written in this parcel is sent as its key alone.
     */
    public static void write(ChatSession chatSession, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(chatSession);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityMap.put(chatSession));
            if(chatSession.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(chatSession.id.intValue());
            }
            parcel.writeString(chatSession.name);
            parcel.writeString(chatSession.school_id);
        }
    }

    public ChatSession getParcel()
    {
        return chatSession$$0;
    }

    /**
     * Reads one ChatSession written by write(). A key seen before returns the same instance; a key
     * that is still only reserved means a loop and throws.
     */
    public static ChatSession read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ChatSession)identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            ChatSession chatSession = new ChatSession();
            identityMap.put(reservation, chatSession);
            int idFlag = parcel.readInt();
            Integer id;
            if(idFlag < 0)
                id = null;
            else
                id = Integer.valueOf(parcel.readInt());
            chatSession.id = id;
            chatSession.name = parcel.readString();
            chatSession.school_id = parcel.readString();
            identityMap.put(identity, chatSession);
            return chatSession;
        }
    }
}
