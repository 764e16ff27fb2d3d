/*
 * Data holder for a single nullable profile code, exposed both as a public field and through
 * accessors.
 */
package com.teltetia.data.model.chatUser;

import org.parceler.Parcel;

@Parcel
public class ChatUserAccount {
    public Integer profile_cd;

    public Integer getProfile_cd() {
        return profile_cd;
    }

    public void setProfile_cd(Integer profile_cd) {
        this.profile_cd = profile_cd;
    }
}
