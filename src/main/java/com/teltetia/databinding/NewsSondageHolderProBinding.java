/*
 * Gives typed, ready-made references to every view in the news_sondage_holder_pro layout so
 * callers never look views up by id themselves. Callers either inflate the layout through inflate,
 * which may attach it to a parent and then hands the root to bind, or pass an already inflated
 * view straight to bind. bind resolves each required child in a fixed order and throws the
 * NullPointerException built by lookupFailed for the first one that is missing. The header section
 * is resolved through its own nested binding. All resolved views then go to the private
 * constructor, and every field stays fixed afterwards.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so fresh
 * references for a new view tree need a new call to bind.
 */
public final class NewsSondageHolderProBinding implements ViewBinding {
    /**
     * Holds the same object as body, because bind casts the one root view and passes it for both,
     * so getRoot() and body are interchangeable.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout body;

    /**
     * choice1 to choice5 are five separate card views, and each is required; bind fails if any of
     * the five is absent, so a layout variant with fewer choices cannot be bound by this class.
     */
    @NonNull
    public final CardView choice1;

    @NonNull
    public final CardView choice2;

    @NonNull
    public final CardView choice3;

    @NonNull
    public final CardView choice4;

    @NonNull
    public final CardView choice5;

    @NonNull
    public final ProgressBar choiceProgressBar;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final TextView etat;

    @NonNull
    public final ImageView imageView113;

    /**
     * Not a View but the binding of the included header; bind builds it from the view whose id is
     * include, so the header's fields are resolved at the same time as this one's.
     */
    @NonNull
    public final NewsHeaderHolderBinding include;

    @NonNull
    public final TextView nbvote;

    @NonNull
    public final ConstraintLayout noOptions;

    @NonNull
    public final AppCompatTextView option1;

    @NonNull
    public final AppCompatTextView option2;

    @NonNull
    public final AppCompatTextView option3;

    @NonNull
    public final ConstraintLayout option3layout;

    /**
     * Resolved from R.id.option44, so this field's name follows that id rather than the option1 to
     * option5 pattern of its neighbours.
     */
    @NonNull
    public final AppCompatTextView option44;

    @NonNull
    public final ConstraintLayout option4layout;

    @NonNull
    public final AppCompatTextView option5;

    @NonNull
    public final ConstraintLayout option5layout;

    @NonNull
    public final TextView pollDetail;

    @NonNull
    public final TextView pourcent1;

    @NonNull
    public final TextView pourcent2;

    @NonNull
    public final TextView pourcent3;

    @NonNull
    public final TextView pourcent4;

    @NonNull
    public final TextView pourcent5;

    /**
     * Only progressBar2 through progressBar5 exist as numbered fields; choiceProgressBar is a
     * separate required field, bound from R.id.choice_progress_bar.
     */
    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final ProgressBar progressBar3;

    @NonNull
    public final ProgressBar progressBar4;

    @NonNull
    public final ProgressBar progressBar5;

    @NonNull
    public final AppCompatTextView reload;

    @NonNull
    public final RelativeLayout reloadlayout;

    @NonNull
    public final RelativeLayout sondageheader;

    @NonNull
    public final ImageView sondageic;

    @NonNull
    public final ConstraintLayout sondageparent;

    @NonNull
    public final ConstraintLayout sondagepro;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView50;

    @NonNull
    public final TextView textView69;

    @NonNull
    public final TextView textView84;

    @NonNull
    public final TextView textView85;

    @NonNull
    public final TextView titlep;

    /**
     * Private and assignment-only: it does no lookups or checks, so every argument must already be
     * non-null, which bind ensures by throwing before it reaches the constructor call.
     */
    private NewsSondageHolderProBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body,
            @NonNull CardView choice1, @NonNull CardView choice2, @NonNull CardView choice3, @NonNull CardView choice4,
            @NonNull CardView choice5, @NonNull ProgressBar choiceProgressBar,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView contentTextView, @NonNull TextView etat,
            @NonNull ImageView imageView113, @NonNull NewsHeaderHolderBinding include, @NonNull TextView nbvote,
            @NonNull ConstraintLayout noOptions, @NonNull AppCompatTextView option1,
            @NonNull AppCompatTextView option2, @NonNull AppCompatTextView option3,
            @NonNull ConstraintLayout option3layout, @NonNull AppCompatTextView option44,
            @NonNull ConstraintLayout option4layout, @NonNull AppCompatTextView option5,
            @NonNull ConstraintLayout option5layout, @NonNull TextView pollDetail, @NonNull TextView pourcent1,
            @NonNull TextView pourcent2, @NonNull TextView pourcent3, @NonNull TextView pourcent4,
            @NonNull TextView pourcent5, @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
            @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5, @NonNull AppCompatTextView reload,
            @NonNull RelativeLayout reloadlayout, @NonNull RelativeLayout sondageheader,
            @NonNull ImageView sondageic, @NonNull ConstraintLayout sondageparent,
            @NonNull ConstraintLayout sondagepro, @NonNull TextView textView19, @NonNull TextView textView2,
            @NonNull TextView textView50, @NonNull TextView textView69, @NonNull TextView textView84,
            @NonNull TextView textView85, @NonNull TextView titlep) {
        this.rootView = rootView;
        this.body = body;
        this.choice1 = choice1;
        this.choice2 = choice2;
        this.choice3 = choice3;
        this.choice4 = choice4;
        this.choice5 = choice5;
        this.choiceProgressBar = choiceProgressBar;
        this.constraintLayout = constraintLayout;
        this.contentTextView = contentTextView;
        this.etat = etat;
        this.imageView113 = imageView113;
        this.include = include;
        this.nbvote = nbvote;
        this.noOptions = noOptions;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option3layout = option3layout;
        this.option44 = option44;
        this.option4layout = option4layout;
        this.option5 = option5;
        this.option5layout = option5layout;
        this.pollDetail = pollDetail;
        this.pourcent1 = pourcent1;
        this.pourcent2 = pourcent2;
        this.pourcent3 = pourcent3;
        this.pourcent4 = pourcent4;
        this.pourcent5 = pourcent5;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.progressBar5 = progressBar5;
        this.reload = reload;
        this.reloadlayout = reloadlayout;
        this.sondageheader = sondageheader;
        this.sondageic = sondageic;
        this.sondageparent = sondageparent;
        this.sondagepro = sondagepro;
        this.textView19 = textView19;
        this.textView2 = textView2;
        this.textView50 = textView50;
        this.textView69 = textView69;
        this.textView84 = textView84;
        this.textView85 = textView85;
        this.titlep = titlep;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the top of the inflated tree, the view to hand to a list holder or add to a
        // container; it is the same instance as body.
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the root are not turned into layout
     * parameters, since LayoutInflater needs a parent to build them; the caller's container later
     * applies its own defaults.
     */
    @NonNull
    public static NewsSondageHolderProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsSondageHolderProBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout's own root rather than the
        // parent; a parent, when given, still supplies the layout parameters for that root.
        View root = inflater.inflate(R.layout.news_sondage_holder_pro, parent, false);
        // Attachment happens by hand after inflation; parent must be non-null when attachToParent
        // is true, because addView is called on it directly, and the view is appended as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Shares bind with callers that already hold an inflated view, so both paths resolve
        // children the same way.
        return bind(root);
    }

    /**
     * Resolves children in a fixed order and stops at the first one that is missing, so the error
     * names only that id even when several are absent. It accepts any view whose root is a
     * ConstraintLayout and whose subtree holds all the ids below.
     */
    @NonNull
    public static NewsSondageHolderProBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the root is not a ConstraintLayout, before any
        // child lookup is tried.
        ConstraintLayout body = (ConstraintLayout) rootView;

        // id is reassigned before each lookup so it always holds the id currently being resolved,
        // and each throw passes that value to lookupFailed. findChildViewById searches the root's
        // descendants, not the root itself, and returns the first match in child order, so a
        // duplicated id binds to whichever copy comes first.
        int id = R.id.choice_1;
        // The result is cast to the declared type through generic inference, so a view with the
        // right id but another class, such as a plain TextView where a CardView is expected, fails
        // here with a ClassCastException rather than through lookupFailed.
        CardView choice1 = ViewBindings.findChildViewById(rootView, R.id.choice_1);
        if (choice1 == null)
            throw lookupFailed(rootView, id);

        id = R.id.choice_2;
        CardView choice2 = ViewBindings.findChildViewById(rootView, R.id.choice_2);
        if (choice2 == null)
            throw lookupFailed(rootView, id);

        id = R.id.choice_3;
        CardView choice3 = ViewBindings.findChildViewById(rootView, R.id.choice_3);
        if (choice3 == null)
            throw lookupFailed(rootView, id);

        id = R.id.choice_4;
        CardView choice4 = ViewBindings.findChildViewById(rootView, R.id.choice_4);
        if (choice4 == null)
            throw lookupFailed(rootView, id);

        id = R.id.choice_5;
        CardView choice5 = ViewBindings.findChildViewById(rootView, R.id.choice_5);
        if (choice5 == null)
            throw lookupFailed(rootView, id);

        id = R.id.choice_progress_bar;
        ProgressBar choiceProgressBar = ViewBindings.findChildViewById(rootView, R.id.choice_progress_bar);
        if (choiceProgressBar == null)
            throw lookupFailed(rootView, id);

        id = R.id.constraintLayout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
        if (constraintLayout == null)
            throw lookupFailed(rootView, id);

        id = R.id.contentTextView;
        TextView contentTextView = ViewBindings.findChildViewById(rootView, R.id.contentTextView);
        if (contentTextView == null)
            throw lookupFailed(rootView, id);

        id = R.id.etat;
        TextView etat = ViewBindings.findChildViewById(rootView, R.id.etat);
        if (etat == null)
            throw lookupFailed(rootView, id);

        id = R.id.imageView113;
        ImageView imageView113 = ViewBindings.findChildViewById(rootView, R.id.imageView113);
        if (imageView113 == null)
            throw lookupFailed(rootView, id);

        id = R.id.include;
        // Looked up as a plain View because only its presence is checked here; its typed children
        // are resolved by the header binding.
        View include = ViewBindings.findChildViewById(rootView, R.id.include);
        if (include == null)
            throw lookupFailed(rootView, id);
        // Any exception thrown by the nested bind propagates out of this method, so a header that
        // cannot be bound stops this binding from being created too.
        NewsHeaderHolderBinding binding_include = NewsHeaderHolderBinding.bind(include);

        id = R.id.nbvote;
        TextView nbvote = ViewBindings.findChildViewById(rootView, R.id.nbvote);
        if (nbvote == null)
            throw lookupFailed(rootView, id);

        id = R.id.noOptions;
        ConstraintLayout noOptions = ViewBindings.findChildViewById(rootView, R.id.noOptions);
        if (noOptions == null)
            throw lookupFailed(rootView, id);

        id = R.id.option1;
        AppCompatTextView option1 = ViewBindings.findChildViewById(rootView, R.id.option1);
        if (option1 == null)
            throw lookupFailed(rootView, id);

        id = R.id.option2;
        AppCompatTextView option2 = ViewBindings.findChildViewById(rootView, R.id.option2);
        if (option2 == null)
            throw lookupFailed(rootView, id);

        id = R.id.option3;
        AppCompatTextView option3 = ViewBindings.findChildViewById(rootView, R.id.option3);
        if (option3 == null)
            throw lookupFailed(rootView, id);

        id = R.id.option3layout;
        ConstraintLayout option3layout = ViewBindings.findChildViewById(rootView, R.id.option3layout);
        if (option3layout == null)
            throw lookupFailed(rootView, id);

        id = R.id.option44;
        AppCompatTextView option44 = ViewBindings.findChildViewById(rootView, R.id.option44);
        if (option44 == null)
            throw lookupFailed(rootView, id);

        id = R.id.option4layout;
        ConstraintLayout option4layout = ViewBindings.findChildViewById(rootView, R.id.option4layout);
        if (option4layout == null)
            throw lookupFailed(rootView, id);

        id = R.id.option5;
        AppCompatTextView option5 = ViewBindings.findChildViewById(rootView, R.id.option5);
        if (option5 == null)
            throw lookupFailed(rootView, id);

        id = R.id.option5layout;
        ConstraintLayout option5layout = ViewBindings.findChildViewById(rootView, R.id.option5layout);
        if (option5layout == null)
            throw lookupFailed(rootView, id);

        id = R.id.poll_detail;
        TextView pollDetail = ViewBindings.findChildViewById(rootView, R.id.poll_detail);
        if (pollDetail == null)
            throw lookupFailed(rootView, id);

        id = R.id.pourcent1;
        TextView pourcent1 = ViewBindings.findChildViewById(rootView, R.id.pourcent1);
        if (pourcent1 == null)
            throw lookupFailed(rootView, id);

        id = R.id.pourcent2;
        TextView pourcent2 = ViewBindings.findChildViewById(rootView, R.id.pourcent2);
        if (pourcent2 == null)
            throw lookupFailed(rootView, id);

        id = R.id.pourcent3;
        TextView pourcent3 = ViewBindings.findChildViewById(rootView, R.id.pourcent3);
        if (pourcent3 == null)
            throw lookupFailed(rootView, id);

        id = R.id.pourcent4;
        TextView pourcent4 = ViewBindings.findChildViewById(rootView, R.id.pourcent4);
        if (pourcent4 == null)
            throw lookupFailed(rootView, id);

        id = R.id.pourcent5;
        TextView pourcent5 = ViewBindings.findChildViewById(rootView, R.id.pourcent5);
        if (pourcent5 == null)
            throw lookupFailed(rootView, id);

        id = R.id.progressBar2;
        ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, R.id.progressBar2);
        if (progressBar2 == null)
            throw lookupFailed(rootView, id);

        id = R.id.progressBar3;
        ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, R.id.progressBar3);
        if (progressBar3 == null)
            throw lookupFailed(rootView, id);

        id = R.id.progressBar4;
        ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, R.id.progressBar4);
        if (progressBar4 == null)
            throw lookupFailed(rootView, id);

        id = R.id.progressBar5;
        ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, R.id.progressBar5);
        if (progressBar5 == null)
            throw lookupFailed(rootView, id);

        id = R.id.reload;
        AppCompatTextView reload = ViewBindings.findChildViewById(rootView, R.id.reload);
        if (reload == null)
            throw lookupFailed(rootView, id);

        id = R.id.reloadlayout;
        RelativeLayout reloadlayout = ViewBindings.findChildViewById(rootView, R.id.reloadlayout);
        if (reloadlayout == null)
            throw lookupFailed(rootView, id);

        id = R.id.sondageheader;
        RelativeLayout sondageheader = ViewBindings.findChildViewById(rootView, R.id.sondageheader);
        if (sondageheader == null)
            throw lookupFailed(rootView, id);

        id = R.id.sondageic;
        ImageView sondageic = ViewBindings.findChildViewById(rootView, R.id.sondageic);
        if (sondageic == null)
            throw lookupFailed(rootView, id);

        id = R.id.sondageparent;
        ConstraintLayout sondageparent = ViewBindings.findChildViewById(rootView, R.id.sondageparent);
        if (sondageparent == null)
            throw lookupFailed(rootView, id);

        id = R.id.sondagepro;
        ConstraintLayout sondagepro = ViewBindings.findChildViewById(rootView, R.id.sondagepro);
        if (sondagepro == null)
            throw lookupFailed(rootView, id);

        id = R.id.textView19;
        TextView textView19 = ViewBindings.findChildViewById(rootView, R.id.textView19);
        if (textView19 == null)
            throw lookupFailed(rootView, id);

        id = R.id.textView2;
        TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
        if (textView2 == null)
            throw lookupFailed(rootView, id);

        id = R.id.textView50;
        TextView textView50 = ViewBindings.findChildViewById(rootView, R.id.textView50);
        if (textView50 == null)
            throw lookupFailed(rootView, id);

        id = R.id.textView69;
        TextView textView69 = ViewBindings.findChildViewById(rootView, R.id.textView69);
        if (textView69 == null)
            throw lookupFailed(rootView, id);

        id = R.id.textView84;
        TextView textView84 = ViewBindings.findChildViewById(rootView, R.id.textView84);
        if (textView84 == null)
            throw lookupFailed(rootView, id);

        id = R.id.textView85;
        TextView textView85 = ViewBindings.findChildViewById(rootView, R.id.textView85);
        if (textView85 == null)
            throw lookupFailed(rootView, id);

        // titlep is the last lookup; reaching the constructor call means all 44 child lookups, the
        // header included, succeeded.
        id = R.id.titlep;
        TextView titlep = ViewBindings.findChildViewById(rootView, R.id.titlep);
        if (titlep == null)
            throw lookupFailed(rootView, id);

        // rootView is cast again and passed as the first argument, while body, the same object, is
        // passed second, so both fields point at the root.
        return new NewsSondageHolderProBinding((ConstraintLayout) rootView, body, choice1, choice2, choice3, choice4,
                choice5, choiceProgressBar, constraintLayout, contentTextView, etat, imageView113, binding_include,
                nbvote, noOptions, option1, option2, option3, option3layout, option44, option4layout, option5,
                option5layout, pollDetail, pourcent1, pourcent2, pourcent3, pourcent4, pourcent5, progressBar2,
                progressBar3, progressBar4, progressBar5, reload, reloadlayout, sondageheader, sondageic,
                sondageparent, sondagepro, textView19, textView2, textView50, textView69, textView84, textView85,
                titlep);
    }

    // Builds the exception for a required child view that is missing from the layout.
    @NonNull
    private static NullPointerException lookupFailed(@NonNull View rootView, int id) {
        // getResourceName returns the package:type/entry form, so a missing choice_1 yields a
        // message ending in :id/choice_1. If the id is not a valid resource it throws
        // Resources.NotFoundException instead, and that exception leaves bind in place of the
        // intended one.
        String resourceName = rootView.getResources().getResourceName(id);
        // Returned rather than thrown so that bind can write throw lookupFailed(...), which the
        // compiler treats as ending the branch, keeping each local definitely assigned after its
        // null check.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
