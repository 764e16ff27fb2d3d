/*
 * Holds one chat participant's profile fields and can turn itself into a ChannelUser carrying a
 * subset of them.
 */
package com.teltetia.data.model.chatUser;

import com.teltetia.ui.activity.cgu.Role;
import com.teltetia.ui.activity.topics.model.ChannelUser;

import org.parceler.Parcel;

@Parcel
public class ChatUser {

    public ChatUserOptions chatUserOptions;
    public String firstname;
    public int position_cd;
    public Integer id;
    public String avatar;
    public Role type;
    public FamilyOption family =new FamilyOption();
    public String job_title ="";
    public Integer media_attachment_avatar_id =null;
    public ChatUserAccount account;
    public String lastname;

    /**
     * Returns an empty string in place of null, since job_title can become null after a parcel
     * read or a direct assignment.
     */
    public String getJob_title() {
        return job_title == null ? "" : job_title;
    }

    public ChannelUser fromUserTochanelUser(){

        ChannelUser channelUser = new ChannelUser();
        channelUser.setId(this.id);
        channelUser.setFirstname(this.firstname);
        channelUser.setLastname(this.lastname);
        // The avatar is set only when present, so a null avatar leaves the ChannelUser's own value
        // in place.
        if(this.avatar != null){
            channelUser.setAvatar(this.avatar);
        }
        channelUser.setMedia_attachment_avatar_id(this.media_attachment_avatar_id);

        return channelUser;
    }
}
