package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel order is px150, nc1000, url; writeToParcel and the Parcel constructor must stay in step.
 */
public class Attached extends BaseModel {

    public static final Parcelable.Creator<Attached> CREATOR = new Parcelable.Creator<Attached>() {
        public Attached createFromParcel(Parcel source) {
            return new Attached(source);
        }

        public Attached[] newArray(int size) {
            return new Attached[size];
        }
    };
    private String px150;
    private String nc1000;
    private String url;

    public Attached() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.px150);
        dest.writeString(this.nc1000);
        dest.writeString(this.url);

    }

    public String getPx150() {
        return px150;
    }

    public void setPx150(String px150) {
        this.px150 = px150;
    }

    public String getNc1000() {
        return nc1000;
    }

    public void setNc1000(String nc1000) {
        this.nc1000 = nc1000;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads in the same order writeToParcel wrote.
     */
    public Attached(Parcel in) {
        this.px150 = in.readString();
        this.nc1000 = in.readString();
        this.url = in.readString();

    }
}
