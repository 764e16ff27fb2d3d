/*
 * Binds the pop-up child layout to typed references for a relative layout, an image, a linear
 * layout and a text view under a FrameLayout root. inflate creates the tree from the layout
 * resource and passes the root to bind. bind resolves the four children in order and throws on the
 * first missing one. The result is fixed once built.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class PopupChildViewBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout add;

    @NonNull
    public final ImageView imageView98;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final TextView textView23;

    private PopupChildViewBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout add,
            @NonNull ImageView imageView98, @NonNull LinearLayout linear,
            @NonNull TextView textView23) {
        // Reached only from bind once all four views were found.
        this.rootView = rootView;
        this.add = add;
        this.imageView98 = imageView98;
        this.linear = linear;
        this.textView23 = textView23;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupChildViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupChildViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than the parent because attachToRoot is false. The
        // optional manual addView requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_child_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupChildViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Assigning id before each lookup means the failure path always reports the exact view
        // that was missing.
        missingId: {
            id = R.id.add;
            RelativeLayout add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.imageView98;
            ImageView imageView98 = ViewBindings.findChildViewById(rootView, id);
            if (imageView98 == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if the layout's top
            // element has another type.
            return new PopupChildViewBinding((FrameLayout) rootView, add, imageView98, linear, textView23);
        }
        // Converts the failing id to its resource name and raises a NullPointerException carrying
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
