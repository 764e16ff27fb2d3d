package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Holds the views of the activity_forgot_password layout; bind() succeeds only when every listed
 * view is present.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backgroundImageView;

    @NonNull
    public final EditText emailEditText;

    @NonNull
    public final TextView explanationTextView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout validateLayout;

    /**
     * Private, so every instance comes through bind() with all six views found.
     */
    private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backgroundImageView, @NonNull EditText emailEditText,
            @NonNull TextView explanationTextView, @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar, @NonNull LinearLayout validateLayout) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.emailEditText = emailEditText;
        this.explanationTextView = explanationTextView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.validateLayout = validateLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the returned view is this layout's root, not the parent. The root is
        // added below when asked.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup. On a break it still holds the first view that was not
        // found, which the message below reports.
        missingId: {
            id = R.id.backgroundImageView;
            // findChildViewById searches only rootView's descendants, never rootView itself.
            ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.explanationTextView;
            TextView explanationTextView = ViewBindings.findChildViewById(rootView, id);
            if (explanationTextView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.validateLayout;
            LinearLayout validateLayout = ViewBindings.findChildViewById(rootView, id);
            if (validateLayout == null) {
                break missingId;
            }

            // The root of activity_forgot_password must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new ActivityForgotPasswordBinding((RelativeLayout) rootView, backgroundImageView,
                    emailEditText, explanationTextView, progressBar, toolbar, validateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message gives the missing id as package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
