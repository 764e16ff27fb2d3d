package com.teltetia.data.model.like;

/**
 * A row of the reaction list: who reacted, and how.
 */
public class UserReaction {
    /**
     * Both fields are plain references and stay null until filled.
     */
    public UserItem user;
    public Reaction reaction;
}
