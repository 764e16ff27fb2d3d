/*
 * Binds the bottom_sheet_family layout, whose only required child is a RecyclerView under a
 * LinearLayout root. inflate builds the tree and defers to bind. bind finds that one view, or
 * throws a NullPointerException naming its ID.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class BottomSheetFamilyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull public final RecyclerView familyRecyclerView;

    private BottomSheetFamilyBinding(@NonNull LinearLayout rootView,
                                     @NonNull RecyclerView familyRecyclerView) {
        this.rootView = rootView;
        this.familyRecyclerView = familyRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFamilyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent supplies only the LayoutParams type. Attachment happens below, so root is always
        // the layout's LinearLayout.
        View root = inflater.inflate(R.layout.bottom_sheet_family, parent, false);
        // attachToParent true with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFamilyBinding bind(@NonNull View rootView) {
        // With a single lookup there is no sequence to break out of, so the null check throws
        // directly.
        int id = R.id.familyRecyclerView;
        RecyclerView familyRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (familyRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to LinearLayout after the lookup, so a root of another class throws
        // ClassCastException here.
        return new BottomSheetFamilyBinding((LinearLayout) rootView, familyRecyclerView);
    }
}
