/*
 * Holds typed references to the views of the view_image_viewer layout, whose root is a
 * FrameLayout, including a MultiTouchViewPager. Both inflate overloads pass the inflated tree to
 * bind. bind resolves five children by id, reuses the root itself as rootContainer, and calls the
 * private constructor only when nothing is missing.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager;

@SuppressWarnings("unused")
public final class ViewImageViewerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View, so any widget class with the backgroundView id is accepted.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final FrameLayout dismissContainer;

    @NonNull
    public final MultiTouchViewPager imagesPager;

    /**
     * Not a separate child: bind assigns the root view here, so rootContainer and getRoot() return
     * the same FrameLayout.
     */
    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final FrameLayout transitionImageContainer;

    @NonNull
    public final ImageView transitionImageView;

    private ViewImageViewerBinding(
            @NonNull FrameLayout rootView,
                @NonNull View backgroundView,
                @NonNull FrameLayout dismissContainer,
                @NonNull MultiTouchViewPager imagesPager,
                @NonNull FrameLayout rootContainer,
                @NonNull FrameLayout transitionImageContainer,
                @NonNull ImageView transitionImageView
    ) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.dismissContainer = dismissContainer;
        this.imagesPager = imagesPager;
        this.rootContainer = rootContainer;
        this.transitionImageContainer = transitionImageContainer;
        this.transitionImageView = transitionImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation with no parent; the caller adds getRoot() to a hierarchy.
     */
    @NonNull
    public static ViewImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout parameters. Attaching is done by addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a FrameLayout root whose descendants carry backgroundView, dismissContainer,
     * imagesPager, transitionImageContainer and transitionImageView.
     */
    @NonNull
    public static ViewImageViewerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.dismissContainer;
            FrameLayout dismissContainer = ViewBindings.findChildViewById(rootView, id);
            if (dismissContainer == null) {
                break missingId;
            }

            id = R.id.imagesPager;
            MultiTouchViewPager imagesPager = ViewBindings.findChildViewById(rootView, id);
            if (imagesPager == null) {
                break missingId;
            }

            // No lookup for this one; the root is cast directly. Because the cast comes before the
            // last two lookups, a root that is not a FrameLayout raises ClassCastException even if
            // later ids are also missing.
            FrameLayout rootContainer = (FrameLayout) rootView;

            id = R.id.transitionImageContainer;
            FrameLayout transitionImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (transitionImageContainer == null) {
                break missingId;
            }

            id = R.id.transitionImageView;
            ImageView transitionImageView = ViewBindings.findChildViewById(rootView, id);
            if (transitionImageView == null) {
                break missingId;
            }

            // The same cast root is passed twice, once as the root and once as rootContainer.
            return new ViewImageViewerBinding(
                (FrameLayout) rootView,
                backgroundView,
                dismissContainer,
                imagesPager,
                rootContainer,
                transitionImageContainer,
                transitionImageView);
        }
        // Example: a tree lacking imagesPager stops with id equal to R.id.imagesPager. Neither the
        // root cast nor the transition lookups run, and the message names imagesPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
