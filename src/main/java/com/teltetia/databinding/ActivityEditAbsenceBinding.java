/*
 * Inflates the activity_edit_absence layout, or wraps a view already inflated from it, and keeps
 * typed references to fifteen of its descendant views so callers need no id lookups of their own.
 * Both inflate overloads finish in bind, and bind is the only caller of the private constructor,
 * so any instance has every field filled with a non-null view. The root RelativeLayout is reached
 * through getRoot.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ActivityEditAbsenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, so it keeps the view
   * bind found for as long as this binding lives.
   */
  @NonNull
  public final RelativeLayout absenceD1Layout;

  @NonNull
  public final Button addAbsenceButton;

  @NonNull
  public final TextView eventDate1MonthTextView;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ScrollView scrollViewComment;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateRegistered;

  @NonNull
  public final TextView textViewReason;

  @NonNull
  public final TextView textViewTitleAbsence;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditAbsenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout absenceD1Layout, @NonNull Button addAbsenceButton,
      @NonNull TextView eventDate1MonthTextView, @NonNull ImageView imageView25,
      @NonNull ImageView imageView26, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout2,
      @NonNull ScrollView scrollViewComment, @NonNull TextView textViewComment,
      @NonNull TextView textViewDate, @NonNull TextView textViewDateRegistered,
      @NonNull TextView textViewReason, @NonNull TextView textViewTitleAbsence,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.absenceD1Layout = absenceD1Layout;
    this.addAbsenceButton = addAbsenceButton;
    this.eventDate1MonthTextView = eventDate1MonthTextView;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.relativeLayout2 = relativeLayout2;
    this.scrollViewComment = scrollViewComment;
    this.textViewComment = textViewComment;
    this.textViewDate = textViewDate;
    this.textViewDateRegistered = textViewDateRegistered;
    this.textViewReason = textViewReason;
    this.textViewTitleAbsence = textViewTitleAbsence;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root
    // element's layout attributes that depend on a parent are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent; the parent is passed only to generate layout parameters, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_edit_absence, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAbsenceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the labelled block past its return, landing on the error path with id still
    // set to the lookup that failed; if progressBar and toolbar were both absent, progressBar is
    // checked first and is the one reported.
    missingId: {
      id = R.id.absenceD1Layout;
      // findChildViewById searches rootView's children, not rootView itself, and gives null when
      // rootView is not a ViewGroup, so such a root fails at this first lookup.
      RelativeLayout absenceD1Layout = ViewBindings.findChildViewById(rootView, id);
      if (absenceD1Layout == null) {
        break missingId;
      }

      id = R.id.addAbsenceButton;
      Button addAbsenceButton = ViewBindings.findChildViewById(rootView, id);
      if (addAbsenceButton == null) {
        break missingId;
      }

      id = R.id.eventDate1MonthTextView;
      TextView eventDate1MonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDate1MonthTextView == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.scrollView_comment;
      ScrollView scrollViewComment = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewComment == null) {
        break missingId;
      }

      // Ids written with underscores, such as textView_comment, are bound to camel-case fields;
      // the lookup uses the id itself.
      id = R.id.textView_comment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_date_registered;
      TextView textViewDateRegistered = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateRegistered == null) {
        break missingId;
      }

      id = R.id.textView_reason;
      TextView textViewReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewReason == null) {
        break missingId;
      }

      id = R.id.textView_title_absence;
      TextView textViewTitleAbsence = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleAbsence == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all children are found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing view.
      return new ActivityEditAbsenceBinding((RelativeLayout) rootView, absenceD1Layout,
          addAbsenceButton, eventDate1MonthTextView, imageView25, imageView26, mainLayout,
          progressBar, relativeLayout2, scrollViewComment, textViewComment, textViewDate,
          textViewDateRegistered, textViewReason, textViewTitleAbsence, toolbar);
    }
    // getResourceName turns the numeric id into its readable resource name so the message points
    // at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
