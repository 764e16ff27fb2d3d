package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One image file, by its url; NewsImage holds one for each size.
 */
public class ImageAttachment implements Parcelable, Serializable {

    public static final Parcelable.Creator<ImageAttachment> CREATOR = new Parcelable.Creator<ImageAttachment>() {
        public ImageAttachment createFromParcel(Parcel source) {
            return new ImageAttachment(source);
        }

        public ImageAttachment[] newArray(int size) {
            return new ImageAttachment[size];
        }
    };

    /**
     * The only field, so it is the whole parcel and the whole serial form.
     */
    public String url;

    public ImageAttachment() {
    }

    public ImageAttachment(String url) {
        this.url = url;
    }

    /**
     * Reads the single string writeToParcel writes; a null url round-trips as null.
     */
    protected ImageAttachment(Parcel in) {
        this.url = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }
}
