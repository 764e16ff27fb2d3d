/*
 * Binds the news video row layout to typed references. inflate builds the tree from the layout
 * resource and hands its root to bind. bind checks four required descendants in order and fails on
 * the first missing one. The container field is the root itself, so container and getRoot always
 * return the same LinearLayout.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.ui.view.CustomVideoView;

public final class NewsVideoHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final TextView downloadtext;

    @NonNull
    public final CustomVideoView videoLayout;

    private NewsVideoHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
            @NonNull LinearLayout container, @NonNull TextView contentTextView,
            @NonNull TextView downloadtext, @NonNull CustomVideoView videoLayout) {
        // The arguments come only from bind, which has null-checked every looked-up view before
        // calling.
        this.rootView = rootView;
        this.body = body;
        this.container = container;
        this.contentTextView = contentTextView;
        this.downloadtext = downloadtext;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsVideoHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsVideoHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root. Passing parent
        // still lets it supply layout parameters, but attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.news_video_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsVideoHolderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup, so the exception below reports the first absent view.
        missingId: {
            id = R.id.body;
            LinearLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            // container is not looked up; it is the root cast to LinearLayout. This cast runs
            // after body is found, so a root of another type throws ClassCastException before the
            // remaining ids are checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.contentTextView;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.downloadtext;
            TextView downloadtext = ViewBindings.findChildViewById(rootView, id);
            if (downloadtext == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            CustomVideoView videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            return new NewsVideoHolderBinding((LinearLayout) rootView, body, container, contentTextView, downloadtext, videoLayout);
        }
        // Converts the failing id to its resource name and raises a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
