/*
 * Holds direct references to the child views of one inflated layout, which include five
 * SmoothCheckBox views, several CardView containers and text views. inflate creates the layout,
 * optionally attaches it by hand, and hands the root to bind; callers with an existing root call
 * bind directly. bind finds each required child in a fixed order, throws NullPointerException
 * naming the first one missing, and only then calls the private constructor. Every public field of
 * a returned instance is therefore final and non-null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

import droidninja.filepicker.views.SmoothCheckBox;

/**
 * Instances come only from bind and hold nothing but the view references found there.
 */
public final class NewsSondageItemParentBinding implements ViewBinding {
  /**
   * Same view as sondageparent, since bind derives both from the one root argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmoothCheckBox checkBox1;

  @NonNull
  public final SmoothCheckBox checkBox2;

  @NonNull
  public final SmoothCheckBox checkBox3;

  @NonNull
  public final SmoothCheckBox checkBox4;

  @NonNull
  public final SmoothCheckBox checkBox5;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView option2p;

  @NonNull
  public final CardView option3p;

  @NonNull
  public final CardView option4;

  @NonNull
  public final CardView option5;

  @NonNull
  public final CardView parentCardChoice1;

  @NonNull
  public final LinearLayout parentlayout;

  @NonNull
  public final TextView prop1;

  @NonNull
  public final TextView prop2;

  @NonNull
  public final TextView prop3;

  @NonNull
  public final TextView prop4;

  @NonNull
  public final TextView prop5;

  @NonNull
  public final RelativeLayout sondageheader;

  @NonNull
  public final ImageView sondageic;

  @NonNull
  public final ConstraintLayout sondageparent;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView titlep;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is checked again here.
   */
  private NewsSondageItemParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothCheckBox checkBox1, @NonNull SmoothCheckBox checkBox2,
      @NonNull SmoothCheckBox checkBox3, @NonNull SmoothCheckBox checkBox4,
      @NonNull SmoothCheckBox checkBox5, @NonNull ConstraintLayout constraintLayout,
      @NonNull CardView option2p, @NonNull CardView option3p, @NonNull CardView option4,
      @NonNull CardView option5, @NonNull CardView parentCardChoice1,
      @NonNull LinearLayout parentlayout, @NonNull TextView prop1, @NonNull TextView prop2,
      @NonNull TextView prop3, @NonNull TextView prop4, @NonNull TextView prop5,
      @NonNull RelativeLayout sondageheader, @NonNull ImageView sondageic,
      @NonNull ConstraintLayout sondageparent, @NonNull TextView textView92,
      @NonNull TextView textView93, @NonNull TextView textView94, @NonNull TextView textView95,
      @NonNull TextView textView96, @NonNull TextView titlep) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.constraintLayout = constraintLayout;
    this.option2p = option2p;
    this.option3p = option3p;
    this.option4 = option4;
    this.option5 = option5;
    this.parentCardChoice1 = parentCardChoice1;
    this.parentlayout = parentlayout;
    this.prop1 = prop1;
    this.prop2 = prop2;
    this.prop3 = prop3;
    this.prop4 = prop4;
    this.prop5 = prop5;
    this.sondageheader = sondageheader;
    this.sondageic = sondageic;
    this.sondageparent = sondageparent;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.titlep = titlep;
  }

  /**
   * Returns the view bind was given, already narrowed to ConstraintLayout when the binding was
   * built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a container.
   */
  @NonNull
  public static NewsSondageItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSondageItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent only shapes the root's layout
    // parameters, and the attach itself happens below.
    View root = inflater.inflate(R.layout.news_sondage_item_parent, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSondageItemParentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break from any lookup jumps past the return to the throw at the end. Falling through to
    // the return means all children were found.
    missingId: {
      // id tracks the lookup in progress. For example, if checkBox1 to checkBox4 are found and
      // checkBox5 is not, the block is left with id holding the checkBox5 ID.
      id = R.id.checkBox1;
      SmoothCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      SmoothCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      SmoothCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      SmoothCheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      SmoothCheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.option2p;
      // The variable's type fixes the expected class: a view with this ID that is not a CardView
      // fails with ClassCastException at this assignment rather than being treated as missing.
      CardView option2p = ViewBindings.findChildViewById(rootView, id);
      if (option2p == null) {
        break missingId;
      }

      id = R.id.option3p;
      CardView option3p = ViewBindings.findChildViewById(rootView, id);
      if (option3p == null) {
        break missingId;
      }

      id = R.id.option4;
      CardView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option5;
      CardView option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.parent_card_choice_1;
      CardView parentCardChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (parentCardChoice1 == null) {
        break missingId;
      }

      id = R.id.parentlayout;
      LinearLayout parentlayout = ViewBindings.findChildViewById(rootView, id);
      if (parentlayout == null) {
        break missingId;
      }

      id = R.id.prop1;
      TextView prop1 = ViewBindings.findChildViewById(rootView, id);
      if (prop1 == null) {
        break missingId;
      }

      id = R.id.prop2;
      TextView prop2 = ViewBindings.findChildViewById(rootView, id);
      if (prop2 == null) {
        break missingId;
      }

      id = R.id.prop3;
      TextView prop3 = ViewBindings.findChildViewById(rootView, id);
      if (prop3 == null) {
        break missingId;
      }

      id = R.id.prop4;
      TextView prop4 = ViewBindings.findChildViewById(rootView, id);
      if (prop4 == null) {
        break missingId;
      }

      id = R.id.prop5;
      TextView prop5 = ViewBindings.findChildViewById(rootView, id);
      if (prop5 == null) {
        break missingId;
      }

      id = R.id.sondageheader;
      RelativeLayout sondageheader = ViewBindings.findChildViewById(rootView, id);
      if (sondageheader == null) {
        break missingId;
      }

      id = R.id.sondageic;
      ImageView sondageic = ViewBindings.findChildViewById(rootView, id);
      if (sondageic == null) {
        break missingId;
      }

      // The root is used as-is instead of being searched for among its children. A root that is
      // not a ConstraintLayout fails this cast, but only if none of the earlier lookups has
      // already broken out.
      ConstraintLayout sondageparent = (ConstraintLayout) rootView;

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.titlep;
      TextView titlep = ViewBindings.findChildViewById(rootView, id);
      if (titlep == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each constructor argument is non-null.
      return new NewsSondageItemParentBinding((ConstraintLayout) rootView, checkBox1, checkBox2,
          checkBox3, checkBox4, checkBox5, constraintLayout, option2p, option3p, option4, option5,
          parentCardChoice1, parentlayout, prop1, prop2, prop3, prop4, prop5, sondageheader,
          sondageic, sondageparent, textView92, textView93, textView94, textView95, textView96,
          titlep);
    }
    // Converts the failing numeric ID into its package, type and entry name for the message. An ID
    // with no such resource makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
