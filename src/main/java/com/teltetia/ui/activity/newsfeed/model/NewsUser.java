package com.teltetia.ui.activity.newsfeed.model;

import com.teltetia.ui.activity.cgu.Role;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A user listed in a feed's or meta's users, keyed by id. guardiansList is not sent by the server:
 * it is filled on the client with the guardians fetched for a child's guardianIds.
 */
public class NewsUser {
    private int id;
    private String firstname;
    private String lastname;
    private String avatar;
    private Integer mediaAttachmentAvatarId;
    private Role role;
    private Set<Integer> guardianIds;
    private List<NewsUser> guardiansList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getMediaAttachmentAvatarId() {
        return mediaAttachmentAvatarId;
    }

    public Role getRole() {
        return role;
    }

    public Set<Integer> getGuardianIds() {
        return guardianIds;
    }

    public List<NewsUser> getGuardiansList() {
        return guardiansList;
    }
}
