/*
 * Holder for one OptionDetail, reached through getJsonb and setJsonb by its parcel wrapper.
 */
package com.teltetia.data.model.chatUser;

import org.parceler.Parcel;

@Parcel
public class ChatOptions {
    public OptionDetail jsonb;

    public OptionDetail getJsonb() {
        return jsonb;
    }

    public void setJsonb(OptionDetail jsonb) {
        this.jsonb = jsonb;
    }
}
