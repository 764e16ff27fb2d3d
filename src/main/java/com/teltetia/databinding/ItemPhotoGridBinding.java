/*
 * Binds the item_photo_grid layout, whose LinearLayout root must contain an ImageView with ID
 * photoImageView. Both inflate methods inflate the layout and pass the root to bind, which looks
 * up that single child and throws a NullPointerException naming the ID if it is absent.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ItemPhotoGridBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView photoImageView;

    private ItemPhotoGridBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView photoImageView) {
        this.rootView = rootView;
        this.photoImageView = photoImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because inflating with it true would return parent instead of the
        // new root; addView below attaches instead and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_photo_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoGridBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.photoImageView;
            ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoImageView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the child check, so a root of another
            // type fails with ClassCastException rather than with the missing-ID message.
            return new ItemPhotoGridBinding((LinearLayout) rootView, photoImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
