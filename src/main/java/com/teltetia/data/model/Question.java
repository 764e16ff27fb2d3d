/*
 * Holds one question with its content in five language fields, integer start and end values, a
 * response flag and a rating submission id. It can cross component boundaries either as a
 * Parcelable or through Java serialization. The Parcel constructor and writeToParcel must keep the
 * same field order. Boxed fields travel through writeValue and readValue, which store a type tag
 * with each value, so a null survives the round trip.
 */
package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Question extends BaseModel implements Serializable , Parcelable {
    private String question_id ;
    private String  content_fr ;
    private String  content_en ;
    private String  content_es ;
    private String  content_de ;
    private String  content_ptbr ;
    /**
     * The start and end values are boxed and may be null; they reach the Parcel through writeValue
     * rather than writeInt.
     */
    private Integer question_starts_at ;
    private Integer question_ends_at;
    /**
     * New instances start with reponse set to false. However, setReponse accepts null, and an
     * unparcelled copy carries whatever was written, so getReponse can return null and unboxing it
     * needs a check.
     */
    private Boolean reponse = false ;
    private Integer rating_submission_id ;

    public Question() {
    }

    public Integer getRating_submission_id() {
        return rating_submission_id;
    }

    public void setRating_submission_id(Integer rating_submission_id) {
        this.rating_submission_id = rating_submission_id;
    }

    /**
     * The strings are read first, then the boxed values in the order they were written: start,
     * end, rating submission id, response.
     */
    private Question(Parcel in) {
        this.question_id = in.readString();
        this.content_fr = in.readString();
        this.content_en = in.readString();
        this.content_es = in.readString();
        this.content_de = in.readString();
        this.content_ptbr = in.readString();
        this.question_starts_at = (Integer) in.readValue(Integer.class.getClassLoader());
        this.question_ends_at = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rating_submission_id = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue returns Object, so each boxed field is cast. A value written as null
        // overwrites the false default with null.
        this.reponse = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * rating_submission_id is written before reponse, unlike their declaration order. Reordering
     * them here without matching the Parcel constructor would hand each read the other's type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question_id);
        dest.writeString(this.content_fr);
        dest.writeString(this.content_en);
        dest.writeString(this.content_es);
        dest.writeString(this.content_de);
        dest.writeString(this.content_ptbr);
        dest.writeValue(this.question_starts_at);
        dest.writeValue(this.question_ends_at);
        dest.writeValue(this.rating_submission_id);
        dest.writeValue(this.reponse);
    }

    /**
     * CREATOR is the entry point Android uses to rebuild a Question, or an array of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
    public Boolean getReponse() {
        return reponse;
    }

    public void setReponse(Boolean reponse) {
        this.reponse = reponse;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getContent_fr() {
        return content_fr;
    }

    public void setContent_fr(String content_fr) {
        this.content_fr = content_fr;
    }

    public String getContent_en() {
        return content_en;
    }

    public void setContent_en(String content_en) {
        this.content_en = content_en;
    }

    public String getContent_es() {
        return content_es;
    }

    public void setContent_es(String content_es) {
        this.content_es = content_es;
    }

    public String getContent_de() {
        return content_de;
    }

    public void setContent_de(String content_de) {
        this.content_de = content_de;
    }

    public String getContent_ptbr() {
        return content_ptbr;
    }

    public void setContent_ptbr(String content_ptbr) {
        this.content_ptbr = content_ptbr;
    }

    public Integer getQuestion_starts_at() {
        return question_starts_at;
    }

    public void setQuestion_starts_at(Integer question_starts_at) {
        this.question_starts_at = question_starts_at;
    }

    public Integer getQuestion_ends_at() {
        return question_ends_at;
    }

    public void setQuestion_ends_at(Integer question_ends_at) {
        this.question_ends_at = question_ends_at;
    }
}
