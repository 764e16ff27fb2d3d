package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audience a Post is shared with; a single target of type "School" means everyone.
 * Parcel order is name, targetType.
 */
public class ShareTarget implements Parcelable {

    public static final Parcelable.Creator<ShareTarget> CREATOR = new Parcelable.Creator<ShareTarget>() {
        public ShareTarget createFromParcel(Parcel source) {
            return new ShareTarget(source);
        }

        public ShareTarget[] newArray(int size) {
            return new ShareTarget[size];
        }
    };

    private String name;
    private String targetType;

    /**
     * Reads name then targetType, the order writeToParcel writes them; changing one side alone
     * swaps the two values.
     */
    private ShareTarget(Parcel in) {
        this.name = in.readString();
        this.targetType = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getTargetType() {
        return targetType;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.targetType);
    }
}
