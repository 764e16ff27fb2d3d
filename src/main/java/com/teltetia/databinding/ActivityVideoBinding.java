/*
 * Gathers the views of the activity_video layout into one object so callers reach them by field
 * instead of by ID. Both inflate methods build the view tree and hand its root to bind. bind looks
 * up each required child by ID in a fixed order. It either returns a binding holding all
 * twenty-three children plus the FrameLayout root, or throws at the first absent one. Every field
 * is final and set once by the private constructor, so a binding always refers to the single tree
 * it was built from.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.otaliastudios.cameraview.CameraView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * View binding for {@code res/layout/activity_video.xml}.
 */
public final class ActivityVideoBinding implements ViewBinding {
    /**
     * The root of the inflated tree. bind casts the passed view to FrameLayout only after every
     * child lookup has succeeded, so a root of another class fails with ClassCastException at that
     * last step.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field holds a descendant of rootView found by its ID in bind. None can be null,
     * because bind throws instead of constructing when any lookup returns null.
     */
    @NonNull public final ImageView back;
    @NonNull public final RelativeLayout background;
    @NonNull public final RelativeLayout backgroundblack;
    @NonNull public final RelativeLayout bottom;
    @NonNull public final CameraView cam;
    @NonNull public final ImageView fade;
    @NonNull public final ImageView filters;
    @NonNull public final ImageView filters2;
    @NonNull public final GridView grud;
    @NonNull public final ImageView play;
    @NonNull public final RelativeLayout playit;
    @NonNull public final ImageView record;
    @NonNull public final RecyclerView recycler;
    @NonNull public final TextView send;
    @NonNull public final SlidingUpPanelLayout slidingLayout;
    @NonNull public final TextView start;
    @NonNull public final ImageView swich;
    @NonNull public final Switch switch1;
    @NonNull public final ImageView test;
    @NonNull public final TextView timer;
    @NonNull public final RelativeLayout tools;
    @NonNull public final RelativeLayout under;
    @NonNull public final VideoView videoView;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private ActivityVideoBinding(@NonNull FrameLayout rootView,
                                 @NonNull ImageView back,
                                 @NonNull RelativeLayout background,
                                 @NonNull RelativeLayout backgroundblack,
                                 @NonNull RelativeLayout bottom,
                                 @NonNull CameraView cam,
                                 @NonNull ImageView fade,
                                 @NonNull ImageView filters,
                                 @NonNull ImageView filters2,
                                 @NonNull GridView grud,
                                 @NonNull ImageView play,
                                 @NonNull RelativeLayout playit,
                                 @NonNull ImageView record,
                                 @NonNull RecyclerView recycler,
                                 @NonNull TextView send,
                                 @NonNull SlidingUpPanelLayout slidingLayout,
                                 @NonNull TextView start,
                                 @NonNull ImageView swich,
                                 @NonNull Switch switch1,
                                 @NonNull ImageView test,
                                 @NonNull TextView timer,
                                 @NonNull RelativeLayout tools,
                                 @NonNull RelativeLayout under,
                                 @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.back = back;
        this.background = background;
        this.backgroundblack = backgroundblack;
        this.bottom = bottom;
        this.cam = cam;
        this.fade = fade;
        this.filters = filters;
        this.filters2 = filters2;
        this.grud = grud;
        this.play = play;
        this.playit = playit;
        this.record = record;
        this.recycler = recycler;
        this.send = send;
        this.slidingLayout = slidingLayout;
        this.start = start;
        this.swich = swich;
        this.switch1 = switch1;
        this.test = test;
        this.timer = timer;
        this.tools = tools;
        this.under = under;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the stored root, the top of the tree that every field lives in, and the same
        // object on every call.
        return rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The layout parameters on the layout's root element are then not
        // resolved against any container, and the result stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // parent is passed only so the inflater can build LayoutParams of the parent's type for
        // the root. Attaching is always false here and done by hand below, so root is the layout's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the return and reaching the
        // throw below. Lookups stop at the first gap, so with both back and cam absent only back
        // is reported.
        missing:
        {
            id = R.id.back;
            // findChildViewById searches below rootView, not rootView itself. Its result is cast
            // to the declared type on assignment, so a view with this ID but a different class
            // raises ClassCastException instead of the missing-view error.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missing;

            id = R.id.background;
            RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) break missing;

            id = R.id.backgroundblack;
            RelativeLayout backgroundblack = ViewBindings.findChildViewById(rootView, id);
            if (backgroundblack == null) break missing;

            id = R.id.bottom;
            RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) break missing;

            id = R.id.cam;
            CameraView cam = ViewBindings.findChildViewById(rootView, id);
            if (cam == null) break missing;

            id = R.id.fade;
            ImageView fade = ViewBindings.findChildViewById(rootView, id);
            if (fade == null) break missing;

            id = R.id.filters;
            ImageView filters = ViewBindings.findChildViewById(rootView, id);
            if (filters == null) break missing;

            id = R.id.filters2;
            ImageView filters2 = ViewBindings.findChildViewById(rootView, id);
            if (filters2 == null) break missing;

            id = R.id.grud;
            GridView grud = ViewBindings.findChildViewById(rootView, id);
            if (grud == null) break missing;

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) break missing;

            id = R.id.playit;
            RelativeLayout playit = ViewBindings.findChildViewById(rootView, id);
            if (playit == null) break missing;

            id = R.id.record;
            ImageView record = ViewBindings.findChildViewById(rootView, id);
            if (record == null) break missing;

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missing;

            id = R.id.send;
            TextView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) break missing;

            id = R.id.sliding_layout;
            // The resource ID sliding_layout is stored in the camel-case field slidingLayout; the
            // lookup must use the underscored ID.
            SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingLayout == null) break missing;

            id = R.id.start;
            TextView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) break missing;

            id = R.id.swich;
            ImageView swich = ViewBindings.findChildViewById(rootView, id);
            if (swich == null) break missing;

            id = R.id.switch1;
            Switch switch1 = ViewBindings.findChildViewById(rootView, id);
            if (switch1 == null) break missing;

            id = R.id.test;
            ImageView test = ViewBindings.findChildViewById(rootView, id);
            if (test == null) break missing;

            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) break missing;

            id = R.id.tools;
            RelativeLayout tools = ViewBindings.findChildViewById(rootView, id);
            if (tools == null) break missing;

            id = R.id.under;
            RelativeLayout under = ViewBindings.findChildViewById(rootView, id);
            if (under == null) break missing;

            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) break missing;

            // Reached only when all twenty-three lookups returned non-null.
            return new ActivityVideoBinding((FrameLayout) rootView, back, background,
                    backgroundblack, bottom, cam, fade, filters, filters2, grud, play, playit,
                    record, recycler, send, slidingLayout, start, swich, switch1, test, timer,
                    tools, under, videoView);
        }
        // getResourceName turns the integer ID into its package:type/entry form so the message
        // names a view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, identifying the first absent view
        // in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
