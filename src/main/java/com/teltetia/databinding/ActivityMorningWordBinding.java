/*
 * Wraps the views of the activity_morning_word layout in one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Callers either go through inflate,
 * which builds the view tree and passes its root to bind, or call bind directly on a tree they
 * already hold. bind looks up each of the 49 required children by id in a fixed order and builds
 * the object only when every lookup succeeds. The first id that is absent ends the search with a
 * NullPointerException that names that id. Once built, the object keeps only final references and
 * no other state.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.teltetia.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * therefore non-null and points at a view inside the tree held by rootView. The references are
 * final, so re-inflating the layout needs a new binding object.
 */
public final class ActivityMorningWordBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ScrollView before storing it here, so the top element of
   * the layout must be a ScrollView. Any other top element makes bind fail with a
   * ClassCastException after all the child lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView arrival;

  @NonNull
  public final RelativeLayout arrivalLayout;

  @NonNull
  public final TextView departure;

  @NonNull
  public final RelativeLayout departureLayout;

  @NonNull
  public final TextView food;

  @NonNull
  public final MaterialCardView food0Card;

  @NonNull
  public final MaterialTextView food0Text;

  @NonNull
  public final ImageView food1;

  @NonNull
  public final MaterialCardView food1Card;

  @NonNull
  public final MaterialTextView food1Text;

  @NonNull
  public final ImageView food2;

  @NonNull
  public final MaterialCardView food2Card;

  @NonNull
  public final MaterialTextView food2Text;

  @NonNull
  public final ImageView food3;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconComment;

  @NonNull
  public final ImageView iconSeek;

  @NonNull
  public final ImageView iconmood;

  @NonNull
  public final ImageView iconnight;

  @NonNull
  public final TextView mood;

  /**
   * This card is a plain CardView, while the other card fields are MaterialCardView. Each field's
   * type must match the class of the view with that id in the layout. The generic lookup result is
   * cast at the assignment in bind, so a mismatch fails there with a ClassCastException.
   */
  @NonNull
  public final CardView mood0Card;

  @NonNull
  public final MaterialTextView mood0Text;

  @NonNull
  public final ImageView mood1;

  @NonNull
  public final MaterialCardView mood1Card;

  @NonNull
  public final MaterialTextView mood1Text;

  @NonNull
  public final ImageView mood2;

  @NonNull
  public final MaterialCardView mood2Card;

  @NonNull
  public final MaterialTextView mood2Text;

  @NonNull
  public final ImageView mood3;

  @NonNull
  public final TextView night;

  @NonNull
  public final ImageView night1;

  @NonNull
  public final ImageView night2;

  @NonNull
  public final ImageView night3;

  @NonNull
  public final TextView note;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final CardView pointage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView seek;

  @NonNull
  public final TextView seekInfos;

  @NonNull
  public final TextView seekTitle;

  @NonNull
  public final MaterialCardView sleep0Card;

  @NonNull
  public final MaterialTextView sleep0Text;

  @NonNull
  public final MaterialCardView sleep1Card;

  @NonNull
  public final MaterialTextView sleep1Text;

  @NonNull
  public final MaterialCardView sleep2Card;

  @NonNull
  public final MaterialTextView sleep2Text;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root and all 49 children in the same order bind looked them up, and only stores
   * them. Parameter order matters only for matching this list to the arguments in bind, since many
   * neighbours share a type and a swap would compile without error.
   */
  private ActivityMorningWordBinding(@NonNull ScrollView rootView, @NonNull TextView arrival,
      @NonNull RelativeLayout arrivalLayout, @NonNull TextView departure,
      @NonNull RelativeLayout departureLayout, @NonNull TextView food,
      @NonNull MaterialCardView food0Card, @NonNull MaterialTextView food0Text,
      @NonNull ImageView food1, @NonNull MaterialCardView food1Card,
      @NonNull MaterialTextView food1Text, @NonNull ImageView food2,
      @NonNull MaterialCardView food2Card, @NonNull MaterialTextView food2Text,
      @NonNull ImageView food3, @NonNull ImageView icon, @NonNull ImageView iconComment,
      @NonNull ImageView iconSeek, @NonNull ImageView iconmood, @NonNull ImageView iconnight,
      @NonNull TextView mood, @NonNull CardView mood0Card, @NonNull MaterialTextView mood0Text,
      @NonNull ImageView mood1, @NonNull MaterialCardView mood1Card,
      @NonNull MaterialTextView mood1Text, @NonNull ImageView mood2,
      @NonNull MaterialCardView mood2Card, @NonNull MaterialTextView mood2Text,
      @NonNull ImageView mood3, @NonNull TextView night, @NonNull ImageView night1,
      @NonNull ImageView night2, @NonNull ImageView night3, @NonNull TextView note,
      @NonNull EditText noteEdit, @NonNull CardView pointage, @NonNull ProgressBar progress,
      @NonNull TextView seek, @NonNull TextView seekInfos, @NonNull TextView seekTitle,
      @NonNull MaterialCardView sleep0Card, @NonNull MaterialTextView sleep0Text,
      @NonNull MaterialCardView sleep1Card, @NonNull MaterialTextView sleep1Text,
      @NonNull MaterialCardView sleep2Card, @NonNull MaterialTextView sleep2Text,
      @NonNull SwitchCompat switch2, @NonNull TextView title, @NonNull Toolbar toolbar) {
    // Plain assignments with no checks; non-null values come from the checks already done in bind.
    this.rootView = rootView;
    this.arrival = arrival;
    this.arrivalLayout = arrivalLayout;
    this.departure = departure;
    this.departureLayout = departureLayout;
    this.food = food;
    this.food0Card = food0Card;
    this.food0Text = food0Text;
    this.food1 = food1;
    this.food1Card = food1Card;
    this.food1Text = food1Text;
    this.food2 = food2;
    this.food2Card = food2Card;
    this.food2Text = food2Text;
    this.food3 = food3;
    this.icon = icon;
    this.iconComment = iconComment;
    this.iconSeek = iconSeek;
    this.iconmood = iconmood;
    this.iconnight = iconnight;
    this.mood = mood;
    this.mood0Card = mood0Card;
    this.mood0Text = mood0Text;
    this.mood1 = mood1;
    this.mood1Card = mood1Card;
    this.mood1Text = mood1Text;
    this.mood2 = mood2;
    this.mood2Card = mood2Card;
    this.mood2Text = mood2Text;
    this.mood3 = mood3;
    this.night = night;
    this.night1 = night1;
    this.night2 = night2;
    this.night3 = night3;
    this.note = note;
    this.noteEdit = noteEdit;
    this.pointage = pointage;
    this.progress = progress;
    this.seek = seek;
    this.seekInfos = seekInfos;
    this.seekTitle = seekTitle;
    this.sleep0Card = sleep0Card;
    this.sleep0Text = sleep0Text;
    this.sleep1Card = sleep1Card;
    this.sleep1Text = sleep1Text;
    this.sleep2Card = sleep2Card;
    this.sleep2Text = sleep2Text;
    this.switch2 = switch2;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ScrollView on every call. This is the view a caller passes to setContentView
   * or adds to a parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The root therefore gets no layout parameters
   * from a container, and the caller decides where to place it.
   */
  @NonNull
  public static ActivityMorningWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used only to build the root's layout parameters, and attaching is a
   * separate step. The result is always produced by bind, so a layout missing any required id
   * fails here too.
   */
  @NonNull
  public static ActivityMorningWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that inflate returns the root of the new layout
    // itself. With true it would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_morning_word, parent, false);
    // Attaching happens before bind. A bind failure therefore still leaves the new view added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is handed on unchanged, and all id checks and the ScrollView cast happen
    // in bind.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that already exists, without inflating anything. Lookups run one
   * after another, and each result is kept in a local variable until the final constructor call.
   * For example, if the tree has arrival but lacks arrival_layout, the second lookup returns null
   * and the method throws naming arrival_layout; none of the later ids are searched.
   */
  @NonNull
  public static ActivityMorningWordBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. After a break it still holds the id that
    // failed, which is what the error message reports.
    int id;
    // A labelled block lets each failed check jump straight to the error code below with one
    // break. The normal path leaves the block only through its return statement.
    missingId: {
      // id is assigned before the lookup, never after, so the value seen after a break belongs to
      // the view that was not found.
      id = R.id.arrival;
      // Searches the views beneath rootView for this id and returns null when none matches. The
      // result is cast to the local variable's type.
      TextView arrival = ViewBindings.findChildViewById(rootView, id);
      // Each null check follows its own lookup immediately, so the first missing view stops the
      // search.
      if (arrival == null) {
        break missingId;
      }

      id = R.id.arrival_layout;
      RelativeLayout arrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R.id.departure;
      TextView departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.departure_layout;
      RelativeLayout departureLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureLayout == null) {
        break missingId;
      }

      // The food group is looked up in layout order: the label, then three card and text pairs,
      // with the image views between them.
      id = R.id.food;
      TextView food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.food_0_card;
      MaterialCardView food0Card = ViewBindings.findChildViewById(rootView, id);
      if (food0Card == null) {
        break missingId;
      }

      id = R.id.food_0_text;
      MaterialTextView food0Text = ViewBindings.findChildViewById(rootView, id);
      if (food0Text == null) {
        break missingId;
      }

      id = R.id.food1;
      ImageView food1 = ViewBindings.findChildViewById(rootView, id);
      if (food1 == null) {
        break missingId;
      }

      id = R.id.food_1_card;
      MaterialCardView food1Card = ViewBindings.findChildViewById(rootView, id);
      if (food1Card == null) {
        break missingId;
      }

      id = R.id.food_1_text;
      MaterialTextView food1Text = ViewBindings.findChildViewById(rootView, id);
      if (food1Text == null) {
        break missingId;
      }

      id = R.id.food2;
      ImageView food2 = ViewBindings.findChildViewById(rootView, id);
      if (food2 == null) {
        break missingId;
      }

      id = R.id.food_2_card;
      MaterialCardView food2Card = ViewBindings.findChildViewById(rootView, id);
      if (food2Card == null) {
        break missingId;
      }

      id = R.id.food_2_text;
      MaterialTextView food2Text = ViewBindings.findChildViewById(rootView, id);
      if (food2Text == null) {
        break missingId;
      }

      id = R.id.food3;
      ImageView food3 = ViewBindings.findChildViewById(rootView, id);
      if (food3 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconComment;
      ImageView iconComment = ViewBindings.findChildViewById(rootView, id);
      if (iconComment == null) {
        break missingId;
      }

      id = R.id.iconSeek;
      ImageView iconSeek = ViewBindings.findChildViewById(rootView, id);
      if (iconSeek == null) {
        break missingId;
      }

      id = R.id.iconmood;
      ImageView iconmood = ViewBindings.findChildViewById(rootView, id);
      if (iconmood == null) {
        break missingId;
      }

      id = R.id.iconnight;
      ImageView iconnight = ViewBindings.findChildViewById(rootView, id);
      if (iconnight == null) {
        break missingId;
      }

      // The mood group has the same shape as the food group, except that mood_0_card is read as a
      // CardView.
      id = R.id.mood;
      TextView mood = ViewBindings.findChildViewById(rootView, id);
      if (mood == null) {
        break missingId;
      }

      id = R.id.mood_0_card;
      CardView mood0Card = ViewBindings.findChildViewById(rootView, id);
      if (mood0Card == null) {
        break missingId;
      }

      id = R.id.mood_0_text;
      MaterialTextView mood0Text = ViewBindings.findChildViewById(rootView, id);
      if (mood0Text == null) {
        break missingId;
      }

      id = R.id.mood1;
      ImageView mood1 = ViewBindings.findChildViewById(rootView, id);
      if (mood1 == null) {
        break missingId;
      }

      id = R.id.mood_1_card;
      MaterialCardView mood1Card = ViewBindings.findChildViewById(rootView, id);
      if (mood1Card == null) {
        break missingId;
      }

      id = R.id.mood_1_text;
      MaterialTextView mood1Text = ViewBindings.findChildViewById(rootView, id);
      if (mood1Text == null) {
        break missingId;
      }

      id = R.id.mood2;
      ImageView mood2 = ViewBindings.findChildViewById(rootView, id);
      if (mood2 == null) {
        break missingId;
      }

      id = R.id.mood_2_card;
      MaterialCardView mood2Card = ViewBindings.findChildViewById(rootView, id);
      if (mood2Card == null) {
        break missingId;
      }

      id = R.id.mood_2_text;
      MaterialTextView mood2Text = ViewBindings.findChildViewById(rootView, id);
      if (mood2Text == null) {
        break missingId;
      }

      id = R.id.mood3;
      ImageView mood3 = ViewBindings.findChildViewById(rootView, id);
      if (mood3 == null) {
        break missingId;
      }

      id = R.id.night;
      TextView night = ViewBindings.findChildViewById(rootView, id);
      if (night == null) {
        break missingId;
      }

      id = R.id.night1;
      ImageView night1 = ViewBindings.findChildViewById(rootView, id);
      if (night1 == null) {
        break missingId;
      }

      id = R.id.night2;
      ImageView night2 = ViewBindings.findChildViewById(rootView, id);
      if (night2 == null) {
        break missingId;
      }

      id = R.id.night3;
      ImageView night3 = ViewBindings.findChildViewById(rootView, id);
      if (night3 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.noteEdit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.pointage;
      CardView pointage = ViewBindings.findChildViewById(rootView, id);
      if (pointage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seek;
      TextView seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.seekInfos;
      TextView seekInfos = ViewBindings.findChildViewById(rootView, id);
      if (seekInfos == null) {
        break missingId;
      }

      id = R.id.seekTitle;
      TextView seekTitle = ViewBindings.findChildViewById(rootView, id);
      if (seekTitle == null) {
        break missingId;
      }

      // The sleep group holds only card and text pairs and has no separate image views.
      id = R.id.sleep_0_card;
      MaterialCardView sleep0Card = ViewBindings.findChildViewById(rootView, id);
      if (sleep0Card == null) {
        break missingId;
      }

      id = R.id.sleep_0_text;
      MaterialTextView sleep0Text = ViewBindings.findChildViewById(rootView, id);
      if (sleep0Text == null) {
        break missingId;
      }

      id = R.id.sleep_1_card;
      MaterialCardView sleep1Card = ViewBindings.findChildViewById(rootView, id);
      if (sleep1Card == null) {
        break missingId;
      }

      id = R.id.sleep_1_text;
      MaterialTextView sleep1Text = ViewBindings.findChildViewById(rootView, id);
      if (sleep1Text == null) {
        break missingId;
      }

      id = R.id.sleep_2_card;
      MaterialCardView sleep2Card = ViewBindings.findChildViewById(rootView, id);
      if (sleep2Card == null) {
        break missingId;
      }

      id = R.id.sleep_2_text;
      MaterialTextView sleep2Text = ViewBindings.findChildViewById(rootView, id);
      if (sleep2Text == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every field of the binding will be
      // non-null.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor is reached only when all 49 lookups have returned a view. The root cast
      // here is the one remaining way bind can fail after that point.
      return new ActivityMorningWordBinding((ScrollView) rootView, arrival, arrivalLayout,
          departure, departureLayout, food, food0Card, food0Text, food1, food1Card, food1Text,
          food2, food2Card, food2Text, food3, icon, iconComment, iconSeek, iconmood, iconnight,
          mood, mood0Card, mood0Text, mood1, mood1Card, mood1Text, mood2, mood2Card, mood2Text,
          mood3, night, night1, night2, night3, note, noteEdit, pointage, progress, seek, seekInfos,
          seekTitle, sleep0Card, sleep0Text, sleep1Card, sleep1Text, sleep2Card, sleep2Text,
          switch2, title, toolbar);
    }
    // Turns the numeric id into its resource name so the message names the view that is missing
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised, so callers see an absent required view as a null-type
    // failure at bind time instead of a later null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
