/*
 * Holds two Integer id lists and a MetaDatas list as public fields, which FamilyOption$$Parcelable
 * moves through a Parcel.
 */
package com.teltetia.data.model.chatUser;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class FamilyOption {


    public ArrayList<Integer> childIds;

    public ArrayList<MetaDatas> meta;


    public ArrayList<Integer> guardianIds;
}
