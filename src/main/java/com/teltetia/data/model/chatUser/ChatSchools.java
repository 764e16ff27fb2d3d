package com.teltetia.data.model.chatUser;

import org.parceler.Parcel;

/**
 * A school of the chat scope, listed in Chat.schools; group_id is the id of the ChatGroups it
 * belongs to.
 */
@Parcel
public class ChatSchools {
    /**
     * The ids are kept as text, so compare them with equals, not ==.
     */
    public String id;
    public String name;
    public String group_id;
}
