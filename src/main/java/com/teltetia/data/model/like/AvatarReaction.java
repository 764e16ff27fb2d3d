package com.teltetia.data.model.like;

import com.teltetia.data.model.NewsImage;

/**
 * The avatar image of a UserItem.
 */
public class AvatarReaction {
    /**
     * Nested under UserItem.avatar, so the image is read as user.avatar.avatar.
     */
    public NewsImage avatar;
}
