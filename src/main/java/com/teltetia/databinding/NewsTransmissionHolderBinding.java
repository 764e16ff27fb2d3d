/*
 * Binds the news transmission row layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required descendant by
 * id, stops at the first one that is absent, and wraps the included header in its own binding
 * object. The finished instance only stores the root and the views it found, so callers read them
 * as final fields instead of searching the tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class NewsTransmissionHolderBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the same view passed to bind, cast to ConstraintLayout,
     * so it is the top of the inflated layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final ImageView imageView114;

    @NonNull
    public final ImageView imageView115;

    /**
     * This holds the binding for the included header layout rather than a view. It is built by
     * calling NewsHeaderHolderBinding.bind on the view found under the includeHeader id.
     */
    @NonNull
    public final NewsHeaderHolderBinding includeHeader;

    @NonNull
    public final RelativeLayout transmissionHeader;

    @NonNull
    public final TextView transmissionTextView;

    private NewsTransmissionHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout body, @NonNull TextView contentTextView,
            @NonNull ImageView imageView114, @NonNull ImageView imageView115,
            @NonNull NewsHeaderHolderBinding includeHeader,
            @NonNull RelativeLayout transmissionHeader, @NonNull TextView transmissionTextView) {
        // Only bind calls this private constructor, and only after every lookup has succeeded, so
        // no field is ever left null.
        this.rootView = rootView;
        this.body = body;
        this.contentTextView = contentTextView;
        this.imageView114 = imageView114;
        this.imageView115 = imageView115;
        this.includeHeader = includeHeader;
        this.transmissionHeader = transmissionHeader;
        this.transmissionTextView = transmissionTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsTransmissionHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsTransmissionHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout's own root
        // rather than the parent, and bind receives that root. When attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.news_transmission_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsTransmissionHolderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns id before its lookup. After any break, id therefore names the first
        // missing view, and later views are not checked.
        missingId: {
            id = R.id.body;
            ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.contentTextView;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.imageView114;
            ImageView imageView114 = ViewBindings.findChildViewById(rootView, id);
            if (imageView114 == null) {
                break missingId;
            }

            id = R.id.imageView115;
            ImageView imageView115 = ViewBindings.findChildViewById(rootView, id);
            if (imageView115 == null) {
                break missingId;
            }

            id = R.id.includeHeader;
            // The include is fetched as a plain View. It is handed to the header binding only
            // after the null check, and anything that call throws leaves this method.
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            NewsHeaderHolderBinding binding_includeHeader = NewsHeaderHolderBinding.bind(includeHeader);

            id = R.id.transmissionHeader;
            RelativeLayout transmissionHeader = ViewBindings.findChildViewById(rootView, id);
            if (transmissionHeader == null) {
                break missingId;
            }

            id = R.id.transmissionTextView;
            TextView transmissionTextView = ViewBindings.findChildViewById(rootView, id);
            if (transmissionTextView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here. A layout whose top element is another
            // type fails with ClassCastException at this point rather than at a lookup.
            return new NewsTransmissionHolderBinding((ConstraintLayout) rootView, body, contentTextView, imageView114, imageView115, binding_includeHeader, transmissionHeader, transmissionTextView);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        // The failure is raised as a NullPointerException rather than returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
