package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Holds the views of the activity_conciergerie layout; bind() succeeds only when every listed view
 * is present.
 */
public final class ActivityConciergerieBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityConciergerieBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConciergerieBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConciergerieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, so inflate returns this layout's root rather than the
        // parent. The view is added afterwards.
        View root = inflater.inflate(R.layout.activity_conciergerie, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConciergerieBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out leaves id on the first view not
        // found.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root of activity_conciergerie must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new ActivityConciergerieBinding((RelativeLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The text names the missing view as package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
