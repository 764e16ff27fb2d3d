/*
 * Inflates the activity_edit_extra_day layout, or wraps a view already inflated from it, and keeps
 * typed references to fourteen of its descendant views under a RelativeLayout root. The inflate
 * overloads both end in bind, which checks each view before calling the private constructor, so a
 * returned binding never holds a null view.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ActivityEditExtraDayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addExtraDayButton;

  @NonNull
  public final Button buttonStatus;

  @NonNull
  public final TextView eventDate1MonthTextView;

  @NonNull
  public final RelativeLayout extraDayD1Layout;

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
  public final TextView textViewBilling;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateRegistered;

  @NonNull
  public final TextView textViewTitleExtraDay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments arrive in bind's lookup order and are stored as is; each public field is final and
   * keeps its view for the binding's lifetime.
   */
  private ActivityEditExtraDayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addExtraDayButton, @NonNull Button buttonStatus,
      @NonNull TextView eventDate1MonthTextView, @NonNull RelativeLayout extraDayD1Layout,
      @NonNull ImageView imageView25, @NonNull ImageView imageView26,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView textViewBilling,
      @NonNull TextView textViewDate, @NonNull TextView textViewDateRegistered,
      @NonNull TextView textViewTitleExtraDay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addExtraDayButton = addExtraDayButton;
    this.buttonStatus = buttonStatus;
    this.eventDate1MonthTextView = eventDate1MonthTextView;
    this.extraDayD1Layout = extraDayD1Layout;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.relativeLayout2 = relativeLayout2;
    this.textViewBilling = textViewBilling;
    this.textViewDate = textViewDate;
    this.textViewDateRegistered = textViewDateRegistered;
    this.textViewTitleExtraDay = textViewTitleExtraDay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditExtraDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller gets a detached root without
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditExtraDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind requires; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_extra_day, parent, false);
    if (attachToParent) {
      // Attached manually after inflation, so the returned binding wraps the same root either way;
      // a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditExtraDayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving the block with break skips the return and jumps to the error lines, where id names
    // the failed lookup; if both button_status and toolbar are absent, button_status is reported
    // since it is checked second and toolbar last.
    missingId: {
      id = R.id.addExtraDayButton;
      // The search covers rootView's children and their descendants but not rootView itself; a
      // view with this id that is not a Button fails with ClassCastException at this assignment.
      Button addExtraDayButton = ViewBindings.findChildViewById(rootView, id);
      if (addExtraDayButton == null) {
        break missingId;
      }

      // The id button_status maps to the field buttonStatus; likewise textView_billing and
      // textView_title_extraDay map to camel-case fields below.
      id = R.id.button_status;
      Button buttonStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonStatus == null) {
        break missingId;
      }

      id = R.id.eventDate1MonthTextView;
      TextView eventDate1MonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDate1MonthTextView == null) {
        break missingId;
      }

      id = R.id.extraDayD1Layout;
      RelativeLayout extraDayD1Layout = ViewBindings.findChildViewById(rootView, id);
      if (extraDayD1Layout == null) {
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

      id = R.id.textView_billing;
      TextView textViewBilling = ViewBindings.findChildViewById(rootView, id);
      if (textViewBilling == null) {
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

      id = R.id.textView_title_extraDay;
      TextView textViewTitleExtraDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleExtraDay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root after all fourteen lookups means a non-RelativeLayout root with every
      // child present throws ClassCastException here.
      return new ActivityEditExtraDayBinding((RelativeLayout) rootView, addExtraDayButton,
          buttonStatus, eventDate1MonthTextView, extraDayD1Layout, imageView25, imageView26,
          mainLayout, progressBar, relativeLayout2, textViewBilling, textViewDate,
          textViewDateRegistered, textViewTitleExtraDay, toolbar);
    }
    // The numeric id is turned into its resource name so the NullPointerException message
    // identifies the layout view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
