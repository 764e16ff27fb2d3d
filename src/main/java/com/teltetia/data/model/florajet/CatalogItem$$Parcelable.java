package com.teltetia.data.model.florajet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a CatalogItem for Android Parcel transport, in the form of the other Parceler wrappers of the
 * tree; write and read visit the fields in the same order.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class CatalogItem$$Parcelable
    implements Parcelable, ParcelWrapper<CatalogItem>
{

    // Android finds this static CREATOR by name when unparcelling. Each read starts with a fresh
    // identity map, so shared references resolve only within one parcel.
    public static final CatalogItem$$Parcelable.Creator<CatalogItem$$Parcelable> CREATOR = new CatalogItem$$Parcelable.Creator<CatalogItem$$Parcelable>() {

        public CatalogItem$$Parcelable createFromParcel(Parcel parcel) {
            return new CatalogItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CatalogItem$$Parcelable[] newArray(int size) {
            return new CatalogItem$$Parcelable[size] ;
        }

    };
    private CatalogItem catalogItem$$0;

    public CatalogItem$$Parcelable(CatalogItem catalogItem$$2) {
        catalogItem$$0 = catalogItem$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(catalogItem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(CatalogItem catalogItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not been written yet in this pass. A repeat writes only its
        // key, so an object shared twice is written once.
        int identity = identityMap.getKey(catalogItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key goes first, then the fields. read() must take them in exactly this order,
            // since a Parcel carries no field names.
            parcel.writeInt(identityMap.put(catalogItem));
            parcel.writeInt(catalogItem.id);
            parcel.writeInt(catalogItem.categoryId);
            parcel.writeString(catalogItem.ref);
            parcel.writeString(catalogItem.name);
            parcel.writeString(catalogItem.description);
            parcel.writeString(catalogItem.pictureUrl);
            parcel.writeString(catalogItem.price);
            parcel.writeString(catalogItem.deliveryFee);
            // A null list is written as a marker that createStringArrayList turns back into null.
            parcel.writeStringList(catalogItem.deliveryDates);
        }
    }

    public CatalogItem getParcel() {
        return catalogItem$$0;
    }

    public static CatalogItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means an object that is still being built is referenced again. It
            // cannot be returned half-filled, so reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CatalogItem) identityMap.get(identity));
        }
        // The instance is registered before its fields are read, so a nested reference to it
        // resolves to this same object.
        int key = identityMap.reserve();
        CatalogItem catalogItem$$3 = new CatalogItem();
        identityMap.put(key, catalogItem$$3);
            catalogItem$$3.id = parcel.readInt();
            catalogItem$$3.categoryId = parcel.readInt();
            catalogItem$$3.ref = parcel.readString();
            catalogItem$$3.name = parcel.readString();
            catalogItem$$3.description = parcel.readString();
            catalogItem$$3.pictureUrl = parcel.readString();
            catalogItem$$3.price = parcel.readString();
            catalogItem$$3.deliveryFee = parcel.readString();
            catalogItem$$3.deliveryDates = parcel.createStringArrayList();
        // Stores it under the key write() sent, so a later repeat of that key returns this
        // instance.
        identityMap.put(identity, catalogItem$$3);
        return catalogItem$$3;
    }

    public int describeContents() {
        return 0;
    }
}
