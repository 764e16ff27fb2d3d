/*
 * Binds the item_rating_school layout, a LinearLayout root with three text views and a star image.
 * Callers get an instance from inflate, which inflates the layout and then calls bind, or from
 * bind on a view they already hold. bind looks up content, nbrnote, rate and rate_star in that
 * order and fails with a NullPointerException naming the first absent ID. The layout field is the
 * root itself, so it and getRoot refer to one view.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ItemRatingSchoolBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView nbrnote;

    @NonNull
    public final TextView rate;

    @NonNull
    public final ImageView rateStar;

    private ItemRatingSchoolBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
            @NonNull LinearLayout layout, @NonNull TextView nbrnote, @NonNull TextView rate,
            @NonNull ImageView rateStar) {
        this.rootView = rootView;
        this.content = content;
        this.layout = layout;
        this.nbrnote = nbrnote;
        this.rate = rate;
        this.rateStar = rateStar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRatingSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRatingSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the LinearLayout root rather than parent;
        // addView below attaches it and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_rating_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRatingSchoolBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Taken from the root by cast instead of a lookup, since findChildViewById searches
            // only below the root; this step cannot trigger the missing-ID error, only a
            // ClassCastException.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.nbrnote;
            TextView nbrnote = ViewBindings.findChildViewById(rootView, id);
            if (nbrnote == null) {
                break missingId;
            }

            id = R.id.rate;
            TextView rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            // The ID is rate_star while the field is rateStar, so a failure here reports
            // rate_star.
            id = R.id.rate_star;
            ImageView rateStar = ViewBindings.findChildViewById(rootView, id);
            if (rateStar == null) {
                break missingId;
            }

            return new ItemRatingSchoolBinding((LinearLayout) rootView, content, layout, nbrnote,
                    rate, rateStar);
        }
        // Reached only through a break, when id holds the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
