package com.teltetia.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A child of a guardian, as the server sends it (plain field names), and the rating stats the
 * advisor screens show per child. newAvatarUri is local only, so Gson and the parcel skip it.
 */
public class Child implements Parcelable, Serializable {

    public String id;
    public String firstname;
    public String lastname;
    private String fullName;
    public String birthday;
    public String code;
    public int schoolId;
    public int childSectionId;
    public String sectionName;
    public String school_name;
    public Integer mediaAttachmentAvatarId;
    public ArrayList<SchoolAdvisorGuardian> guardians;
    public ArrayList<GuardianRelationship> guardianRelationships;
    /**
     * transient, as Uri is not Serializable: Java serialization and Gson skip it, and
     * writeToParcel does not write it, so it is lost on any round trip.
     */
    public transient Uri newAvatarUri;

    /**
     * The rating fields are snake_case so Gson maps them by field name; renaming one changes the
     * JSON key it reads.
     */
    private String name;
    private String ratings_average;
    private Integer ratings_count;
    private Integer ratings_with_comment_count;
    private HashMap<String, Integer> grouped_by_ratings;
    private ArrayList<RatingWithComment> ratings_with_comment;

    public Child() {
    }

    /**
     * A recipient entry that only has an id and the label shown as its first name.
     */
    public Child(int id, String firstname) {
        // The id is kept as its string form, e.g. 42 becomes "42".
        this.id = String.valueOf(id);
        this.firstname = firstname;
    }

    public String getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * The server's full name, else first and last name joined.
     */
    public String getFullName() {
        // e.g. "Ana" and "Roy" give "Ana Roy"; with no last name only the first name is returned,
        // which may itself be null.
        if (fullName != null) {
            return fullName;
        }
        return lastname != null ? firstname + " " + lastname : firstname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCode() {
        return code;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getChildSectionId() {
        return childSectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Integer getMediaAttachmentAvatarId() {
        return mediaAttachmentAvatarId;
    }

    public ArrayList<SchoolAdvisorGuardian> getGuardians() {
        return guardians;
    }

    public ArrayList<GuardianRelationship> getGuardianRelationships() {
        return guardianRelationships;
    }

    public Uri getNewAvatarUri() {
        return newAvatarUri;
    }

    public void setNewAvatarUri(Uri newAvatarUri) {
        this.newAvatarUri = newAvatarUri;
    }

    public String getName() {
        return name;
    }

    public String getRatings_average() {
        return ratings_average;
    }

    public Integer getRatings_count() {
        return ratings_count;
    }

    public Integer getRatingsWithCommentCount() {
        return ratings_with_comment_count;
    }

    public HashMap<String, Integer> getGrouped_by_ratings() {
        return grouped_by_ratings;
    }

    public ArrayList<RatingWithComment> getRatings_with_comment() {
        return ratings_with_comment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read in Child(Parcel)
        dest.writeString(id);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(fullName);
        dest.writeString(birthday);
        dest.writeString(code);
        dest.writeInt(schoolId);
        dest.writeInt(childSectionId);
        dest.writeString(sectionName);
        dest.writeString(school_name);
        // writeValue keeps a null Integer, which writeInt could not; read back with readValue.
        dest.writeValue(mediaAttachmentAvatarId);
        // writeList writes each element with writeValue, so the Serializable guardians go through
        // Java serialization.
        dest.writeList(guardians);
        dest.writeList(guardianRelationships);
        dest.writeString(name);
        dest.writeString(ratings_average);
        dest.writeValue(ratings_count);
        dest.writeValue(ratings_with_comment_count);
        // A null map is written as null and read back as null.
        dest.writeSerializable(grouped_by_ratings);
        dest.writeList(ratings_with_comment);
    }

    /**
     * Must read in exactly the order writeToParcel writes; a new field goes at the same position
     * in both.
     */
    @SuppressWarnings("unchecked")
    private Child(Parcel in) {
        id = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        fullName = in.readString();
        birthday = in.readString();
        code = in.readString();
        schoolId = in.readInt();
        childSectionId = in.readInt();
        sectionName = in.readString();
        school_name = in.readString();
        mediaAttachmentAvatarId = (Integer) in.readValue(Integer.class.getClassLoader());
        // A null list was written as a length of -1 and reads back as null.
        guardians = in.readArrayList(SchoolAdvisorGuardian.class.getClassLoader());
        guardianRelationships = in.readArrayList(GuardianRelationship.class.getClassLoader());
        name = in.readString();
        ratings_average = in.readString();
        ratings_count = (Integer) in.readValue(Integer.class.getClassLoader());
        ratings_with_comment_count = (Integer) in.readValue(Integer.class.getClassLoader());
        grouped_by_ratings = (HashMap<String, Integer>) in.readSerializable();
        ratings_with_comment = in.readArrayList(RatingWithComment.class.getClassLoader());
    }

    public static final Creator<Child> CREATOR = new Creator<Child>() {
        public Child createFromParcel(Parcel source) {
            return new Child(source);
        }

        public Child[] newArray(int size) {
            return new Child[size];
        }
    };
}
