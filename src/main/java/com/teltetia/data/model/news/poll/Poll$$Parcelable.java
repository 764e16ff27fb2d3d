/*
 * Moves a Poll through an Android Parcel by wrapping it in a Parcelable. The static write and read
 * methods use one format, in this order: an identity int, question, pollId, the option list (its
 * length or -1, then each element), id and optionOwnerIds. Because read consumes the fields in
 * exactly that order, any change to the fields must be made in both methods.
 */
package com.teltetia.data.model.news.poll;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class Poll$$Parcelable
    implements Parcelable, ParcelWrapper<Poll>
{

    // The platform uses this to rebuild the wrapper. Each parcel gets a fresh IdentityCollection,
    // so shared-instance tracking never spans separate parcels.
    public static final Poll$$Parcelable.Creator<Poll$$Parcelable> CREATOR = new Poll$$Parcelable.Creator<Poll$$Parcelable>() {


        public Poll$$Parcelable createFromParcel(Parcel parcel) {
            return new Poll$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Poll$$Parcelable[] newArray(int size) {
            return new Poll$$Parcelable[size] ;
        }

    };
    private Poll poll$$0;

    public Poll$$Parcelable(Poll poll$$2) {
        poll$$0 = poll$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(poll$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Poll poll$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this call. A Poll already written is
        // sent again as its identity int alone.
        int identity = identityMap.getKey(poll$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(poll$$1));
            parcel.writeString(poll$$1 .question);
            parcel.writeInt(poll$$1 .pollId);
            // A null list is written as length -1 and an empty one as 0, so read can rebuild null
            // and empty lists as different values.
            if (poll$$1 .optionList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(poll$$1 .optionList.size());
                for (OptionList poll$$2: poll$$1 .optionList) {
                    // Each element must be Parcelable at runtime or this cast throws. read unpacks
                    // the elements with this class's class loader.
                    parcel.writeParcelable((Parcelable) poll$$2, flags);
                }
            }
            parcel.writeInt(poll$$1 .id);
            parcel.writeString(poll$$1 .optionOwnerIds);
        }
    }

    public Poll getParcel() {
        return poll$$0;
    }

    public static Poll read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        Poll poll$$4;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved entry has no finished object behind it, so deserialization stops here
            // instead of returning an incomplete Poll.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Poll) identityMap.get(identity));
        } else {
            // The new Poll is stored under a reserved key before its fields are read, then filed
            // under the stream's identity at the end. A later reference to that identity in the
            // same read then returns this same object.
            int key = identityMap.reserve();
            Poll poll$$3 = new Poll();
            identityMap.put(key, poll$$3);
            poll$$3.question = parcel.readString();
            poll$$3.pollId = parcel.readInt();
            int i = parcel.readInt();
            java.util.List<OptionList> optionList;
            if (i < 0) {
                optionList = null;
            } else {
                optionList = new ArrayList<OptionList>(i);
                for (int optionList$$1 = 0; optionList$$1 < i; optionList$$1 ++) {
                    optionList.add((OptionList) parcel.readParcelable((Poll$$Parcelable.class.getClassLoader())));
                }
            }
            poll$$3.optionList = optionList;
            poll$$3.id = parcel.readInt();
            poll$$3.optionOwnerIds = parcel.readString();
            poll$$4 = poll$$3;
            identityMap.put(identity, poll$$4);
        }
        return poll$$4;
    }

    public int describeContents() {
        return 0;
    }
}
