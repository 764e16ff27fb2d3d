package com.teltetia.data.model.like;

/**
 * The user of a UserReaction.
 */
public class UserItem {
    public Integer id;
    public String firstname;
    public String lastname;
    /**
     * Boxed Integers, so id and mediaAttachmentAvatarId may be null.
     */
    public Integer mediaAttachmentAvatarId;
    public AvatarReaction avatar;
}
