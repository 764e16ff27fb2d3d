/*
 * Holds typed references to the six child views of the validate_request_dialog layout and to its
 * RelativeLayout root. Each inflate overload inflates the layout and forwards the tree to bind.
 * bind resolves the children one by one and passes them in declaration order to the private
 * constructor, so every public field is non-null and fixed for the life of the binding.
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
public final class ValidateRequestDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The ids dialog_icon, delete_account_btn and text_dialog map to the camel-case fields
     * dialogIcon, deleteAccountBtn and textDialog, so search the layout by the id rather than the
     * field name.
     */
    @NonNull
    public final ImageView dialogIcon;

    @NonNull
    public final Button deleteAccountBtn;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final ImageView imageView87;

    @NonNull
    public final TextView textDialog;

    @NonNull
    public final ImageView validateRequestImageView;

    /**
     * The argument order must match the call at the end of bind exactly. Several neighbours share
     * the ImageView or TextView type, so a swap would still compile and silently exchange views.
     */
    private ValidateRequestDialogBinding(
            @NonNull RelativeLayout rootView,
                @NonNull ImageView dialogIcon,
                @NonNull Button deleteAccountBtn,
                @NonNull TextView descriptionTextView,
                @NonNull ImageView imageView87,
                @NonNull TextView textDialog,
                @NonNull ImageView validateRequestImageView
    ) {
        this.rootView = rootView;
        this.dialogIcon = dialogIcon;
        this.deleteAccountBtn = deleteAccountBtn;
        this.descriptionTextView = descriptionTextView;
        this.imageView87 = imageView87;
        this.textDialog = textDialog;
        this.validateRequestImageView = validateRequestImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so no container-specific layout parameters are applied to
     * the root.
     */
    @NonNull
    public static ValidateRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValidateRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach; addView below does that when asked, and it throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.validate_request_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first required id that rootView lacks decides the exception message, and a root that is
     * not a RelativeLayout fails the cast only after every lookup passes.
     */
    @NonNull
    public static ValidateRequestDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.dialog_icon;
            ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (dialogIcon == null) {
                break missingId;
            }

            id = R.id.delete_account_btn;
            Button deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountBtn == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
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

            // This is the last lookup. Reaching the constructor call below means all six ids
            // resolved, and only then is rootView cast.
            id = R.id.validateRequestImageView;
            ImageView validateRequestImageView = ViewBindings.findChildViewById(rootView, id);
            if (validateRequestImageView == null) {
                break missingId;
            }

            return new ValidateRequestDialogBinding((RelativeLayout) rootView, dialogIcon, deleteAccountBtn, descriptionTextView, imageView87, textDialog, validateRequestImageView);
        }
        // Example: a tree lacking both imageView87 and text_dialog reports only imageView87,
        // because the break comes before text_dialog is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
