/*
 * Binds the item_poll_choice layout, whose CardView root holds a ProgressBar and three text views.
 * inflate produces the root, and bind checks the four children in a fixed order, building the
 * binding only when all are found. The first missing one ends bind with a NullPointerException
 * naming its ID. The card field and getRoot return the same CardView.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ItemPollChoiceBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ProgressBar choiceProgressBar;

    @NonNull
    public final TextView choiceRow;

    @NonNull
    public final AppCompatTextView choiceValue;

    @NonNull
    public final TextView pourcentChoice;

    private ItemPollChoiceBinding(@NonNull CardView rootView, @NonNull CardView card,
            @NonNull ProgressBar choiceProgressBar, @NonNull TextView choiceRow,
            @NonNull AppCompatTextView choiceValue, @NonNull TextView pourcentChoice) {
        this.rootView = rootView;
        this.card = card;
        this.choiceProgressBar = choiceProgressBar;
        this.choiceRow = choiceRow;
        this.choiceValue = choiceValue;
        this.pourcentChoice = pourcentChoice;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPollChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPollChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because attaching during inflation would return parent rather than
        // the CardView root that bind needs; addView below does the attaching and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_poll_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPollChoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // card is the root itself, taken by cast because findChildViewById searches only below
            // the root. No id has been set before this step, so a non-CardView root fails with
            // ClassCastException rather than with the missing-ID message.
            CardView card = (CardView) rootView;

            id = R.id.choice_progress_bar;
            ProgressBar choiceProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (choiceProgressBar == null) {
                break missingId;
            }

            id = R.id.choice_row;
            TextView choiceRow = ViewBindings.findChildViewById(rootView, id);
            if (choiceRow == null) {
                break missingId;
            }

            id = R.id.choice_value;
            // choiceValue must be an AppCompatTextView or a subclass; any other TextView under
            // choice_value fails the typed assignment with ClassCastException.
            AppCompatTextView choiceValue = ViewBindings.findChildViewById(rootView, id);
            if (choiceValue == null) {
                break missingId;
            }

            id = R.id.pourcent_choice;
            TextView pourcentChoice = ViewBindings.findChildViewById(rootView, id);
            if (pourcentChoice == null) {
                break missingId;
            }

            return new ItemPollChoiceBinding((CardView) rootView, card, choiceProgressBar,
                    choiceRow, choiceValue, pourcentChoice);
        }
        // id holds the last ID tried, so if the progress bar was found but the row was not, it is
        // R.id.choice_row and the message names choice_row.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
