/*
 * Writes a ChatUser into an Android Parcel and rebuilds it, passing one IdentityCollection to the
 * wrappers for its options, family and account so shared instances are written once. Strings go in
 * directly and the primitive position_cd as a plain int. The nullable Integers go behind a -1 or 1
 * flag, and the Role enum goes by its constant name. read mirrors write field for field, so the
 * two sequences must change together.
 */
package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltetia.ui.activity.cgu.Role;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatUser$$Parcelable
    implements Parcelable, ParcelWrapper<ChatUser>
{

    public static final Parcelable.Creator<ChatUser$$Parcelable> CREATOR = new Parcelable.Creator<ChatUser$$Parcelable>() {


        public ChatUser$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ChatUser$$Parcelable(ChatUser$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ChatUser$$Parcelable[] newArray(int size)
        {
            return new ChatUser$$Parcelable[size];
        }

    };
    private ChatUser chatUser$$0;

    public ChatUser$$Parcelable(ChatUser chatUser)
    {
        chatUser$$0 = chatUser;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(chatUser$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ChatUser chatUser, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(chatUser);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // Field order here is options, firstname, position_cd, id, avatar, type, family,
            // job_title, avatar id, account, lastname, and read follows it exactly.
            parcel.writeInt(identityMap.put(chatUser));
            ChatUserOptions$$Parcelable.write(chatUser.chatUserOptions, parcel, flags, identityMap);
            parcel.writeString(chatUser.firstname);
            parcel.writeInt(chatUser.position_cd);
            // For example, id 42 is written as 1 then 42, and a null id as -1 alone.
            if(chatUser.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(chatUser.id.intValue());
            }
            parcel.writeString(chatUser.avatar);
            Role type;
            if(chatUser.type == null)
                type = null;
            else
                type = chatUser.type;
            // The enum travels as its constant name, or as a null string when type is null.
            parcel.writeString(type != null ? type.name() : null);
            FamilyOption$$Parcelable.write(chatUser.family, parcel, flags, identityMap);
            parcel.writeString(chatUser.job_title);
            if(chatUser.media_attachment_avatar_id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(chatUser.media_attachment_avatar_id.intValue());
            }
            ChatUserAccount$$Parcelable.write(chatUser.account, parcel, flags, identityMap);
            parcel.writeString(chatUser.lastname);
        }
    }

    public ChatUser getParcel()
    {
        return chatUser$$0;
    }

    /**
     * Returns the ChatUser already rebuilt for the leading identity, raises
     * ParcelerRuntimeException if that identity is only reserved, and otherwise builds a new one.
     */
    public static ChatUser read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ChatUser)identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            // The no-argument constructor runs the field initializers. The reads below then
            // replace family, job_title and media_attachment_avatar_id with whatever the parcel
            // holds, including null for job_title.
            ChatUser chatUser = new ChatUser();
            identityMap.put(reservation, chatUser);
            chatUser.chatUserOptions = ChatUserOptions$$Parcelable.read(parcel, identityMap);
            chatUser.firstname = parcel.readString();
            chatUser.position_cd = parcel.readInt();
            int idFlag = parcel.readInt();
            Integer id;
            // A negative flag means no value follows; otherwise the next int is the id.
            if(idFlag < 0)
                id = null;
            else
                id = Integer.valueOf(parcel.readInt());
            chatUser.id = id;
            chatUser.avatar = parcel.readString();
            String roleName = parcel.readString();
            Role role;
            if(roleName == null)
                role = null;
            else
                role = Enum.valueOf(Role.class, roleName);
            chatUser.type = role;
            chatUser.family = FamilyOption$$Parcelable.read(parcel, identityMap);
            chatUser.job_title = parcel.readString();
            int avatarIdFlag = parcel.readInt();
            Integer avatarId;
            if(avatarIdFlag < 0)
                avatarId = null;
            else
                avatarId = Integer.valueOf(parcel.readInt());
            chatUser.media_attachment_avatar_id = avatarId;
            chatUser.account = ChatUserAccount$$Parcelable.read(parcel, identityMap);
            chatUser.lastname = parcel.readString();
            // Registering under the identity from the stream lets later occurrences in the same
            // parcel reuse this instance.
            identityMap.put(identity, chatUser);
            return chatUser;
        }
    }
}
