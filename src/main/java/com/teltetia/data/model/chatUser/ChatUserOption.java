/*
 * Holds two boolean chat settings as public fields with plain accessors;
 * ChatUserOption$$Parcelable reads and writes the fields directly, skipping the accessors.
 */
package com.teltetia.data.model.chatUser;

import org.parceler.Parcel;

@Parcel
public class ChatUserOption {


    public boolean chatEnabled;

    public boolean otherFamilyCanContactMe;

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }


    public boolean isOtherFamilyCanContactMe() {
        return otherFamilyCanContactMe;
    }

    public void setOtherFamilyCanContactMe(boolean otherFamilyCanContactMe) {
        this.otherFamilyCanContactMe = otherFamilyCanContactMe;
    }
}
