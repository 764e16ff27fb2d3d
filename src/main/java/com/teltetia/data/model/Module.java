package com.teltetia.data.model;

import org.parceler.Parcel;

/**
 * Public fields are read and written directly by Module$$Parcelable.
 */
@Parcel
public class Module {
    public boolean store;
    public boolean enabled;
    public boolean bookable;

    public boolean isStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    /**
     * The getter and setter use "Enable" while the field is "enabled".
     */
    public boolean getEnable() {
        return enabled;
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public boolean getBookable() {
        return bookable;
    }

    public void setBookable(boolean bookable) {
        this.bookable = bookable;
    }


    public Module() {

    }
}
