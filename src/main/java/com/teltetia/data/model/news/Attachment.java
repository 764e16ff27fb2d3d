package com.teltetia.data.model.news;

import java.io.Serializable;

/**
 * A file attached to a news item. An uploaded file is found at prefix_url + attached; one without
 * attached has its media URL requested from the server. The holders set attachmentUrl to the
 * resolved download URL.
 */
public class Attachment implements Serializable {
    /**
     * No serialVersionUID is declared, so any change to the fields changes the serialized form.
     */
    public int id;
    public String filename;
    public String attached;
    public String prefix_url;
    public String media_type;
    public String attachment_type;
    public String content_type;
    public String attachmentUrl;
}
