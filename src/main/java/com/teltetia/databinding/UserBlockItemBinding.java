/*
 * Holds typed references to the six child views of the user_block_item layout and to its
 * RelativeLayout root. Inflating a new tree and binding an existing one both end in bind, which
 * finds every child in order before the private constructor stores them in final fields. A missing
 * child aborts with an exception instead of producing a partly filled binding.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

@SuppressWarnings("unused")
public final class UserBlockItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatarView;

    /**
     * Resolved through the container id, separately from rootView, which is the view handed to
     * bind itself.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView nameField;

    @NonNull
    public final ImageView probadge;

    /**
     * Typed as android.widget.Switch, so a different widget class carrying the selection id fails
     * the typed assignment in bind with ClassCastException.
     */
    @NonNull
    public final Switch selection;

    @NonNull
    public final TextView underline;

    private UserBlockItemBinding(
            @NonNull RelativeLayout rootView,
                @NonNull ImageView avatarView,
                @NonNull RelativeLayout container,
                @NonNull TextView nameField,
                @NonNull ImageView probadge,
                @NonNull Switch selection,
                @NonNull TextView underline
    ) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.container = container;
        this.nameField = nameField;
        this.probadge = probadge;
        this.selection = selection;
        this.underline = underline;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attachment; the caller decides where getRoot()
     * goes.
     */
    @NonNull
    public static UserBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserBlockItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand with addView rather than by the inflater. When it is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.user_block_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already-inflated tree. rootView must be a RelativeLayout, and the final cast that
     * checks this runs only after all six lookups succeed.
     */
    @NonNull
    public static UserBlockItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.avatarView;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.nameField;
            TextView nameField = ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }

            id = R.id.probadge;
            ImageView probadge = ViewBindings.findChildViewById(rootView, id);
            if (probadge == null) {
                break missingId;
            }

            // Example: if avatarView, container, nameField and probadge are present but there is
            // no selection view, id equals R.id.selection at the break. The underline lookup is
            // then skipped, and the exception text ends with the resource name of selection.
            id = R.id.selection;
            Switch selection = ViewBindings.findChildViewById(rootView, id);
            if (selection == null) {
                break missingId;
            }

            id = R.id.underline;
            TextView underline = ViewBindings.findChildViewById(rootView, id);
            if (underline == null) {
                break missingId;
            }

            return new UserBlockItemBinding((RelativeLayout) rootView, avatarView, container, nameField, probadge, selection, underline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
