package com.teltetia.data.model;

import android.graphics.drawable.Drawable;

/**
 * Plain holder with no parcelling; fields are set and read directly.
 */
public class ApplicationInfo {
    public Drawable appIcon;
    public String appName;
    public String activityName;
    public String packageName;
}
