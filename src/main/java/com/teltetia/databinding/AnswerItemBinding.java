/*
 * Gathers the five required children of the answer_item layout and its RelativeLayout root into
 * final fields. inflate builds the tree and calls bind, which finds each child by ID in a fixed
 * order. The first absent ID stops the lookups with a NullPointerException naming that ID.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Each instance refers to one inflated tree, and its fields never change after construction.
 */
public final class AnswerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull public final RelativeLayout firstParentLayout;
    @NonNull public final TextView name;
    @NonNull public final ImageView parentAvatar;
    @NonNull public final ImageView parentChoice;
    @NonNull public final TextView parentResponse;

    private AnswerItemBinding(@NonNull RelativeLayout rootView,
                              @NonNull RelativeLayout firstParentLayout,
                              @NonNull TextView name,
                              @NonNull ImageView parentAvatar,
                              @NonNull ImageView parentChoice,
                              @NonNull TextView parentResponse) {
        this.rootView = rootView;
        this.firstParentLayout = firstParentLayout;
        this.name = name;
        this.parentAvatar = parentAvatar;
        this.parentChoice = parentChoice;
        this.parentResponse = parentResponse;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout parameters are not resolved and the view is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater gets parent only to build the root's LayoutParams. Attaching is left to the
        // next step, so root is always the item's own RelativeLayout rather than the parent.
        View root = inflater.inflate(R.layout.answer_item, parent, false);
        // A true attachToParent with a null parent fails on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnswerItemBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress. If parent_choice is absent, the first three lookups
        // succeed, the block is left, and id ends as R.id.parent_choice for the message.
        int id;
        missing:
        {
            id = R.id.first_parent_layout;
            RelativeLayout firstParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstParentLayout == null) break missing;

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) break missing;

            id = R.id.parent_avatar;
            ImageView parentAvatar = ViewBindings.findChildViewById(rootView, id);
            if (parentAvatar == null) break missing;

            id = R.id.parent_choice;
            ImageView parentChoice = ViewBindings.findChildViewById(rootView, id);
            if (parentChoice == null) break missing;

            id = R.id.parent_response;
            TextView parentResponse = ViewBindings.findChildViewById(rootView, id);
            if (parentResponse == null) break missing;

            // The root is cast to RelativeLayout only after all five children are found, so a root
            // of another class throws ClassCastException here.
            return new AnswerItemBinding((RelativeLayout) rootView, firstParentLayout, name,
                    parentAvatar, parentChoice, parentResponse);
        }
        // Converts the stored integer ID to its resource name so the exception text identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
