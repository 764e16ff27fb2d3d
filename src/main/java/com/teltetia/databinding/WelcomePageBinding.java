/*
 * Holds typed references to the two image views and the progress bar of the welcome_page layout,
 * and to its ConstraintLayout root. Inflating and binding both end in bind. bind finds the three
 * children in order, takes the root itself as welcomeMainPage, and only then builds the immutable
 * binding.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

@SuppressWarnings("unused")
public final class WelcomePageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoBottom;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final ProgressBar progressBar18;

    /**
     * Same object as rootView: bind casts the root into both fields, so welcomeMainPage and
     * getRoot() are interchangeable.
     */
    @NonNull
    public final ConstraintLayout welcomeMainPage;

    private WelcomePageBinding(
            @NonNull ConstraintLayout rootView,
                @NonNull ImageView logoBottom,
                @NonNull ImageView logoImageView,
                @NonNull ProgressBar progressBar18,
                @NonNull ConstraintLayout welcomeMainPage
    ) {
        this.rootView = rootView;
        this.logoBottom = logoBottom;
        this.logoImageView = logoImageView;
        this.progressBar18 = progressBar18;
        this.welcomeMainPage = welcomeMainPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached.
     */
    @NonNull
    public static WelcomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout parameters. With attachToParent true, a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.welcome_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. That is checked only after all three lookups succeed,
     * by the cast that sets welcomeMainPage.
     */
    @NonNull
    public static WelcomePageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.logoBottom;
            ImageView logoBottom = ViewBindings.findChildViewById(rootView, id);
            if (logoBottom == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            // Example: with both logos present but no progressBar18, id is R.id.progressBar18 at
            // the break. The root cast never runs, and the message names progressBar18.
            id = R.id.progressBar18;
            ProgressBar progressBar18 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar18 == null) {
                break missingId;
            }

            ConstraintLayout welcomeMainPage = (ConstraintLayout) rootView;

            return new WelcomePageBinding((ConstraintLayout) rootView, logoBottom, logoImageView, progressBar18, welcomeMainPage);
        }
        // Only the break path arrives here, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
