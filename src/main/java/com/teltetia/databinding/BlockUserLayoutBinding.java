/*
 * Gathers the five required children of the block_user_layout layout and its RelativeLayout root
 * into final fields. inflate builds the tree and defers to bind, which looks up each child by ID
 * in field order. bind returns a binding only when every lookup succeeds, and otherwise throws
 * naming the first ID it could not find.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Fields are final and set once, so a binding stays tied to the tree passed to bind.
 */
public final class BlockUserLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull public final RelativeLayout block;
    @NonNull public final RelativeLayout cancel;
    @NonNull public final ImageView imageView19;
    @NonNull public final LinearLayout recyclercontainer;
    @NonNull public final TextView titleBlock;

    private BlockUserLayoutBinding(@NonNull RelativeLayout rootView,
                                   @NonNull RelativeLayout block,
                                   @NonNull RelativeLayout cancel,
                                   @NonNull ImageView imageView19,
                                   @NonNull LinearLayout recyclercontainer,
                                   @NonNull TextView titleBlock) {
        this.rootView = rootView;
        this.block = block;
        this.cancel = cancel;
        this.imageView19 = imageView19;
        this.recyclercontainer = recyclercontainer;
        this.titleBlock = titleBlock;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container to resolve the root's layout parameters against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // parent is used only for LayoutParams here. Attaching is done below, so root stays the
        // layout's own RelativeLayout even when attachToParent is true.
        View root = inflater.inflate(R.layout.block_user_layout, parent, false);
        // attachToParent true with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockUserLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out of this block to the throw. For example, if imageView19 is
        // absent, block and cancel are found, then the break leaves id as R.id.imageView19.
        missing:
        {
            id = R.id.block;
            RelativeLayout block = ViewBindings.findChildViewById(rootView, id);
            if (block == null) break missing;

            id = R.id.cancel;
            RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) break missing;

            id = R.id.imageView19;
            ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) break missing;

            id = R.id.recyclercontainer;
            // The view carrying this ID must be a LinearLayout, or the cast on assignment throws
            // ClassCastException instead of the missing-view error.
            LinearLayout recyclercontainer = ViewBindings.findChildViewById(rootView, id);
            if (recyclercontainer == null) break missing;

            id = R.id.titleBlock;
            TextView titleBlock = ViewBindings.findChildViewById(rootView, id);
            if (titleBlock == null) break missing;

            // The cast of rootView runs only after all five lookups succeed.
            return new BlockUserLayoutBinding((RelativeLayout) rootView, block, cancel, imageView19,
                    recyclercontainer, titleBlock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the first absent view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
