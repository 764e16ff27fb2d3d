package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Parcel order is id, px40, px75, px150, px337, nc1000, url; writeToParcel and the Parcel
 * constructor must match.
 */
public class NewsImage extends ImageAttachment implements Parcelable, Serializable {

    public static final Parcelable.Creator<NewsImage> CREATOR = new Parcelable.Creator<NewsImage>() {
        public NewsImage createFromParcel(Parcel source) {
            return new NewsImage(source);
        }

        public NewsImage[] newArray(int size) {
            return new NewsImage[size];
        }
    };

    /**
     * This field shadows any id declared in ImageAttachment.
     */
    public String id;

    public ImageAttachment px40;

    public ImageAttachment px75;

    public ImageAttachment px150;

    public ImageAttachment px337;

    public ImageAttachment nc1000;

    /**
     * needLoading is not parcelled, so it comes back false after an unparcel.
     */
    public Boolean needLoading= false;

    public NewsImage() {
    }

    /**
     * All five size variants point at the same url; id becomes the decimal text, e.g. 42 gives
     * "42".
     */
    public NewsImage(int id, String url) {
        this.id = "" + id;
        this.px40 = new ImageAttachment(url);
        this.px75 = new ImageAttachment(url);
        this.nc1000 = new ImageAttachment(url);
        this.px150 = new ImageAttachment(url);
        this.px337 = new ImageAttachment(url);
    }

    public NewsImage(int id, String url, Boolean needLoading) {
        this.id = "" + id;
        this.px40 = new ImageAttachment(url);
        this.px75 = new ImageAttachment(url);
        this.nc1000 = new ImageAttachment(url);
        this.px150 = new ImageAttachment(url);
        this.px337 = new ImageAttachment(url);
        this.needLoading = needLoading;
    }

    private NewsImage(Parcel in) {
        this.id = in.readString();
        this.px40 = in.readParcelable(ImageAttachment.class.getClassLoader());
        this.px75 = in.readParcelable(ImageAttachment.class.getClassLoader());
        this.px150 = in.readParcelable(ImageAttachment.class.getClassLoader());
        this.px337 = in.readParcelable(ImageAttachment.class.getClassLoader());
        this.nc1000 = in.readParcelable(ImageAttachment.class.getClassLoader());
        this.url = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ImageAttachment getPx40() {
        return px40;
    }

    public void setPx40(ImageAttachment px40) {
        this.px40 = px40;
    }

    public ImageAttachment getPx75() {
        return px75;
    }

    public void setPx75(ImageAttachment px75) {
        this.px75 = px75;
    }

    public ImageAttachment getPx150() {
        return px150;
    }

    public void setPx150(ImageAttachment px150) {
        this.px150 = px150;
    }

    public ImageAttachment getPx337() {
        return px337;
    }

    public void setPx337(ImageAttachment px337) {
        this.px337 = px337;
    }

    public ImageAttachment getNc1000() {
        return nc1000;
    }

    public void setNc1000(ImageAttachment nc1000) {
        this.nc1000 = nc1000;
    }

    public Boolean getNeedLoading() {
        return needLoading;
    }

    public void setNeedLoading(Boolean needLoading) {
        this.needLoading = needLoading;
    }

    /**
     * Auto-unboxing throws if needLoading was set to null.
     */
    public boolean isNeedLoading() {
        return needLoading;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Flags are always passed as 0, whatever flags the caller gave.
        dest.writeParcelable(this.px40, 0);
        dest.writeParcelable(this.px75, 0);
        dest.writeParcelable(this.px150, 0);
        dest.writeParcelable(this.px337, 0);
        dest.writeParcelable(this.nc1000, 0);
        dest.writeString(this.url);
    }
}
