package com.teltetia.ui.activity.newsfeed.model;

/**
 * A section listed in a feed's or meta's sections, keyed by id.
 */
public class NewsSection {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
