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

/** Binding for R.layout.extra_days_cell: its root and each child view with an id. */
public final class ExtraDaysCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateMonth;

  @NonNull
  public final TextView textViewTitleExtraDay;

  private ExtraDaysCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteButton, @NonNull ImageView imageView26, @NonNull ImageView imageView30, @NonNull ImageView statusImageView, @NonNull RelativeLayout statusLayout, @NonNull TextView statusTextView, @NonNull TextView textViewDate, @NonNull TextView textViewDateMonth, @NonNull TextView textViewTitleExtraDay) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.imageView26 = imageView26;
    this.imageView30 = imageView30;
    this.statusImageView = statusImageView;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.textViewDate = textViewDate;
    this.textViewDateMonth = textViewDateMonth;
    this.textViewTitleExtraDay = textViewTitleExtraDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraDaysCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraDaysCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so a parent only supplies layout params; it is
    // added by hand when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.extra_days_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraDaysCellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_date_month;
      TextView textViewDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateMonth == null) {
        break missingId;
      }

      id = R.id.textView_title_extraDay;
      TextView textViewTitleExtraDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleExtraDay == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; a root of any other type makes this cast throw
      // ClassCastException.
      return new ExtraDaysCellBinding((RelativeLayout) rootView, deleteButton, imageView26, imageView30, statusImageView, statusLayout, statusTextView, textViewDate, textViewDateMonth, textViewTitleExtraDay);
    }
    // Gives the full resource name in the form "package:id/name", e.g. ending in "id/deleteButton"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
