/*
 * Plain poll data holder whose public fields are parcelled one by one in a fixed order.
 */
package com.teltetia.data.model.news.poll;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Poll {
    public String question;
    public int pollId;
    public List<OptionList> optionList;
    public int id;
    public String optionOwnerIds;


}
