package com.teltetia.data.model;

import android.os.Parcelable;

/**
 * Common base of the server models: the id their subclasses parcel and compare. Each subclass
 * writes its own parcel; none of them holds file descriptors, so describeContents is 0 for all.
 */
public abstract class BaseModel implements Parcelable {

    /**
     * Each subclass writes this into its own parcel.
     */
    public String id;

    /**
     * 0 because no subclass parcels file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
