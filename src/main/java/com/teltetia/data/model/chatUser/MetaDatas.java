/*
 * Holds ten public fields, all reference types so any of them may be null, which
 * MetaDatas$$Parcelable writes with null markers.
 */
package com.teltetia.data.model.chatUser;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class MetaDatas {

    public String avatar;
    public ArrayList<Integer> guardianIds;
    public String lastname;
    public Boolean childNewsCanBeDisplayed;
    public Integer id;
    public String jobTitle;
    public String firstname;
    public String role;
    public String type;
    public Integer childSectionId;

}
