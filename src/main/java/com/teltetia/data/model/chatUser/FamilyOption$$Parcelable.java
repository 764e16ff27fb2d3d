/*
 * Moves a FamilyOption through a Parcel as three lists in fixed order: childIds, meta, then
 * guardianIds. Each list is written as -1 when null, or as its size followed by its items. read
 * rebuilds an ArrayList of that size, so an empty list comes back empty rather than null. Integer
 * items carry their own null marker, while each meta entry is passed to MetaDatas$$Parcelable with
 * the shared IdentityCollection, so a MetaDatas appearing twice is stored once and restored as one
 * instance.
 */
package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FamilyOption$$Parcelable implements Parcelable, ParcelWrapper<FamilyOption> {

    private FamilyOption familyOption;

    public FamilyOption$$Parcelable(FamilyOption familyOption) {
        this.familyOption = familyOption;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(familyOption, parcel, flags, new IdentityCollection());
    }

    public static void write(FamilyOption familyOption, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(familyOption);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(familyOption));
            // A null list is written as size -1 so that read can tell it apart from an empty list,
            // which is written as 0.
            if (familyOption.childIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(familyOption.childIds.size());
                for (Integer integer : familyOption.childIds) {
                    // Each Integer becomes a flag and a value: -1 alone for null, or 1 and then
                    // the number. For example, [5, null] becomes 2, 1, 5, -1.
                    if (integer == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer);
                    }
                }
            }
            if (familyOption.meta == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(familyOption.meta.size());
                for (MetaDatas metaDatas : familyOption.meta) {
                    // Items go through the shared identityMap, so their identity numbers never
                    // clash with this object's.
                    MetaDatas$$Parcelable.write(metaDatas, parcel, flags, identityMap);
                }
            }
            if (familyOption.guardianIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(familyOption.guardianIds.size());
                for (Integer integer : familyOption.guardianIds) {
                    if (integer == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer);
                    }
                }
            }
        }
    }

    @Override
    public FamilyOption getParcel() {
        return familyOption;
    }

    public static final Creator<FamilyOption$$Parcelable> CREATOR = new Creator<FamilyOption$$Parcelable>() {
        @Override
        public FamilyOption$$Parcelable createFromParcel(Parcel parcel) {
            return new FamilyOption$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FamilyOption$$Parcelable[] newArray(int size) {
            return new FamilyOption$$Parcelable[size];
        }
    };

    public static FamilyOption read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FamilyOption) identityMap.get(identity);
        }
        // Registering the object under a reserved key before its contents are read marks it as in
        // progress; any number that resolves to it meanwhile triggers the loop error above.
        int key = identityMap.reserve();
        FamilyOption familyOption = new FamilyOption();
        identityMap.put(key, familyOption);
        java.util.ArrayList<java.lang.Integer> arraylist = null;
        int i = parcel.readInt();
        if (i < 0) {
            arraylist = null;
        } else {
            arraylist = new java.util.ArrayList<java.lang.Integer>(i);
            for (int i_children = 0; i_children < i; i_children++) {
                // The flag is read first, and the value is read only when the flag is not
                // negative, mirroring write; reading 2, 1, 5, -1 gives [5, null].
                Integer item = parcel.readInt() < 0 ? null : parcel.readInt();
                arraylist.add(item);
            }
        }
        familyOption.childIds = arraylist;
        java.util.ArrayList<com.teltetia.data.model.chatUser.MetaDatas> arraylist1 = null;
        int i1 = parcel.readInt();
        if (i1 < 0) {
            arraylist1 = null;
        } else {
            arraylist1 = new java.util.ArrayList<com.teltetia.data.model.chatUser.MetaDatas>(i1);
            for (int i1_children = 0; i1_children < i1; i1_children++) {
                // Each meta item begins with its own identity number, so a repeat returns the
                // instance already read for it.
                com.teltetia.data.model.chatUser.MetaDatas item1 = MetaDatas$$Parcelable.read(parcel, identityMap);
                arraylist1.add(item1);
            }
        }
        familyOption.meta = arraylist1;
        java.util.ArrayList<java.lang.Integer> arraylist2 = null;
        int i2 = parcel.readInt();
        if (i2 < 0) {
            arraylist2 = null;
        } else {
            arraylist2 = new java.util.ArrayList<java.lang.Integer>(i2);
            for (int i2_children = 0; i2_children < i2; i2_children++) {
                // guardianIds uses the same flag-and-value layout as childIds.
                Integer item2 = parcel.readInt() < 0 ? null : parcel.readInt();
                arraylist2.add(item2);
            }
        }
        familyOption.guardianIds = arraylist2;
        identityMap.put(identity, familyOption);
        return familyOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
