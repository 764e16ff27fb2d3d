package com.teltetia.data.model;

import java.io.Serializable;

/**
 * A guardian of a child: contact details, and the rating stats the advisor screens list.
 */
public class SchoolAdvisorGuardian implements Serializable {

    /**
     * Boxed so that a value the server omits stays null.
     */
    public Integer id;
    public String name;
    public String firstname;
    public String lastname;
    public String email;
    public Integer mediaAttachmentAvatarId;
    /**
     * snake_case so Gson maps the server's keys by field name; both stay null when the server
     * omits them.
     */
    private String average_rating;
    private Integer comments_count;

    public String getName() {
        return name;
    }

    public String getAverage_rating() {
        return average_rating;
    }

    public Integer getComments_count() {
        return comments_count;
    }
}
