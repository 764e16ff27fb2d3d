/*
 * Plain data holder whose public fields Chat$$Parcelable reads and writes directly. A field here
 * is carried through a parcel only if both write and read there handle it.
 */
package com.teltetia.data.model.chatUser;

import com.teltetia.ui.activity.topics.model.ChatSession;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Chat {

    public ArrayList<Integer> chatProhibitedGroups;
    public ArrayList<Integer> chatProhibitedSchools;
    public ArrayList<ChatUserId> chatProhibitedUsers;
    public ChatUserOptions chatUserOptions;
    public ArrayList<ChatGroups> groups;
    public String id;
    public ArrayList<ChatSchools> schools;
    public ArrayList<ChatSession> sections;
    public ArrayList<ChatUser> users;
}
