/*
 * Binds the requests pop-up layout to typed fields. The layout has two cards, several circle and
 * icon images, three relative layouts and two titles under a FrameLayout root. inflate builds the
 * tree from the layout resource and passes its root to bind. bind resolves thirteen descendants by
 * id in a fixed order and stops at the first one missing. The frameLayoutPopUp field is not looked
 * up but is the root itself, so it and getRoot share one object. A returned binding therefore has
 * all fourteen public fields set.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class PopupDoRequestsBinding implements ViewBinding {
    /**
     * The root given to bind, cast to FrameLayout. It is the same object stored in
     * frameLayoutPopUp.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardViewAbsence;

    @NonNull
    public final CardView cardViewExtraDay;

    /**
     * Refers to the root view, not a descendant, so changes made through it apply to the whole
     * pop-up.
     */
    @NonNull
    public final FrameLayout frameLayoutPopUp;

    @NonNull
    public final ImageView imageViewCircleAbsence;

    @NonNull
    public final ImageView imageViewCircleClose;

    @NonNull
    public final ImageView imageViewCircleExtraDay;

    @NonNull
    public final ImageView imageViewCirclePersonPlus;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final ImageView imageViewVectorWhite;

    @NonNull
    public final RelativeLayout relativeLayoutCircleAbsence;

    @NonNull
    public final RelativeLayout relativeLayoutCircleExtraDay;

    @NonNull
    public final RelativeLayout relativeLayoutClose;

    @NonNull
    public final TextView textViewTitleAbsence;

    @NonNull
    public final TextView textViewTitleExtraDay;

    /**
     * Parameters follow the field order. bind passes the root twice: once as rootView and once as
     * frameLayoutPopUp.
     */
    private PopupDoRequestsBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardViewAbsence, @NonNull CardView cardViewExtraDay,
            @NonNull FrameLayout frameLayoutPopUp, @NonNull ImageView imageViewCircleAbsence,
            @NonNull ImageView imageViewCircleClose, @NonNull ImageView imageViewCircleExtraDay,
            @NonNull ImageView imageViewCirclePersonPlus, @NonNull ImageView imageViewClose,
            @NonNull ImageView imageViewVectorWhite,
            @NonNull RelativeLayout relativeLayoutCircleAbsence,
            @NonNull RelativeLayout relativeLayoutCircleExtraDay,
            @NonNull RelativeLayout relativeLayoutClose, @NonNull TextView textViewTitleAbsence,
            @NonNull TextView textViewTitleExtraDay) {
        this.rootView = rootView;
        this.cardViewAbsence = cardViewAbsence;
        this.cardViewExtraDay = cardViewExtraDay;
        this.frameLayoutPopUp = frameLayoutPopUp;
        this.imageViewCircleAbsence = imageViewCircleAbsence;
        this.imageViewCircleClose = imageViewCircleClose;
        this.imageViewCircleExtraDay = imageViewCircleExtraDay;
        this.imageViewCirclePersonPlus = imageViewCirclePersonPlus;
        this.imageViewClose = imageViewClose;
        this.imageViewVectorWhite = imageViewVectorWhite;
        this.relativeLayoutCircleAbsence = relativeLayoutCircleAbsence;
        this.relativeLayoutCircleExtraDay = relativeLayoutCircleExtraDay;
        this.relativeLayoutClose = relativeLayoutClose;
        this.textViewTitleAbsence = textViewTitleAbsence;
        this.textViewTitleExtraDay = textViewTitleExtraDay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDoRequestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupDoRequestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.popup_do_requests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupDoRequestsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before the lookup. A break therefore leaves id naming the first
        // absent view, and the ones after it are never searched.
        missingId: {
            id = R.id.cardView_absence;
            CardView cardViewAbsence = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAbsence == null) {
                break missingId;
            }

            id = R.id.cardView_extra_day;
            CardView cardViewExtraDay = ViewBindings.findChildViewById(rootView, id);
            if (cardViewExtraDay == null) {
                break missingId;
            }

            // Taken from the root rather than searched for. The cast happens after both cards are
            // found, so if the root is not a FrameLayout this throws ClassCastException before the
            // image lookups.
            FrameLayout frameLayoutPopUp = (FrameLayout) rootView;

            // The lookups from here follow the same order as the constructor parameters. If
            // several views are missing, only the earliest in this order is reported.
            id = R.id.imageView_circle_absence;
            ImageView imageViewCircleAbsence = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCircleAbsence == null) {
                break missingId;
            }

            id = R.id.imageView_circle_close;
            ImageView imageViewCircleClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCircleClose == null) {
                break missingId;
            }

            id = R.id.imageView_circle_extra_day;
            ImageView imageViewCircleExtraDay = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCircleExtraDay == null) {
                break missingId;
            }

            id = R.id.imageView_circle_person_plus;
            ImageView imageViewCirclePersonPlus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCirclePersonPlus == null) {
                break missingId;
            }

            id = R.id.imageView_close;
            ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.imageView_vector_white;
            ImageView imageViewVectorWhite = ViewBindings.findChildViewById(rootView, id);
            if (imageViewVectorWhite == null) {
                break missingId;
            }

            id = R.id.relative_layout_circle_absence;
            RelativeLayout relativeLayoutCircleAbsence = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutCircleAbsence == null) {
                break missingId;
            }

            id = R.id.relative_layout_circle_extra_day;
            RelativeLayout relativeLayoutCircleExtraDay = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutCircleExtraDay == null) {
                break missingId;
            }

            id = R.id.relative_layout_close;
            RelativeLayout relativeLayoutClose = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutClose == null) {
                break missingId;
            }

            id = R.id.textView_title_absence;
            TextView textViewTitleAbsence = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleAbsence == null) {
                break missingId;
            }

            id = R.id.textView_title_extra_day;
            TextView textViewTitleExtraDay = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleExtraDay == null) {
                break missingId;
            }

            // Builds the binding only after all thirteen lookups succeed. The root is cast again
            // here and passed both as the private root and as frameLayoutPopUp.
            return new PopupDoRequestsBinding((FrameLayout) rootView, cardViewAbsence, cardViewExtraDay, frameLayoutPopUp, imageViewCircleAbsence, imageViewCircleClose, imageViewCircleExtraDay, imageViewCirclePersonPlus, imageViewClose, imageViewVectorWhite, relativeLayoutCircleAbsence, relativeLayoutCircleExtraDay, relativeLayoutClose, textViewTitleAbsence, textViewTitleExtraDay);
        }
        // Resolves the failing id to its resource name and raises it as a NullPointerException.
        // The caller gets no partially filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
