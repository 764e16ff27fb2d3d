/*
 * Lists applications in a picker, each row showing the name and icon of the ApplicationInfo at
 * that position. getView inflates a new row from the given layout on every call and ignores the
 * recycled view. The layout must contain tv_appName and iv_appIcon, and every array element must
 * be an ApplicationInfo, otherwise the casts throw.
 */
package com.teltetia.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltetia.R;
import com.teltetia.data.model.ApplicationInfo;

public class OpenWithIntentAdapter extends ArrayAdapter {
    Activity context = null;
    int layoutId;
    Object[] items = null;
    public OpenWithIntentAdapter(Activity context, int layoutId, Object[] items) {
        super(context, layoutId, items);
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public View getView(final int pos, View inView, ViewGroup parent) {
        View row = context.getLayoutInflater().inflate(layoutId, null);
        ((TextView) row.findViewById(R.id.tv_appName)).setText(((ApplicationInfo) items[pos]).appName);
        ((ImageView) row.findViewById(R.id.iv_appIcon)).setImageDrawable(((ApplicationInfo) items[pos]).appIcon);
        return row;
    }
}
