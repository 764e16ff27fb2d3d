/*
 * Holds typed references to the two text views and one image view of the
 * view_expanded_notification layout, and to its RelativeLayout root. The inflate overloads and
 * bind share one path: the tree is inflated if needed, then bind resolves all three children in
 * order. Only a fully resolved set reaches the private constructor.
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

@SuppressWarnings("unused")
public final class ViewExpandedNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView contentTextView;

    /**
     * Filled from the id notification_img.
     */
    @NonNull
    public final ImageView notificationImg;

    @NonNull
    public final TextView titleTextView;

    private ViewExpandedNotificationBinding(
            @NonNull RelativeLayout rootView,
                @NonNull TextView contentTextView,
                @NonNull ImageView notificationImg,
                @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.notificationImg = notificationImg;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment, so the returned root carries no container layout parameters.
     */
    @NonNull
    public static ViewExpandedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExpandedNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_expanded_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException naming the first absent id, or with ClassCastException if
     * rootView is not a RelativeLayout.
     */
    @NonNull
    public static ViewExpandedNotificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.contentTextView;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            // Example: if contentTextView exists but notification_img does not, id is
            // R.id.notification_img at the break. titleTextView is then never searched, and the
            // message names notification_img.
            id = R.id.notification_img;
            ImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
            if (notificationImg == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ViewExpandedNotificationBinding((RelativeLayout) rootView, contentTextView, notificationImg, titleTextView);
        }
        // Reached only through the break, so id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
