/*
 * Holds rating data for one named entry: a type string, an integer id, question text, averages
 * kept as strings, rating and commented-rating counts, a map from string keys to integer counts,
 * and a list of Child items. Unlike most models here it does not extend BaseModel and keeps its
 * own id field. It is both Parcelable and Serializable. The Parcel constructor and writeToParcel
 * agree on one field order in which question comes last, even though it is declared third.
 */
package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class SchoolAdvisorDirector implements Parcelable , Serializable{
    private String type ;
    /**
     * id and both counts are written with writeInt, which unboxes them, so they must be set before
     * parcelling. Reading them back always gives non-null values.
     */
    private Integer id ;
    private String question ;
    private String name ;
    private String ratings_average ;
    private String raw_ratings_average ;
    private Integer ratings_count ;
    private Integer ratings_with_comment_count ;
    /**
     * Keys are strings and values are integer counts. The map crosses a Parcel as one serialized
     * object.
     */
    private HashMap<String ,Integer > grouped_by_ratings ;
    private ArrayList<Child> children;

    /**
     * The no-argument constructor leaves every field null, so an instance built this way needs id
     * and both counts set before writeToParcel.
     */
    public SchoolAdvisorDirector() {
    }

    /**
     * Fields are read by position: type, id, name, both averages, both counts, map, children, then
     * question.
     */
    private SchoolAdvisorDirector(Parcel in) {
        this.type = in.readString() ;
        this.id = in.readInt() ;
        this.name = in.readString() ;
        this.ratings_average = in.readString() ;
        this.raw_ratings_average = in.readString() ;
        this.ratings_count = in.readInt() ;
        this.ratings_with_comment_count = in.readInt() ;
        this.grouped_by_ratings = new HashMap<>() ;
        // The deserialized map replaces the empty one assigned just before, and it is null if null
        // was written.
        this.grouped_by_ratings = (HashMap<String, Integer>)in.readSerializable() ;
        this.children = new ArrayList<>() ;
        // Elements that writeList recorded are appended to the new list, with their classes loaded
        // through Child's class loader.
        in.readList(this.children, Child.class.getClassLoader());
        this.question = in.readString();
    }

    /**
     * Any change to this order needs the same change in the Parcel constructor, or later fields
     * are read from the wrong positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.id);
        dest.writeString(this.name) ;
        dest.writeString(this.ratings_average);
        dest.writeString(this.raw_ratings_average);
        dest.writeInt(this.ratings_count);
        dest.writeInt(this.ratings_with_comment_count);
        dest.writeSerializable(this.grouped_by_ratings);
        dest.writeList(this.children);
        dest.writeString(this.question);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public HashMap<String, Integer> getGrouped_by_ratings() {
        return grouped_by_ratings;
    }

    public void setGrouped_by_ratings(HashMap<String, Integer> grouped_by_ratings) {
        this.grouped_by_ratings = grouped_by_ratings;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRatings_average() {
        return ratings_average;
    }

    public void setRatings_average(String ratings_average) {
        this.ratings_average = ratings_average;
    }

    public String getRaw_ratings_average() {
        return raw_ratings_average;
    }

    public void setRaw_ratings_average(String raw_ratings_average) {
        this.raw_ratings_average = raw_ratings_average;
    }

    public Integer getRatings_count() {
        return ratings_count;
    }

    public void setRatings_count(Integer ratings_count) {
        this.ratings_count = ratings_count;
    }

    public Integer getRatings_with_comment_count() {
        return ratings_with_comment_count;
    }

    public void setRatings_with_comment_count(Integer ratings_with_comment_count) {
        this.ratings_with_comment_count = ratings_with_comment_count;
    }

    public ArrayList<Child> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<Child> children) {
        this.children = children;
    }

    /**
     * Android reads this CREATOR field to rebuild directors and typed arrays of them from a
     * Parcel.
     */
    public static final Parcelable.Creator<SchoolAdvisorDirector> CREATOR = new Parcelable.Creator<SchoolAdvisorDirector>() {
        public SchoolAdvisorDirector createFromParcel(Parcel source) {
            return new SchoolAdvisorDirector(source);
        }

        public SchoolAdvisorDirector[] newArray(int size) {
            return new SchoolAdvisorDirector[size];
        }
    };
    /**
     * Returning 0 declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
