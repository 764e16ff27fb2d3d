/*
 * Holds typed references to the six child views of the update_dialog layout and to its
 * RelativeLayout root. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child in a fixed order and only then calls the private constructor, so a binding exists
 * only when every view was found, and its fields never change afterwards.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

@SuppressWarnings("unused")
public final class UpdateDialogBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dialogIcon;

    @NonNull
    public final Button deleteAccountBtn;

    @NonNull
    public final ImageView imageView85;

    @NonNull
    public final ImageView imageView87;

    @NonNull
    public final TextView textDialog;

    @NonNull
    public final TextView textView67;

    private UpdateDialogBinding(
            @NonNull RelativeLayout rootView,
                @NonNull ImageView dialogIcon,
                @NonNull Button deleteAccountBtn,
                @NonNull ImageView imageView85,
                @NonNull ImageView imageView87,
                @NonNull TextView textDialog,
                @NonNull TextView textView67
    ) {
        this.rootView = rootView;
        this.dialogIcon = dialogIcon;
        this.deleteAccountBtn = deleteAccountBtn;
        this.imageView85 = imageView85;
        this.imageView87 = imageView87;
        this.textDialog = textDialog;
        this.textView67 = textView67;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and stays
     * detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for it, and
        // attaching is done separately below. With attachToParent true, a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a RelativeLayout with all six ids among its descendants. Otherwise a
     * NullPointerException names the first missing id, or the cast at the end throws
     * ClassCastException.
     */
    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.dialog_icon;
            ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (dialogIcon == null) {
                break missingId;
            }

            // Example: if dialog_icon is found but delete_account_btn is absent, id still holds
            // R.id.delete_account_btn at the break. The message then names delete_account_btn, and
            // the later ids are never checked.
            id = R.id.delete_account_btn;
            Button deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountBtn == null) {
                break missingId;
            }

            id = R.id.imageView85;
            ImageView imageView85 = ViewBindings.findChildViewById(rootView, id);
            if (imageView85 == null) {
                break missingId;
            }

            id = R.id.imageView87;
            ImageView imageView87 = ViewBindings.findChildViewById(rootView, id);
            if (imageView87 == null) {
                break missingId;
            }

            id = R.id.text_dialog;
            TextView textDialog = ViewBindings.findChildViewById(rootView, id);
            if (textDialog == null) {
                break missingId;
            }

            id = R.id.textView67;
            TextView textView67 = ViewBindings.findChildViewById(rootView, id);
            if (textView67 == null) {
                break missingId;
            }

            return new UpdateDialogBinding((RelativeLayout) rootView, dialogIcon, deleteAccountBtn, imageView85, imageView87, textDialog, textView67);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
