/*
 * Gathers the views of the bottom_cell_v3 layout, whose root is a ConstraintLayout, into final
 * fields. inflate builds the tree and calls bind. bind looks up nineteen children by ID and takes
 * llContainer from the root itself, so llContainer and rootView hold the same object. The lookups
 * run in a fixed order, and the first absent ID ends them with a NullPointerException naming that
 * ID. A root that is not a ConstraintLayout fails earlier, with ClassCastException, at the cast
 * between the sixth and seventh lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.varunest.sparkbutton.SparkButton;

public final class BottomCellV3Binding implements ViewBinding {
    /**
     * The same object as llContainer, since bind passes the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull public final LinearLayout buttons;
    @NonNull public final ImageView coeuricon;
    @NonNull public final ImageView imageView59;
    /**
     * jaime, pouce, pouce2 and sourire are held as SparkButton, so the views carrying those IDs
     * must be of that class or the assignment cast in bind fails.
     */
    @NonNull public final SparkButton jaime;
    @NonNull public final TextView likecount;
    @NonNull public final TextView liketext;
    /**
     * Not looked up by ID. bind sets it to the root view itself, so a change to it is a change to
     * what getRoot returns.
     */
    @NonNull public final ConstraintLayout llContainer;
    /**
     * Distinct from the parent parameter of the inflate methods; inside those static methods the
     * name means the ViewGroup argument.
     */
    @NonNull public final ConstraintLayout parent;
    @NonNull public final SparkButton pouce;
    @NonNull public final SparkButton pouce2;
    @NonNull public final ImageView pouceicon;
    @NonNull public final ConstraintLayout pro;
    @NonNull public final RelativeLayout reactlayout;
    @NonNull public final SparkButton sourire;
    @NonNull public final ImageView sourireicon;
    @NonNull public final TextView tvShareTo;
    @NonNull public final TextView tvViewCount;
    /**
     * Declared as a plain View, so a view of any class with the v_divider ID satisfies the lookup.
     */
    @NonNull public final View vDivider;
    @NonNull public final ImageView view;
    @NonNull public final ConstraintLayout viewlayout;

    /**
     * Receives the same root object in both the rootView and llContainer slots.
     */
    private BottomCellV3Binding(@NonNull ConstraintLayout rootView,
                                @NonNull LinearLayout buttons,
                                @NonNull ImageView coeuricon,
                                @NonNull ImageView imageView59,
                                @NonNull SparkButton jaime,
                                @NonNull TextView likecount,
                                @NonNull TextView liketext,
                                @NonNull ConstraintLayout llContainer,
                                @NonNull ConstraintLayout parent,
                                @NonNull SparkButton pouce,
                                @NonNull SparkButton pouce2,
                                @NonNull ImageView pouceicon,
                                @NonNull ConstraintLayout pro,
                                @NonNull RelativeLayout reactlayout,
                                @NonNull SparkButton sourire,
                                @NonNull ImageView sourireicon,
                                @NonNull TextView tvShareTo,
                                @NonNull TextView tvViewCount,
                                @NonNull View vDivider,
                                @NonNull ImageView view,
                                @NonNull ConstraintLayout viewlayout) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.coeuricon = coeuricon;
        this.imageView59 = imageView59;
        this.jaime = jaime;
        this.likecount = likecount;
        this.liketext = liketext;
        this.llContainer = llContainer;
        this.parent = parent;
        this.pouce = pouce;
        this.pouce2 = pouce2;
        this.pouceicon = pouceicon;
        this.pro = pro;
        this.reactlayout = reactlayout;
        this.sourire = sourire;
        this.sourireicon = sourireicon;
        this.tvShareTo = tvShareTo;
        this.tvViewCount = tvViewCount;
        this.vDivider = vDivider;
        this.view = view;
        this.viewlayout = viewlayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns rootView, the same view as llContainer.
        return rootView;
    }

    @NonNull
    public static BottomCellV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container to resolve the root's layout parameters against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomCellV3Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent is used only so the root's LayoutParams match its type. Attachment is done below,
        // so root is the layout's own ConstraintLayout rather than the parent.
        View root = inflater.inflate(R.layout.bottom_cell_v3, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomCellV3Binding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID whose lookup returned null.
        int id;
        // A null lookup breaks out to the throw below. For example, with coeuricon absent, buttons
        // is found, id becomes R.id.coeuricon, and that name goes into the message.
        missing:
        {
            id = R.id.buttons;
            LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) break missing;

            id = R.id.coeuricon;
            ImageView coeuricon = ViewBindings.findChildViewById(rootView, id);
            if (coeuricon == null) break missing;

            id = R.id.imageView59;
            ImageView imageView59 = ViewBindings.findChildViewById(rootView, id);
            if (imageView59 == null) break missing;

            id = R.id.jaime;
            SparkButton jaime = ViewBindings.findChildViewById(rootView, id);
            if (jaime == null) break missing;

            id = R.id.likecount;
            TextView likecount = ViewBindings.findChildViewById(rootView, id);
            if (likecount == null) break missing;

            id = R.id.liketext;
            TextView liketext = ViewBindings.findChildViewById(rootView, id);
            if (liketext == null) break missing;

            // The root view itself is the container
            ConstraintLayout llContainer = (ConstraintLayout) rootView;

            // The cast above runs mid-sequence. A root that is not a ConstraintLayout therefore
            // throws ClassCastException after the first six lookups and before parent is searched.
            id = R.id.parent;
            // findChildViewById searches only below rootView, so this ID must belong to a
            // descendant; the root carrying R.id.parent itself would not satisfy it.
            ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) break missing;

            id = R.id.pouce;
            SparkButton pouce = ViewBindings.findChildViewById(rootView, id);
            if (pouce == null) break missing;

            id = R.id.pouce2;
            SparkButton pouce2 = ViewBindings.findChildViewById(rootView, id);
            if (pouce2 == null) break missing;

            id = R.id.pouceicon;
            ImageView pouceicon = ViewBindings.findChildViewById(rootView, id);
            if (pouceicon == null) break missing;

            id = R.id.pro;
            ConstraintLayout pro = ViewBindings.findChildViewById(rootView, id);
            if (pro == null) break missing;

            id = R.id.reactlayout;
            RelativeLayout reactlayout = ViewBindings.findChildViewById(rootView, id);
            if (reactlayout == null) break missing;

            id = R.id.sourire;
            SparkButton sourire = ViewBindings.findChildViewById(rootView, id);
            if (sourire == null) break missing;

            id = R.id.sourireicon;
            ImageView sourireicon = ViewBindings.findChildViewById(rootView, id);
            if (sourireicon == null) break missing;

            id = R.id.tv_share_to;
            TextView tvShareTo = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTo == null) break missing;

            id = R.id.tv_view_count;
            TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvViewCount == null) break missing;

            id = R.id.v_divider;
            // Any view class is accepted here, so only a missing ID can fail this step.
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) break missing;

            id = R.id.view;
            ImageView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) break missing;

            id = R.id.viewlayout;
            ConstraintLayout viewlayout = ViewBindings.findChildViewById(rootView, id);
            if (viewlayout == null) break missing;

            // llContainer fills both the root argument and the llContainer argument. The
            // constructor does not re-check the root's class, because the cast already happened in
            // the block.
            return new BottomCellV3Binding(llContainer, buttons, coeuricon,
                    imageView59, jaime, likecount, liketext, llContainer, parent, pouce, pouce2,
                    pouceicon, pro, reactlayout, sourire, sourireicon, tvShareTo, tvViewCount,
                    vDivider, view, viewlayout);
        }
        // Converts the stored ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first absent view in lookup order, even if later ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
