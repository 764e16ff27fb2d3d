/*
 * Holds typed references to sixteen child views of the video_planification_activity layout and to
 * its LinearLayout root, among them a Toolbar, a GridView, a ProgressBar and a MyViewPager.
 * Inflating a new tree and binding an existing one both funnel into bind, which checks the ids in
 * a fixed order and stops at the first one that is absent. Only when all sixteen are found does it
 * cast the root and call the private constructor, so the public fields are always fully populated
 * and never reassigned.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.util.MyViewPager;

@SuppressWarnings("unused")
public final class VideoPlanificationActivityBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the incoming root to it; getRoot returns this
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * center and nbparticipant are RelativeLayouts found inside the root; they are not the root
     * itself, which is a LinearLayout.
     */
    @NonNull
    public final RelativeLayout center;

    @NonNull
    public final ImageView emptyImageView;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final Button envoyer;

    @NonNull
    public final GridView grid;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView left;

    @NonNull
    public final TextView less;

    @NonNull
    public final RelativeLayout nbparticipant;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView plus;

    @NonNull
    public final ProgressBar progressSending;

    @NonNull
    public final ImageView right;

    @NonNull
    public final TextView textView77;

    /**
     * Declared with the androidx.appcompat Toolbar class, so a platform android.widget.Toolbar
     * carrying the toolbar id would fail the typed assignment in bind with ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound from the id view_pager; the field name is its camel-case form.
     */
    @NonNull
    public final MyViewPager viewPager;

    /**
     * The sixteen child views follow the root in the same order that bind passes them. Many share
     * TextView or ImageView, so a misordered argument still compiles and silently swaps views.
     */
    private VideoPlanificationActivityBinding(
            @NonNull LinearLayout rootView,
                @NonNull RelativeLayout center,
                @NonNull ImageView emptyImageView,
                @NonNull TextView emptyTextView,
                @NonNull Button envoyer,
                @NonNull GridView grid,
                @NonNull ImageView icon,
                @NonNull ImageView left,
                @NonNull TextView less,
                @NonNull RelativeLayout nbparticipant,
                @NonNull TextView number,
                @NonNull TextView plus,
                @NonNull ProgressBar progressSending,
                @NonNull ImageView right,
                @NonNull TextView textView77,
                @NonNull Toolbar toolbar,
                @NonNull MyViewPager viewPager
    ) {
        this.rootView = rootView;
        this.center = center;
        this.emptyImageView = emptyImageView;
        this.emptyTextView = emptyTextView;
        this.envoyer = envoyer;
        this.grid = grid;
        this.icon = icon;
        this.left = left;
        this.less = less;
        this.nbparticipant = nbparticipant;
        this.number = number;
        this.plus = plus;
        this.progressSending = progressSending;
        this.right = right;
        this.textView77 = textView77;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the placement of getRoot() to the caller.
     */
    @NonNull
    public static VideoPlanificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlanificationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attachment happens through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.video_planification_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout whose descendants carry all sixteen ids, each with the type
     * declared for its field.
     */
    @NonNull
    public static VideoPlanificationActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.center;
            RelativeLayout center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.emptyImageView;
            ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyImageView == null) {
                break missingId;
            }

            id = R.id.emptyTextView;
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.envoyer;
            Button envoyer = ViewBindings.findChildViewById(rootView, id);
            if (envoyer == null) {
                break missingId;
            }

            // Example: if the first five lookups succeed and grid is missing, id is R.id.grid at
            // the break. The eleven remaining lookups are then skipped, and the exception names
            // grid.
            id = R.id.grid;
            GridView grid = ViewBindings.findChildViewById(rootView, id);
            if (grid == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.less;
            TextView less = ViewBindings.findChildViewById(rootView, id);
            if (less == null) {
                break missingId;
            }

            id = R.id.nbparticipant;
            RelativeLayout nbparticipant = ViewBindings.findChildViewById(rootView, id);
            if (nbparticipant == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.plus;
            TextView plus = ViewBindings.findChildViewById(rootView, id);
            if (plus == null) {
                break missingId;
            }

            id = R.id.progressSending;
            ProgressBar progressSending = ViewBindings.findChildViewById(rootView, id);
            if (progressSending == null) {
                break missingId;
            }

            id = R.id.right;
            ImageView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.textView77;
            TextView textView77 = ViewBindings.findChildViewById(rootView, id);
            if (textView77 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The id is view_pager, so the message for a missing pager names view_pager rather
            // than viewPager.
            id = R.id.view_pager;
            MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all lookups pass, so a wrong root type
            // surfaces as ClassCastException rather than as a missing-view message.
            return new VideoPlanificationActivityBinding((LinearLayout) rootView, center, emptyImageView, emptyTextView, envoyer, grid, icon, left, less, nbparticipant, number, plus, progressSending, right, textView77, toolbar, viewPager);
        }
        // getResourceName turns the int id back into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
