/*
 * Holds one ChatUserOption in its jsonb field, which the parcel wrapper reads and writes directly.
 */
package com.teltetia.data.model.chatUser;

import org.parceler.Parcel;

@Parcel
public class ChatUserOptions {

    public ChatUserOption jsonb;


    public ChatUserOption getJsonb() {
        return jsonb;
    }

    public void setJsonb(ChatUserOption jsonb) {
        this.jsonb = jsonb;
    }
}
