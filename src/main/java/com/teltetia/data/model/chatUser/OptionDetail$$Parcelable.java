/*
 * Moves an OptionDetail through a Parcel as its identity number followed by six booleans, each
 * written as one int, 1 or 0. write's order, from familyCanContactProfessional to chatEnabled,
 * differs from the field order in OptionDetail, and read must follow write's order, not the
 * class's. As in the other wrappers, the static write and read take an IdentityCollection, so an
 * instance repeated in one pass is stored once.
 */
package com.teltetia.data.model.chatUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OptionDetail$$Parcelable implements Parcelable, ParcelWrapper<OptionDetail> {

    private OptionDetail optionDetail;

    public OptionDetail$$Parcelable(OptionDetail optionDetail) {
        this.optionDetail = optionDetail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(optionDetail, parcel, flags, new IdentityCollection());
    }

    public static void write(OptionDetail optionDetail, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(optionDetail);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(optionDetail));
            // Six ints follow the identity, one per flag, and read maps each back with == 1.
            parcel.writeInt(optionDetail.familyCanContactProfessional ? 1 : 0);
            parcel.writeInt(optionDetail.professionalCanContactFamily ? 1 : 0);
            parcel.writeInt(optionDetail.asChatGroupOptions ? 1 : 0);
            parcel.writeInt(optionDetail.familyCanContactFamily ? 1 : 0);
            parcel.writeInt(optionDetail.professionalCanContactProfessional ? 1 : 0);
            parcel.writeInt(optionDetail.chatEnabled ? 1 : 0);
        }
    }

    @Override
    public OptionDetail getParcel() {
        return optionDetail;
    }

    public static final Creator<OptionDetail$$Parcelable> CREATOR = new Creator<OptionDetail$$Parcelable>() {
        @Override
        public OptionDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new OptionDetail$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OptionDetail$$Parcelable[] newArray(int size) {
            return new OptionDetail$$Parcelable[size];
        }
    };

    public static OptionDetail read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A number already seen returns the existing instance, unless it is still reserved, which
        // means a loop and throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OptionDetail) identityMap.get(identity);
        }
        // Reserving and then registering the new object before its flags are read keeps it marked
        // as in progress until the final put under the written number.
        int key = identityMap.reserve();
        OptionDetail optionDetail = new OptionDetail();
        identityMap.put(key, optionDetail);
        // Only 1 reads as true, so a shifted stream yields false rather than an error.
        optionDetail.familyCanContactProfessional = parcel.readInt() == 1;
        optionDetail.professionalCanContactFamily = parcel.readInt() == 1;
        optionDetail.asChatGroupOptions = parcel.readInt() == 1;
        optionDetail.familyCanContactFamily = parcel.readInt() == 1;
        optionDetail.professionalCanContactProfessional = parcel.readInt() == 1;
        optionDetail.chatEnabled = parcel.readInt() == 1;
        identityMap.put(identity, optionDetail);
        return optionDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
