/*
 * Binds the approve-post list pop-up to typed fields: a close image, a tintable bell icon, a list,
 * a progress bar and a title. inflate creates the tree from the layout resource and delegates to
 * bind. bind finds each child by id in declaration order and throws on the first miss. The binding
 * only references views; it sets no adapters, listeners or visibility itself.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.ui.view.TintableImageView;

public final class PopupApprovePostListBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closePopup;

    /**
     * The declared type is the app's TintableImageView, so the view with this id must be that
     * class. The generic lookup infers the type without checking it at runtime.
     */
    @NonNull
    public final TintableImageView ivBell;

    @NonNull
    public final ListView pendingPostList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvPendingListTitle;

    /**
     * All arguments have already been null-checked by bind, which is the only caller.
     */
    private PopupApprovePostListBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView closePopup, @NonNull TintableImageView ivBell,
            @NonNull ListView pendingPostList, @NonNull ProgressBar progressBar,
            @NonNull TextView tvPendingListTitle) {
        this.rootView = rootView;
        this.closePopup = closePopup;
        this.ivBell = ivBell;
        this.pendingPostList = pendingPostList;
        this.progressBar = progressBar;
        this.tvPendingListTitle = tvPendingListTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupApprovePostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupApprovePostListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned and bound.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.popup_approve_post_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupApprovePostListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each search so the thrown message can name the view that was not
        // found.
        missingId: {
            id = R.id.closePopup;
            ImageView closePopup = ViewBindings.findChildViewById(rootView, id);
            if (closePopup == null) {
                break missingId;
            }

            id = R.id.ivBell;
            TintableImageView ivBell = ViewBindings.findChildViewById(rootView, id);
            if (ivBell == null) {
                break missingId;
            }

            id = R.id.pendingPostList;
            ListView pendingPostList = ViewBindings.findChildViewById(rootView, id);
            if (pendingPostList == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvPendingListTitle;
            TextView tvPendingListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingListTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout. A different top element type fails here with
            // ClassCastException.
            return new PopupApprovePostListBinding((FrameLayout) rootView, closePopup, ivBell,
                    pendingPostList, progressBar, tvPendingListTitle);
        }
        // Resolves the failing id's resource name and raises a NullPointerException carrying it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
