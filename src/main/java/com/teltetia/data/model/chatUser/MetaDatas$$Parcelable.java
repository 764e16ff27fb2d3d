/*
 * Moves a MetaDatas through a Parcel field by field, in a fixed order that read repeats exactly:
 * childSectionId, firstname, role, jobTitle, guardianIds, id, avatar, type,
 * childNewsCanBeDisplayed, lastname. Strings go through writeString and readString, which carry
 * null themselves. Nullable Integer and Boolean fields get -1 for null, or 1 before the value.
 * Moving any line on one side without the other shifts every later read onto the wrong value.
 */
package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MetaDatas$$Parcelable implements Parcelable, ParcelWrapper<MetaDatas> {

    private MetaDatas metaDatas;

    public MetaDatas$$Parcelable(MetaDatas metaDatas) {
        this.metaDatas = metaDatas;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(metaDatas, parcel, flags, new IdentityCollection());
    }

    public static void write(MetaDatas metaDatas, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(metaDatas);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(metaDatas));
            // An id of 0 is written as 1, 0, so zero stays distinct from null, which is -1 alone.
            if (metaDatas.childSectionId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(metaDatas.childSectionId);
            }
            parcel.writeString(metaDatas.firstname);
            parcel.writeString(metaDatas.role);
            parcel.writeString(metaDatas.jobTitle);
            // The list layout is -1 for null, or the size followed by a flag and value per item.
            if (metaDatas.guardianIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(metaDatas.guardianIds.size());
                for (Integer integer : metaDatas.guardianIds) {
                    if (integer == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer);
                    }
                }
            }
            if (metaDatas.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(metaDatas.id);
            }
            parcel.writeString(metaDatas.avatar);
            parcel.writeString(metaDatas.type);
            // The nullable Boolean takes two ints: -1 for null, or 1 followed by 1 for true or 0
            // for false, so false is written as 1, 0.
            if (metaDatas.childNewsCanBeDisplayed == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(metaDatas.childNewsCanBeDisplayed ? 1 : 0);
            }
            parcel.writeString(metaDatas.lastname);
        }
    }

    @Override
    public MetaDatas getParcel() {
        return metaDatas;
    }

    public static final Creator<MetaDatas$$Parcelable> CREATOR = new Creator<MetaDatas$$Parcelable>() {
        @Override
        public MetaDatas$$Parcelable createFromParcel(Parcel parcel) {
            return new MetaDatas$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MetaDatas$$Parcelable[] newArray(int size) {
            return new MetaDatas$$Parcelable[size];
        }
    };

    public static MetaDatas read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MetaDatas) identityMap.get(identity);
        }
        // Reserving a key and registering the empty object first marks it as in progress while its
        // fields are read.
        int key = identityMap.reserve();
        MetaDatas metaDatas = new MetaDatas();
        identityMap.put(key, metaDatas);
        // The left operand of the conditional is evaluated first, so the flag is read before the
        // value, in write's order, and the value is read only when the flag is not negative.
        metaDatas.childSectionId = parcel.readInt() < 0 ? null : parcel.readInt();
        metaDatas.firstname = parcel.readString();
        metaDatas.role = parcel.readString();
        metaDatas.jobTitle = parcel.readString();
        java.util.ArrayList<java.lang.Integer> arraylist = null;
        int i = parcel.readInt();
        if (i < 0) {
            arraylist = null;
        } else {
            arraylist = new java.util.ArrayList<java.lang.Integer>(i);
            for (int i_children = 0; i_children < i; i_children++) {
                Integer item = parcel.readInt() < 0 ? null : parcel.readInt();
                arraylist.add(item);
            }
        }
        metaDatas.guardianIds = arraylist;
        metaDatas.id = parcel.readInt() < 0 ? null : parcel.readInt();
        metaDatas.avatar = parcel.readString();
        metaDatas.type = parcel.readString();
        // Reading 1, 0 gives false and -1 gives null; any second int other than 1 reads as false.
        metaDatas.childNewsCanBeDisplayed = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        metaDatas.lastname = parcel.readString();
        // Registering the object under the written identity number lets a later reference to that
        // number in the same Parcel return this instance.
        identityMap.put(identity, metaDatas);
        return metaDatas;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
