/*
 * Holds one rating entry: its date, comment text, the name of the person who gave it, an integer
 * rating and the question text, and can be moved as a Parcelable or a Serializable. Two accessor
 * pairs, spelled guardian and gardian, read and write the same guardian_name field.
 */
package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RatingWithComment extends BaseModel implements Serializable  , Parcelable{
        String comment_date ;
        String comment ;
        String guardian_name ;
        Integer rating ;
        String question ;

        /**
         * Parameters arrive in the order date, comment, rating, name, question, with the rating
         * before the name. The Parcel holds the name before the rating. q is stored as the
         * question text.
         */
        public RatingWithComment(String comment_date, String comment, Integer rating, String guardian_name ,String q) {
                this.comment_date = comment_date;
                this.comment = comment;
                this.rating = rating;
                this.guardian_name = guardian_name;
                this.question = q;
        }

        public String getGuardian_name() {
                return guardian_name;
        }

        public void setGuardian_name(String guardian_name) {
                this.guardian_name = guardian_name;
        }

        /**
         * Fields are read in the order writeToParcel writes them. The rating uses readValue, so a
         * null rating survives.
         */
        private RatingWithComment(Parcel in) {
                this.comment_date = in.readString();
                this.comment = in.readString();
                this.guardian_name = in.readString();
                this.rating = (Integer) in.readValue(Integer.class.getClassLoader());
                this.question = in.readString();
        }

        /**
         * The order written here is date, comment, name, rating, question. Any change must be
         * mirrored in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.comment_date);
                dest.writeString(this.comment);
                dest.writeString(this.guardian_name);
                dest.writeValue(this.rating);
                dest.writeString(this.question);
        }

        /**
         * Android reads this CREATOR field to rebuild entries and typed arrays of them from a
         * Parcel.
         */
        public static final Creator<RatingWithComment> CREATOR = new Creator<RatingWithComment>() {
                public RatingWithComment createFromParcel(Parcel source) {
                        return new RatingWithComment(source);
                }

                public RatingWithComment[] newArray(int size) {
                        return new RatingWithComment[size];
                }
        };


        public String getComment_date() {
                return comment_date;
        }

        public void setComment_date(String comment_date) {
                this.comment_date = comment_date;
        }

        public String getComment() {
                return comment;
        }

        public void setComment(String comment) {
                this.comment = comment;
        }

        public Integer getRating() {
                return rating;
        }

        public void setRating(Integer rating) {
                this.rating = rating;
        }

        /**
         * This reads the same field as getGuardian_name, so a change made through either accessor
         * is seen by both.
         */
        public String getGardian_name() {
                return guardian_name;
        }

        /**
         * This writes guardian_name, so the value is visible through getGuardian_name as well.
         */
        public void setGardian_name(String gardian_name) {
                this.guardian_name = gardian_name;
        }

        public String getQuestion() {
                return question;
        }

        public void setQuestion(String question) {
                this.question = question;
        }
}
