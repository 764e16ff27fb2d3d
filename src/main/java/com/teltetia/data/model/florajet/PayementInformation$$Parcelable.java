package com.teltetia.data.model.florajet;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a PayementInformation for Android Parcel transport, in the form of the other Parceler wrappers of the
 * tree; write and read visit the fields in the same order.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class PayementInformation$$Parcelable
    implements Parcelable, ParcelWrapper<PayementInformation>
{

    // Android finds this static CREATOR by name. Each parcel is read with a new identity map, so
    // object sharing holds only within one parcel.
    public static final PayementInformation$$Parcelable.Creator<PayementInformation$$Parcelable> CREATOR = new PayementInformation$$Parcelable.Creator<PayementInformation$$Parcelable>() {

        public PayementInformation$$Parcelable createFromParcel(Parcel parcel) {
            return new PayementInformation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PayementInformation$$Parcelable[] newArray(int size) {
            return new PayementInformation$$Parcelable[size] ;
        }

    };
    private PayementInformation payementInformation$$0;

    public PayementInformation$$Parcelable(PayementInformation payementInformation$$2) {
        payementInformation$$0 = payementInformation$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(payementInformation$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PayementInformation payementInformation, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance is not yet in this write pass. Otherwise only its key is written,
        // and read() returns the instance it already built.
        int identity = identityMap.getKey(payementInformation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key comes first and the fields follow in a fixed order. read() takes them in the
            // same order, because a Parcel stores no names.
            parcel.writeInt(identityMap.put(payementInformation));
            parcel.writeInt(payementInformation.orderId);
            parcel.writeString(payementInformation.name);
            parcel.writeString(payementInformation.price);
            parcel.writeString(payementInformation.deliveryFee);
            parcel.writeString(payementInformation.serviceFee);
            parcel.writeString(payementInformation.total);
            parcel.writeString(payementInformation.clientSecret);
            // paid travels as 1 or 0, and read() takes only 1 as true.
            parcel.writeInt(payementInformation.paid ? 1 : 0);
        }
    }

    public PayementInformation getParcel() {
        return payementInformation$$0;
    }

    public static PayementInformation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is still reserved points at an object whose fields are not yet read.
            // Reading stops rather than return it unfinished.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PayementInformation) identityMap.get(identity));
        }
        // The empty instance is registered before its fields are read, so references back to it
        // resolve to this object.
        int key = identityMap.reserve();
        PayementInformation payementInformation$$3 = new PayementInformation();
        identityMap.put(key, payementInformation$$3);
            payementInformation$$3.orderId = parcel.readInt();
            payementInformation$$3.name = parcel.readString();
            payementInformation$$3.price = parcel.readString();
            payementInformation$$3.deliveryFee = parcel.readString();
            payementInformation$$3.serviceFee = parcel.readString();
            payementInformation$$3.total = parcel.readString();
            payementInformation$$3.clientSecret = parcel.readString();
            payementInformation$$3.paid = parcel.readInt() == 1;
        // Files it under the key from the parcel, so repeats of that key return it.
        identityMap.put(identity, payementInformation$$3);
        return payementInformation$$3;
    }

    public int describeContents() {
        return 0;
    }
}
