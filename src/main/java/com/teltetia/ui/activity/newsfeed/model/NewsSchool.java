package com.teltetia.ui.activity.newsfeed.model;

/**
 * A school listed in a feed's or meta's schools, keyed by id.
 */
public class NewsSchool {
    private int id;
    private String name;
    private int groupId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getGroupId() {
        return groupId;
    }
}
