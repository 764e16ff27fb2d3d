package com.teltetia.data.model.like;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reaction of a user to a news item: reaction_type 1, 2 or 3. Parcelled with a Post.
 */
public class Reaction implements Parcelable {

    public static final Parcelable.Creator<Reaction> CREATOR = new Parcelable.Creator<Reaction>() {
        public Reaction createFromParcel(Parcel source) {
            return new Reaction(source);
        }

        public Reaction[] newArray(int size) {
            return new Reaction[size];
        }
    };

    public Integer reaction_type;

    public Reaction() {
    }

    private Reaction(Parcel in) {
        // readValue keeps a null reaction_type null, where readInt could not carry null.
        this.reaction_type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag with the value, so the constructor must read it back with
        // readValue.
        dest.writeValue(this.reaction_type);
    }
}
