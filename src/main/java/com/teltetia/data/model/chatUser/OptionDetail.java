/*
 * Holds six boolean chat switches as public fields, each with a getter and setter that only read
 * or assign the field. The fields default to false on a new instance, which is also what
 * OptionDetail$$Parcelable's read gives for any flag whose stored int is not 1. The parcel wrapper
 * touches the fields directly, so logic added to a setter would not run when an instance is
 * unparcelled.
 */
package com.teltetia.data.model.chatUser;

import org.parceler.Parcel;

@Parcel
public class OptionDetail {

    public boolean chatEnabled;

    /**
     * In the parcel, asChatGroupOptions is the third value written, not the second as in the field
     * order here.
     */
    public boolean asChatGroupOptions;

    public boolean familyCanContactFamily;

    public boolean familyCanContactProfessional;

    public boolean professionalCanContactFamily;

    public boolean professionalCanContactProfessional;

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public boolean isAsChatGroupOptions() {
        return asChatGroupOptions;
    }

    public void setAsChatGroupOptions(boolean asChatGroupOptions) {
        this.asChatGroupOptions = asChatGroupOptions;
    }

    public boolean isFamilyCanContactFamily() {
        return familyCanContactFamily;
    }

    public void setFamilyCanContactFamily(boolean familyCanContactFamily) {
        this.familyCanContactFamily = familyCanContactFamily;
    }

    public boolean isFamilyCanContactProfessional() {
        return familyCanContactProfessional;
    }

    public void setFamilyCanContactProfessional(boolean familyCanContactProfessional) {
        this.familyCanContactProfessional = familyCanContactProfessional;
    }

    public boolean isProfessionalCanContactFamily() {
        return professionalCanContactFamily;
    }

    public void setProfessionalCanContactFamily(boolean professionalCanContactFamily) {
        this.professionalCanContactFamily = professionalCanContactFamily;
    }

    public boolean isProfessionalCanContactProfessional() {
        return professionalCanContactProfessional;
    }

    public void setProfessionalCanContactProfessional(boolean professionalCanContactProfessional) {
        this.professionalCanContactProfessional = professionalCanContactProfessional;
    }

}
