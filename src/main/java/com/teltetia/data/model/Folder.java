package com.teltetia.data.model;

import org.parceler.Parcel;

/**
 * A folder of a DocumentFolder's papers, parcelled through Folder$$Parcelable.
 */
@Parcel
public class Folder {
}
