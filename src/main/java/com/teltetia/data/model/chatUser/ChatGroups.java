package com.teltetia.data.model.chatUser;

import org.parceler.Parcel;

/**
 * A group of the chat scope, listed in Chat.groups. Its id is a string, the key of the
 * "GROUP" + id entries of the scope tree.
 */
@Parcel
public class ChatGroups {
    /**
     * A string, so "GROUP" + id gives the scope-tree key, e.g. "GROUP12".
     */
    public String id;
    public String name;
}
