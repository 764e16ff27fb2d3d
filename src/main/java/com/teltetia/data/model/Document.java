package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paper attached to a Post; it is parcelled with the post.
 */
public class Document implements Parcelable {

    public static final Parcelable.Creator<Document> CREATOR = new Parcelable.Creator<Document>() {
        public Document createFromParcel(Parcel source) {
            // Nothing is written, so reading always gives a new empty Document; the post's parcel
            // carries no paper data.
            return new Document();
        }

        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
