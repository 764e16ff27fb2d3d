/*
 * Wraps a Reservation so it can travel in an Android Parcel, writing an identity int followed by
 * its fields. write and read must list the fields in the same order and with the same types (three
 * floats, five strings), since the parcel carries no field names. An instance repeated within one
 * write is sent as its identity int alone and read back as the same object.
 */
package com.teltetia.data.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class Reservation$$Parcelable
    implements Parcelable, ParcelWrapper<Reservation>
{

    public static final Reservation$$Parcelable.Creator<Reservation$$Parcelable> CREATOR = new Reservation$$Parcelable.Creator<Reservation$$Parcelable>() {


        public Reservation$$Parcelable createFromParcel(Parcel parcel) {
            return new Reservation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Reservation$$Parcelable[] newArray(int size) {
            return new Reservation$$Parcelable[size] ;
        }

    };
    private Reservation reservation$$0;

    public Reservation$$Parcelable(Reservation reservation$$2) {
        reservation$$0 = reservation$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(reservation$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Reservation reservation$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet written in this call; otherwise only the
        // identity int is written.
        int identity = identityMap.getKey(reservation$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(reservation$$1));
            parcel.writeString(reservation$$1 .createdAt);
            // The field order here (createdAt, participantsNumber, schoolId, startsAt, id, endsAt,
            // status, updatedAt) must match read exactly.
            parcel.writeFloat(reservation$$1 .participantsNumber);
            parcel.writeFloat(reservation$$1 .schoolId);
            parcel.writeString(reservation$$1 .startsAt);
            parcel.writeFloat(reservation$$1 .id);
            parcel.writeString(reservation$$1 .endsAt);
            parcel.writeString(reservation$$1 .status);
            parcel.writeString(reservation$$1 .updatedAt);
        }
    }

    public Reservation getParcel() {
        return reservation$$0;
    }

    public static Reservation read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        Reservation reservation$$4;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity has no finished object behind it, so the read aborts with
            // ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Reservation) identityMap.get(identity));
        } else {
            // The empty Reservation is registered before it is filled and again under its identity
            // afterwards, so later references in the same parcel resolve to it.
            int key = identityMap.reserve();
            Reservation reservation$$3 = new Reservation();
            identityMap.put(key, reservation$$3);
            reservation$$3.createdAt = parcel.readString();
            reservation$$3.participantsNumber = parcel.readFloat();
            reservation$$3.schoolId = parcel.readFloat();
            reservation$$3.startsAt = parcel.readString();
            reservation$$3.id = parcel.readFloat();
            reservation$$3.endsAt = parcel.readString();
            reservation$$3.status = parcel.readString();
            reservation$$3.updatedAt = parcel.readString();
            reservation$$4 = reservation$$3;
            identityMap.put(identity, reservation$$4);
        }
        return reservation$$4;
    }

    public int describeContents() {
        return 0;
    }
}
