/*
 * Holds direct references to the views of the absence_cell layout, so callers can reach them
 * without further lookups. Callers get an instance in one of two ways: inflate builds
 * R.layout.absence_cell and hands its root to bind, or bind is called on a view tree that is
 * already inflated. bind finds ten views by ID in a fixed order and passes them to the private
 * constructor, which stores them in final fields, so each field of a returned instance is
 * non-null. If any ID is absent, no instance is built and a NullPointerException naming that ID is
 * thrown.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class AbsenceCellBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to RelativeLayout; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardViewAbsence;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageViewShadow;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateMonth;

  @NonNull
  public final TextView textViewNameChildren;

  @NonNull
  public final TextView textViewReason;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private AbsenceCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardViewAbsence, @NonNull ImageView deleteButton,
      @NonNull ImageView imageView25, @NonNull ImageView imageView26, @NonNull ImageView imageView30,
      @NonNull ImageView imageViewShadow, @NonNull TextView textViewDate,
      @NonNull TextView textViewDateMonth, @NonNull TextView textViewNameChildren,
      @NonNull TextView textViewReason) {
    this.rootView = rootView;
    this.cardViewAbsence = cardViewAbsence;
    this.deleteButton = deleteButton;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imageView30 = imageView30;
    this.imageViewShadow = imageViewShadow;
    this.textViewDate = textViewDate;
    this.textViewDateMonth = textViewDateMonth;
    this.textViewNameChildren = textViewNameChildren;
    this.textViewReason = textViewReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to apply to. The
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AbsenceCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbsenceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so it returns the layout's own root rather than
    // the parent. The parent is still passed so that the root's layout_ attributes become
    // LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.absence_cell, parent, false);
    // Attaching needs a non-null parent; passing null with true makes this addView call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsenceCellBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // The first null in this order decides the error. If deleteButton and textView_reason are both
    // absent, the message names only deleteButton.
    missingId: {
      id = R.id.cardView_absence;
      // Each cast assumes the view under that ID has the declared class. A view of another class
      // throws ClassCastException here instead of the NullPointerException below.
      RelativeLayout cardViewAbsence = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardViewAbsence == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView_shadow;
      ImageView imageViewShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_date_month;
      TextView textViewDateMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDateMonth == null) {
        break missingId;
      }

      id = R.id.textView_name_children;
      TextView textViewNameChildren = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNameChildren == null) {
        break missingId;
      }

      id = R.id.textView_reason;
      TextView textViewReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReason == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. The root itself must be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new AbsenceCellBinding((RelativeLayout) rootView, cardViewAbsence, deleteButton,
          imageView25, imageView26, imageView30, imageViewShadow, textViewDate, textViewDateMonth,
          textViewNameChildren, textViewReason);
    }
    // id still holds the ID whose lookup failed, and getResourceName renders it as
    // package:type/entry, for example com.teltetia:id/textView_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
