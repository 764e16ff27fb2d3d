/*
 * Binds the validate pop-up layout, a FrameLayout root with a card, a circle image, two relative
 * layouts and a title text, to typed fields. Either inflate overload produces the view tree from
 * the layout resource and passes the root to bind. bind resolves the five children in a fixed
 * order and raises a NullPointerException naming the first one absent. A successfully built
 * instance therefore has every field set, and getRoot returns the view that bind received.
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

public final class PopUpValidateBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to FrameLayout. It stays private so callers reach it only
     * through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardViewValidate;

    @NonNull
    public final ImageView imageViewCircleValidate;

    @NonNull
    public final RelativeLayout relativeLayoutRequestValidate;

    @NonNull
    public final RelativeLayout relativeLayoutValidate;

    @NonNull
    public final TextView textViewTitleExtraDay;

    private PopUpValidateBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewValidate,
            @NonNull ImageView imageViewCircleValidate,
            @NonNull RelativeLayout relativeLayoutRequestValidate,
            @NonNull RelativeLayout relativeLayoutValidate,
            @NonNull TextView textViewTitleExtraDay) {
        // Only bind reaches this constructor, after all five lookups have returned non-null views.
        this.rootView = rootView;
        this.cardViewValidate = cardViewValidate;
        this.imageViewCircleValidate = imageViewCircleValidate;
        this.relativeLayoutRequestValidate = relativeLayoutRequestValidate;
        this.relativeLayoutValidate = relativeLayoutValidate;
        this.textViewTitleExtraDay = textViewTitleExtraDay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUpValidateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUpValidateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root, not the parent. Attaching
        // afterwards with addView requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_up_validate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpValidateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup first stores its id. A break out of this block therefore leaves id set to
        // the missing view, and no later lookups run.
        missingId: {
            id = R.id.cardView_validate;
            CardView cardViewValidate = ViewBindings.findChildViewById(rootView, id);
            if (cardViewValidate == null) {
                break missingId;
            }

            id = R.id.imageView_circle_validate;
            ImageView imageViewCircleValidate = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCircleValidate == null) {
                break missingId;
            }

            id = R.id.relative_layout_request_validate;
            RelativeLayout relativeLayoutRequestValidate = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutRequestValidate == null) {
                break missingId;
            }

            id = R.id.relative_layout_validate;
            RelativeLayout relativeLayoutValidate = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutValidate == null) {
                break missingId;
            }

            id = R.id.textView_title_extra_day;
            TextView textViewTitleExtraDay = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleExtraDay == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException after all the
            // lookups have already passed.
            return new PopUpValidateBinding((FrameLayout) rootView, cardViewValidate,
                    imageViewCircleValidate, relativeLayoutRequestValidate, relativeLayoutValidate,
                    textViewTitleExtraDay);
        }
        // The message carries the resource name of the id that failed, for example the name
        // registered for textView_title_extra_day when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
