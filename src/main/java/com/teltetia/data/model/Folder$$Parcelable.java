package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a Folder for Parcel transport, as Parceler writes it; DocumentFolder$$Parcelable calls
 * write and read for each of its papers. Folder has no fields, so only the identity key is written.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class Folder$$Parcelable
    implements Parcelable, ParcelWrapper<Folder>
{

    public static final Folder$$Parcelable.Creator<Folder$$Parcelable> CREATOR = new Folder$$Parcelable.Creator<Folder$$Parcelable>() {


        public Folder$$Parcelable createFromParcel(Parcel parcel) {
            return new Folder$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Folder$$Parcelable[] newArray(int size) {
            return new Folder$$Parcelable[size] ;
        }

    };
    private Folder folder$$0;

    public Folder$$Parcelable(Folder folder$$2) {
        folder$$0 = folder$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity map, so keys are shared only within one
        // parcel write.
        write(folder$$0, parcel, flags, new IdentityCollection());
    }

    // The first write of an instance stores it and writes its new key; a later write of the same
    // instance writes only that key.
    public static void write(Folder folder$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(folder$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(folder$$1));
        }
    }

    public Folder getParcel() {
        return folder$$0;
    }

    // A key seen before returns the instance already built from this parcel; a key still only
    // reserved means a loop and throws.
    public static Folder read(Parcel parcel, IdentityCollection identityMap) {
        Folder folder$$4;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Folder) identityMap.get(identity));
        } else {
            // The slot is reserved before the instance is built, then the instance is stored under
            // both the reserved slot and the parcel's key, so later references to that key resolve
            // to it.
            int key = identityMap.reserve();
            Folder folder$$3 = new Folder();
            identityMap.put(key, folder$$3);
            folder$$4 = folder$$3;
            identityMap.put(identity, folder$$4);
        }
        return folder$$4;
    }

    public int describeContents() {
        return 0;
    }
}
