package com.teltetia.ui.activity.topics.model;

import org.parceler.Parcel;

/**
 * A section of the chat scope, listed in Chat.sections; school_id is the id of the ChatSchools it
 * belongs to.
 */
@Parcel
public class ChatSession {
    public Integer id;
    public String name;
    public String school_id;
}
