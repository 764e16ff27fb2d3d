/*
 * Holds an aggregate rating summary: a school count, average values kept as strings, rating and
 * commented-rating counts, a map from string keys to integer counts, and a list of
 * SchoolAdvisorSchool entries. It moves between Android components as a Parcelable, and its
 * private constructor and writeToParcel must list fields in the same order. The map goes through
 * Java serialization, the list through writeList, and the three counts through writeInt.
 */
package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class SchoolAdvisorCoordinator extends BaseModel implements Parcelable {

        /**
         * writeInt unboxes the three Integer counts, so each must be non-null before writeToParcel
         * runs. After unparcelling they are always set.
         */
        private Integer schools_count ;
        private String raw_ratings_average ;
        private String ratings_average ;
        private Integer ratings_count ;
        private Integer ratings_with_comment_count ;
        private HashMap<String ,Integer > grouped_by_ratings ;
        private ArrayList<SchoolAdvisorSchool> schools;


        public Integer getSchools_count() {
                return schools_count;
        }

        public void setSchools_count(Integer schools_count) {
                this.schools_count = schools_count;
        }

        public String getRaw_ratings_average() {
                return raw_ratings_average;
        }

        public void setRaw_ratings_average(String raw_ratings_average) {
                this.raw_ratings_average = raw_ratings_average;
        }

        public String getRatings_average() {
                return ratings_average;
        }

        public void setRatings_average(String ratings_average) {
                this.ratings_average = ratings_average;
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

        public HashMap<String, Integer> getGrouped_by_ratings() {
                return grouped_by_ratings;
        }

        public void setGrouped_by_ratings(HashMap<String, Integer> grouped_by_ratings) {
                this.grouped_by_ratings = grouped_by_ratings;
        }


        public ArrayList<SchoolAdvisorSchool> getSchools() {
                return schools;
        }

        public void setSchools(ArrayList<SchoolAdvisorSchool> schools) {
                this.schools = schools;
        }

        /**
         * This private constructor is the only one declared, so the class has no no-argument
         * constructor and other classes obtain instances from a Parcel through CREATOR.
         */
        private SchoolAdvisorCoordinator(Parcel in) {
                this.schools_count = in.readInt() ;
                this.raw_ratings_average=in.readString() ;
                this.ratings_average = in.readString() ;
                this.ratings_count = in.readInt() ;
                this.ratings_with_comment_count = in.readInt() ;
                this.grouped_by_ratings = new HashMap<>() ;
                // Whatever readSerializable returns replaces the field, so a null map that was
                // written comes back as null.
                this.grouped_by_ratings = (HashMap<String, Integer>)in.readSerializable() ;
                this.schools = new ArrayList<>();
                // readList appends to the new list, decoding each element from the type tag and
                // class name that writeList recorded, and loads those classes with the given class
                // loader.
                in.readList(this.schools, SchoolAdvisorDirector.class.getClassLoader());


        }

        /**
         * The order here must mirror the Parcel constructor: count, raw average, average, two
         * counts, map, school list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.schools_count);
                dest.writeString(this.raw_ratings_average);
                dest.writeString(this.ratings_average);
                dest.writeInt(this.ratings_count);
                dest.writeInt(this.ratings_with_comment_count);
                dest.writeSerializable(this.grouped_by_ratings);
                dest.writeList(this.schools);
        }

/**
 * Android reads this CREATOR field to rebuild coordinators and arrays of them.
 */
public static final Parcelable.Creator<SchoolAdvisorCoordinator> CREATOR = new Parcelable.Creator<SchoolAdvisorCoordinator>() {
        public SchoolAdvisorCoordinator createFromParcel(Parcel source) {
                return new SchoolAdvisorCoordinator(source);
        }

        public SchoolAdvisorCoordinator[] newArray(int size) {
                return new SchoolAdvisorCoordinator[size];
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
