package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Module$$Parcelable implements Parcelable, ParcelWrapper<com.teltetia.data.model.Module> {

    public static final Parcelable.Creator<Module$$Parcelable> CREATOR = new Parcelable.Creator<Module$$Parcelable>() {
        @Override
        public Module$$Parcelable createFromParcel(Parcel parcel) {
            return new Module$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Module$$Parcelable[] newArray(int size) { 
            return new Module$$Parcelable[size]; 
        }
    };

    private com.teltetia.data.model.Module module$$0;

    public Module$$Parcelable(com.teltetia.data.model.Module module$$2) {
        module$$0 = module$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(module$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Layout: identity key, then bookable, store, enabled as ints 1 or 0; read must follow this
     * order.
     */
    public static void write(com.teltetia.data.model.Module module$$2, Parcel parcel$$1, int flags, IdentityCollection identity$$1) {
        int identity$$2 = identity$$1.getKey(module$$2);
        if (identity$$2 != -1) {
            parcel$$1.writeInt(identity$$2);
        } else {
            int key$$0 = identity$$1.put(module$$2);
            parcel$$1.writeInt(key$$0);
            parcel$$1.writeInt(module$$2.bookable ? 1 : 0);
            parcel$$1.writeInt(module$$2.store ? 1 : 0);
            parcel$$1.writeInt(module$$2.enabled ? 1 : 0);
        }
    }

    @Override
    public com.teltetia.data.model.Module getParcel() {
        return module$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.teltetia.data.model.Module read(Parcel parcel$$3, IdentityCollection identity$$3) {
        // A known key returns the earlier instance, and a reserved one means a loop while
        // building.
        int identity$$4 = parcel$$3.readInt();
        if (identity$$3.containsKey(identity$$4)) {
            if (identity$$3.isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.teltetia.data.model.Module) identity$$3.get(identity$$4);
            }
        } else {
            // The slot is reserved before the fields are read, matching the pattern the other
            // generated wrappers use.
            int i$$5 = identity$$3.reserve();
            com.teltetia.data.model.Module module$$3 = new com.teltetia.data.model.Module();
            identity$$3.put(i$$5, module$$3);
            // Only exactly 1 reads as true; any other int is false.
            module$$3.bookable = parcel$$3.readInt() == 1;
            module$$3.store = parcel$$3.readInt() == 1;
            module$$3.enabled = parcel$$3.readInt() == 1;
            identity$$3.put(identity$$4, module$$3);
            return module$$3;
        }
    }
}
