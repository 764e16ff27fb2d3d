package com.teltetia.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a DocumentFolder for Parcel transport. Each instance is written once; later references
 * write only its identity key.
 */
public class DocumentFolder$$Parcelable implements Parcelable, ParcelWrapper<com.teltetia.data.model.DocumentFolder> {

    public static final Parcelable.Creator<DocumentFolder$$Parcelable> CREATOR = new Parcelable.Creator<DocumentFolder$$Parcelable>() {
        @Override
        public DocumentFolder$$Parcelable createFromParcel(Parcel parcel) {
            return new DocumentFolder$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DocumentFolder$$Parcelable[] newArray(int size) { 
            return new DocumentFolder$$Parcelable[size]; 
        }
    };

    private com.teltetia.data.model.DocumentFolder documentFolder$$0;

    public DocumentFolder$$Parcelable(com.teltetia.data.model.DocumentFolder documentFolder$$2) {
        documentFolder$$0 = documentFolder$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(documentFolder$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Layout: identity key, then list size or -1 for null, then each Folder. An object already
     * seen writes only its key.
     */
    public static void write(com.teltetia.data.model.DocumentFolder documentFolder$$2, Parcel parcel$$4, int flags, IdentityCollection identity$$1) {
        int identity$$2 = identity$$1.getKey(documentFolder$$2);
        if (identity$$2 != -1) {
            parcel$$4.writeInt(identity$$2);
        } else {
            int key$$0 = identity$$1.put(documentFolder$$2);
            parcel$$4.writeInt(key$$0);
            // -1 marks a null list so read restores null, not an empty list.
            if (documentFolder$$2.papers == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(documentFolder$$2.papers.size());
                Iterator<com.teltetia.data.model.Folder> iterator$$0 = documentFolder$$2.papers.iterator();
                while (iterator$$0.hasNext()) {
                    com.teltetia.data.model.Folder folder$$1 = iterator$$0.next();
                    com.teltetia.data.model.Folder$$Parcelable.write(folder$$1, parcel$$4, flags, identity$$1);
                }
            }
        }
    }

    @Override
    public com.teltetia.data.model.DocumentFolder getParcel() {
        return documentFolder$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads what write produced. A key already known returns the earlier instance, so shared
     * references survive the round trip.
     */
    public static com.teltetia.data.model.DocumentFolder read(Parcel parcel$$5, IdentityCollection identity$$3) {
        int identity$$4 = parcel$$5.readInt();
        if (identity$$3.containsKey(identity$$4)) {
            // A reserved key means this object is still being built, so returning it would give a
            // half-made instance.
            if (identity$$3.isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.teltetia.data.model.DocumentFolder) identity$$3.get(identity$$4);
            }
        } else {
            // Reserve a slot before reading children so a cycle back to this folder is caught as
            // reserved.
            int i$$5 = identity$$3.reserve();
            com.teltetia.data.model.DocumentFolder documentFolder$$3 = new com.teltetia.data.model.DocumentFolder();
            identity$$3.put(i$$5, documentFolder$$3);
            int length$$0 = parcel$$5.readInt();
            java.util.ArrayList<com.teltetia.data.model.Folder> arrayList$$0;
            // A negative length restores a null list; 0 gives an empty list.
            if (length$$0 < 0) {
                arrayList$$0 = null;
            } else {
                arrayList$$0 = new ArrayList<com.teltetia.data.model.Folder>(length$$0);
                int i$$4 = 0;
                while (i$$4 < length$$0) {
                    arrayList$$0.add(com.teltetia.data.model.Folder$$Parcelable.read(parcel$$5, identity$$3));
                    i$$4++;
                }
 
            }
            documentFolder$$3.papers = arrayList$$0;
            // Also register under the written key so later references to it resolve to this
            // instance.
            identity$$3.put(identity$$4, documentFolder$$3);
            return documentFolder$$3;
        }
    }
}
