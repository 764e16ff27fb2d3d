/*
 * Converts a Chat and everything it references into an Android Parcel and back, using the Parceler
 * runtime. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the
 * static write or read. Those methods hand the same collection to the wrappers for user options,
 * schools, groups, user ids, sessions and users, so an object reached twice is written once and
 * referenced later by its key. read must consume values in exactly the order write produced them;
 * moving a field in one method but not the other shifts every value after it.
 */
package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltetia.ui.activity.topics.model.ChatSession;
import com.teltetia.ui.activity.topics.model.ChatSession$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Lets a Chat travel in Intents and Bundles as a Parcelable; getParcel hands back the wrapped
 * instance.
 */
public class Chat$$Parcelable
    implements Parcelable, ParcelWrapper<Chat>
{

    /**
     * Android looks up this static field by name to recreate the wrapper on the receiving side.
     */
    public static final Parcelable.Creator<Chat$$Parcelable> CREATOR = new Parcelable.Creator<Chat$$Parcelable>() {


        public Chat$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read gets a new IdentityCollection, so identity keys from one parcel
            // never resolve against objects from another.
            return new Chat$$Parcelable(Chat$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Chat$$Parcelable[] newArray(int size)
        {
            return new Chat$$Parcelable[size];
        }

    };
    /**
     * Instance written by writeToParcel; it is the same object passed to the constructor, not a
     * copy.
     */
    private Chat chat$$0;

    public Chat$$Parcelable(Chat chat)
    {
        chat$$0 = chat;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(chat$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The Chat is prefixed with an int. If the instance already has a key in identityMap, only
     * that key is written and nothing else. Otherwise put registers it, its new key is written,
     * and all its fields follow.
     */
    public static void write(Chat chat, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(chat);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identityMap.put(chat));
            ChatUserOptions$$Parcelable.write(chat.chatUserOptions, parcel, flags, identityMap);
            // Each list is written as a size followed by its elements, with -1 in place of the
            // size for null, so a null list and an empty list (size 0) come back distinct.
            if(chat.schools == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(chat.schools.size());
                for(Iterator schoolsIterator = chat.schools.iterator(); schoolsIterator.hasNext(); ChatSchools$$Parcelable.write((ChatSchools)schoolsIterator.next(), parcel, flags, identityMap));
            }
            if(chat.groups == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(chat.groups.size());
                for(Iterator groupsIterator = chat.groups.iterator(); groupsIterator.hasNext(); ChatGroups$$Parcelable.write((ChatGroups)groupsIterator.next(), parcel, flags, identityMap));
            }
            if(chat.chatProhibitedGroups == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(chat.chatProhibitedGroups.size());
                // Integer elements carry their own flag: 1 then the value, or -1 for a null
                // element. For example, the list [3, null] is written as 2, 1, 3, -1.
                for(Iterator prohibitedGroupsIterator = chat.chatProhibitedGroups.iterator(); prohibitedGroupsIterator.hasNext();)
                {
                    Integer groupId = (Integer)prohibitedGroupsIterator.next();
                    if(groupId == null)
                    {
                        parcel.writeInt(-1);
                    } else
                    {
                        parcel.writeInt(1);
                        parcel.writeInt(groupId.intValue());
                    }
                }

            }
            // The id string sits between the prohibited groups and the prohibited schools, and
            // read takes it at that same point.
            parcel.writeString(chat.id);
            if(chat.chatProhibitedSchools == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(chat.chatProhibitedSchools.size());
                for(Iterator prohibitedSchoolsIterator = chat.chatProhibitedSchools.iterator(); prohibitedSchoolsIterator.hasNext();)
                {
                    Integer schoolId = (Integer)prohibitedSchoolsIterator.next();
                    if(schoolId == null)
                    {
                        parcel.writeInt(-1);
                    } else
                    {
                        parcel.writeInt(1);
                        parcel.writeInt(schoolId.intValue());
                    }
                }

            }
            if(chat.chatProhibitedUsers == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(chat.chatProhibitedUsers.size());
                for(Iterator prohibitedUsersIterator = chat.chatProhibitedUsers.iterator(); prohibitedUsersIterator.hasNext(); ChatUserId$$Parcelable.write((ChatUserId)prohibitedUsersIterator.next(), parcel, flags, identityMap));
            }
            if(chat.sections == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(chat.sections.size());
                for(Iterator sectionsIterator = chat.sections.iterator(); sectionsIterator.hasNext(); ChatSession$$Parcelable.write((ChatSession)sectionsIterator.next(), parcel, flags, identityMap));
            }
            if(chat.users == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(chat.users.size());
                for(Iterator usersIterator = chat.users.iterator(); usersIterator.hasNext(); ChatUser$$Parcelable.write((ChatUser)usersIterator.next(), parcel, flags, identityMap));
            }
        }
    }

    public Chat getParcel()
    {
        return chat$$0;
    }

    /**
     * Returns the instance already rebuilt for the leading identity if there is one; otherwise it
     * constructs a new Chat and fills it field by field.
     */
    public static Chat read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            // If the identity is only reserved, no finished instance exists yet to return, so the
            // read stops with a ParcelerRuntimeException.
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Chat)identityMap.get(identity);
        } else
        {
            // The empty Chat is stored under a fresh reservation before any field is read, and
            // under the parcel's identity once all fields are set.
            int reservation = identityMap.reserve();
            Chat chat = new Chat();
            identityMap.put(reservation, chat);
            chat.chatUserOptions = ChatUserOptions$$Parcelable.read(parcel, identityMap);
            int schoolsSize = parcel.readInt();
            ArrayList schools;
            // A negative size marks a null list. Any other size allocates an ArrayList of that
            // capacity and reads that many elements, so size 0 gives an empty list.
            if(schoolsSize < 0)
            {
                schools = null;
            } else
            {
                schools = new ArrayList(schoolsSize);
                for(int index = 0; index < schoolsSize; index++)
                    schools.add(ChatSchools$$Parcelable.read(parcel, identityMap));

            }
            chat.schools = schools;
            int groupsSize = parcel.readInt();
            ArrayList groups;
            if(groupsSize < 0)
            {
                groups = null;
            } else
            {
                groups = new ArrayList(groupsSize);
                for(int index = 0; index < groupsSize; index++)
                    groups.add(ChatGroups$$Parcelable.read(parcel, identityMap));

            }
            chat.groups = groups;
            int prohibitedGroupsSize = parcel.readInt();
            ArrayList prohibitedGroups;
            if(prohibitedGroupsSize < 0)
            {
                prohibitedGroups = null;
            } else
            {
                prohibitedGroups = new ArrayList(prohibitedGroupsSize);
                for(int index = 0; index < prohibitedGroupsSize; index++)
                    prohibitedGroups.add(parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);

            }
            chat.chatProhibitedGroups = prohibitedGroups;
            chat.id = parcel.readString();
            int prohibitedSchoolsSize = parcel.readInt();
            ArrayList prohibitedSchools;
            if(prohibitedSchoolsSize < 0)
            {
                prohibitedSchools = null;
            } else
            {
                prohibitedSchools = new ArrayList(prohibitedSchoolsSize);
                for(int index = 0; index < prohibitedSchoolsSize; index++)
                    prohibitedSchools.add(parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null);

            }
            chat.chatProhibitedSchools = prohibitedSchools;
            int prohibitedUsersSize = parcel.readInt();
            ArrayList prohibitedUsers;
            if(prohibitedUsersSize < 0)
            {
                prohibitedUsers = null;
            } else
            {
                prohibitedUsers = new ArrayList(prohibitedUsersSize);
                for(int index = 0; index < prohibitedUsersSize; index++)
                    prohibitedUsers.add(ChatUserId$$Parcelable.read(parcel, identityMap));

            }
            chat.chatProhibitedUsers = prohibitedUsers;
            int sectionsSize = parcel.readInt();
            ArrayList sections;
            if(sectionsSize < 0)
            {
                sections = null;
            } else
            {
                sections = new ArrayList(sectionsSize);
                for(int index = 0; index < sectionsSize; index++)
                    sections.add(ChatSession$$Parcelable.read(parcel, identityMap));

            }
            chat.sections = sections;
            int usersSize = parcel.readInt();
            ArrayList users;
            if(usersSize < 0)
            {
                users = null;
            } else
            {
                users = new ArrayList(usersSize);
                for(int index = 0; index < usersSize; index++)
                    users.add(ChatUser$$Parcelable.read(parcel, identityMap));

            }
            chat.users = users;
            // Registering the finished object under the identity from the stream lets later
            // occurrences of that identity in the same parcel return this instance instead of
            // reading fields again.
            identityMap.put(identity, chat);
            return chat;
        }
    }
}
