/*
 * Holds one nullable Integer id, used as an entry of Chat's prohibited users list.
 */
package com.teltetia.data.model.chatUser;

import org.parceler.Parcel;

@Parcel
public class ChatUserId {
    public Integer id;
}
