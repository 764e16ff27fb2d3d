package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/** Binding for R.layout.activity_event: its root and each child view with an id. */
public final class ActivityEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addEventButton;

  @NonNull
  public final LinearLayout alertEventLayout;

  @NonNull
  public final TextView alertEventTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageView eventArrowImageView;

  @NonNull
  public final LinearLayout eventD1Layout;

  @NonNull
  public final LinearLayout eventD2Layout;

  @NonNull
  public final TextView eventDate1DayTextView;

  @NonNull
  public final TextView eventDate1MonthTextView;

  @NonNull
  public final TextView eventDate1NumberTextView;

  @NonNull
  public final TextView eventDate2DayTextView;

  @NonNull
  public final TextView eventDate2MonthTextView;

  @NonNull
  public final TextView eventDate2NumberTextView;

  @NonNull
  public final TextView eventDescriptionTextView;

  @NonNull
  public final TextView eventTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind(), after every view has been found non-null.
   */
  private ActivityEventBinding(@NonNull RelativeLayout rootView, @NonNull Button addEventButton, @NonNull LinearLayout alertEventLayout, @NonNull TextView alertEventTextView, @NonNull TextView durationTextView, @NonNull ImageView eventArrowImageView, @NonNull LinearLayout eventD1Layout, @NonNull LinearLayout eventD2Layout, @NonNull TextView eventDate1DayTextView, @NonNull TextView eventDate1MonthTextView, @NonNull TextView eventDate1NumberTextView, @NonNull TextView eventDate2DayTextView, @NonNull TextView eventDate2MonthTextView, @NonNull TextView eventDate2NumberTextView, @NonNull TextView eventDescriptionTextView, @NonNull TextView eventTitleTextView, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addEventButton = addEventButton;
    this.alertEventLayout = alertEventLayout;
    this.alertEventTextView = alertEventTextView;
    this.durationTextView = durationTextView;
    this.eventArrowImageView = eventArrowImageView;
    this.eventD1Layout = eventD1Layout;
    this.eventD2Layout = eventD2Layout;
    this.eventDate1DayTextView = eventDate1DayTextView;
    this.eventDate1MonthTextView = eventDate1MonthTextView;
    this.eventDate1NumberTextView = eventDate1NumberTextView;
    this.eventDate2DayTextView = eventDate2DayTextView;
    this.eventDate2MonthTextView = eventDate2MonthTextView;
    this.eventDate2NumberTextView = eventDate2NumberTextView;
    this.eventDescriptionTextView = eventDescriptionTextView;
    this.eventTitleTextView = eventTitleTextView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the layout's own root and not the
    // parent. The root is attached by hand below.
    View root = inflater.inflate(R.layout.activity_event, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup. A break therefore leaves id on the first missing
    // view, and only that one is reported.
    missingId: {
      id = R.id.addEventButton;
      // findChildViewById looks only among rootView's descendants, so an id on the root itself is
      // never found.
      Button addEventButton = ViewBindings.findChildViewById(rootView, id);
      if (addEventButton == null) {
        break missingId;
      }

      id = R.id.alertEventLayout;
      LinearLayout alertEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertEventLayout == null) {
        break missingId;
      }

      id = R.id.alertEventTextView;
      TextView alertEventTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertEventTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.eventArrowImageView;
      ImageView eventArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventArrowImageView == null) {
        break missingId;
      }

      // Both date blocks are required; a layout lacking either cannot be bound, even if it is
      // never shown.
      id = R.id.eventD1Layout;
      LinearLayout eventD1Layout = ViewBindings.findChildViewById(rootView, id);
      if (eventD1Layout == null) {
        break missingId;
      }

      id = R.id.eventD2Layout;
      LinearLayout eventD2Layout = ViewBindings.findChildViewById(rootView, id);
      if (eventD2Layout == null) {
        break missingId;
      }

      id = R.id.eventDate1DayTextView;
      TextView eventDate1DayTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDate1DayTextView == null) {
        break missingId;
      }

      id = R.id.eventDate1MonthTextView;
      TextView eventDate1MonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDate1MonthTextView == null) {
        break missingId;
      }

      id = R.id.eventDate1NumberTextView;
      TextView eventDate1NumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDate1NumberTextView == null) {
        break missingId;
      }

      id = R.id.eventDate2DayTextView;
      TextView eventDate2DayTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDate2DayTextView == null) {
        break missingId;
      }

      id = R.id.eventDate2MonthTextView;
      TextView eventDate2MonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDate2MonthTextView == null) {
        break missingId;
      }

      id = R.id.eventDate2NumberTextView;
      TextView eventDate2NumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDate2NumberTextView == null) {
        break missingId;
      }

      id = R.id.eventDescriptionTextView;
      TextView eventDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.eventTitleTextView;
      TextView eventTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root of activity_event must be a RelativeLayout, or this throws ClassCastException.
      return new ActivityEventBinding((RelativeLayout) rootView, addEventButton, alertEventLayout, alertEventTextView, durationTextView, eventArrowImageView, eventD1Layout, eventD2Layout, eventDate1DayTextView, eventDate1MonthTextView, eventDate1NumberTextView, eventDate2DayTextView, eventDate2MonthTextView, eventDate2NumberTextView, eventDescriptionTextView, eventTitleTextView, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the form package:id/name, e.g. the toolbar as ...:id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
