/*
 * Gives typed access to the views of the event_cell layout. inflate builds the tree, and bind
 * looks up ten required children, including a ConstraintLayout named cellitem, in a fixed order.
 * It returns an instance only when every one is present. Once built, each field is final and set
 * exactly once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class EventCellBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView birthdayImageView;

  @NonNull
  public final ImageView bottom;

  /**
   * Found by a child lookup, unlike a root-level container. It must be a ConstraintLayout from
   * androidx, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cellitem;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView eventDate1;

  @NonNull
  public final TextView eventDay1;

  @NonNull
  public final TextView eventDayText;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView shadowImageView;

  private EventCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView birthdayImageView, @NonNull ImageView bottom,
      @NonNull ConstraintLayout cellitem, @NonNull TextView content, @NonNull TextView dateTextView,
      @NonNull TextView eventDate1, @NonNull TextView eventDay1, @NonNull TextView eventDayText,
      @NonNull ImageView imageView26, @NonNull ImageView shadowImageView) {
    this.rootView = rootView;
    this.birthdayImageView = birthdayImageView;
    this.bottom = bottom;
    this.cellitem = cellitem;
    this.content = content;
    this.dateTextView = dateTextView;
    this.eventDate1 = eventDate1;
    this.eventDay1 = eventDay1;
    this.eventDayText = eventDayText;
    this.imageView26 = imageView26;
    this.shadowImageView = shadowImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The separate addView runs only for attachToParent true
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.event_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCellBinding bind(@NonNull View rootView) {
    int id;
    // Ids are stored just before each lookup, so breaking out leaves id on the first view that was
    // absent. Example: if event_day1 is missing, birthdayImageView through event_date1 have
    // passed, id is R.id.event_day1, and event_day_text and the later views are never searched.
    missingId: {
      id = R.id.birthdayImageView;
      ImageView birthdayImageView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayImageView == null) {
        break missingId;
      }

      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cellitem;
      ConstraintLayout cellitem = ViewBindings.findChildViewById(rootView, id);
      if (cellitem == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.event_date1;
      TextView eventDate1 = ViewBindings.findChildViewById(rootView, id);
      if (eventDate1 == null) {
        break missingId;
      }

      id = R.id.event_day1;
      TextView eventDay1 = ViewBindings.findChildViewById(rootView, id);
      if (eventDay1 == null) {
        break missingId;
      }

      id = R.id.event_day_text;
      TextView eventDayText = ViewBindings.findChildViewById(rootView, id);
      if (eventDayText == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.shadowImageView;
      ImageView shadowImageView = ViewBindings.findChildViewById(rootView, id);
      if (shadowImageView == null) {
        break missingId;
      }

      // Runs only after all ten lookups return views. A root that is not a RelativeLayout throws
      // ClassCastException here, after the lookups rather than before them.
      return new EventCellBinding((RelativeLayout) rootView, birthdayImageView, bottom, cellitem,
          content, dateTextView, eventDate1, eventDay1, eventDayText, imageView26, shadowImageView);
    }
    // getResourceName converts the failing id to its full name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
