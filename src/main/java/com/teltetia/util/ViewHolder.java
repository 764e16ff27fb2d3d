package com.teltetia.util;

import android.util.SparseArray;
import android.view.View;

/**
 * Keeps the child views a list row looked up, in the row's tag, so a recycled row finds them
 * again without searching.
 */
public class ViewHolder {

    private final View root;
    private final SparseArray<View> views = new SparseArray<>();

    private ViewHolder(View root) {
        this.root = root;
    }

    /** The row's holder; a new one when the row was just inflated or holds none yet. */
    public static ViewHolder get(View convertView, boolean mustRequireLayout) {
        Object tag = convertView.getTag();
        // A true mustRequireLayout replaces whatever holder the tag had, so no view cached before
        // is reused.
        if (mustRequireLayout || !(tag instanceof ViewHolder)) {
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            return holder;
        }
        return (ViewHolder) tag;
    }

    public View getViews(int id) {
        View view = views.get(id);
        if (view == null) {
            view = root.findViewById(id);
            // An id not found is stored as null, which reads as absent, so the search runs again
            // on each call.
            views.put(id, view);
        }
        return view;
    }
}
