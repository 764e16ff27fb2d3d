package com.teltetia.data.model.florajet;

/**
 * The card message sent with a flower order.
 */
public class Message {

    /**
     * Stays null until setContent is called.
     */
    public String content;

    public void setContent(String content) {
        this.content = content;
    }
}
