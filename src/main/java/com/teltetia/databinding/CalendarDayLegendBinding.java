/*
 * Gives typed access to a LinearLayout root and the seven weekday TextViews inside it. The root is
 * also exposed as legendLayout. The class can be used on its own through inflate or bind, and
 * CalendarHeaderBinding calls bind on a legend view it has already found inside the header. bind
 * looks the labels up by id in alphabetical order of field name, not in week order. It stops at
 * the first absent one with a NullPointerException carrying that id's resource name.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class CalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, stored again so callers can reach the row under its own name.
   */
  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final TextView textViewFriday;

  @NonNull
  public final TextView textViewMonday;

  @NonNull
  public final TextView textViewSaturday;

  @NonNull
  public final TextView textViewSunday;

  @NonNull
  public final TextView textViewThursday;

  @NonNull
  public final TextView textViewTuesday;

  @NonNull
  public final TextView textViewWednesday;

  private CalendarDayLegendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout legendLayout, @NonNull TextView textViewFriday,
      @NonNull TextView textViewMonday, @NonNull TextView textViewSaturday,
      @NonNull TextView textViewSunday, @NonNull TextView textViewThursday,
      @NonNull TextView textViewTuesday, @NonNull TextView textViewWednesday) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
    this.textViewFriday = textViewFriday;
    this.textViewMonday = textViewMonday;
    this.textViewSaturday = textViewSaturday;
    this.textViewSunday = textViewSunday;
    this.textViewThursday = textViewThursday;
    this.textViewTuesday = textViewTuesday;
    this.textViewWednesday = textViewWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is left to the next step, so bind always
    // receives the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.calendar_day_legend, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    missingId: {
      // Cast before any search, so a root of another class fails with ClassCastException before
      // any label is looked up.
      LinearLayout legendLayout = (LinearLayout) rootView;

      // Checks run Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday. With Monday and
      // Sunday both missing, the error would name Monday.
      id = R.id.textView_friday;
      TextView textViewFriday = ViewBindings.findChildViewById(rootView, id);
      if (textViewFriday == null) {
        break missingId;
      }

      id = R.id.textView_monday;
      TextView textViewMonday = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonday == null) {
        break missingId;
      }

      id = R.id.textView_saturday;
      TextView textViewSaturday = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaturday == null) {
        break missingId;
      }

      id = R.id.textView_sunday;
      TextView textViewSunday = ViewBindings.findChildViewById(rootView, id);
      if (textViewSunday == null) {
        break missingId;
      }

      id = R.id.textView_thursday;
      TextView textViewThursday = ViewBindings.findChildViewById(rootView, id);
      if (textViewThursday == null) {
        break missingId;
      }

      id = R.id.textView_tuesday;
      TextView textViewTuesday = ViewBindings.findChildViewById(rootView, id);
      if (textViewTuesday == null) {
        break missingId;
      }

      id = R.id.textView_wednesday;
      TextView textViewWednesday = ViewBindings.findChildViewById(rootView, id);
      if (textViewWednesday == null) {
        break missingId;
      }

      // Reached only when all seven labels were found. The arguments follow the constructor's
      // alphabetical parameter order, and since every label is a TextView, swapping two would
      // still compile.
      return new CalendarDayLegendBinding((LinearLayout) rootView, legendLayout, textViewFriday,
          textViewMonday, textViewSaturday, textViewSunday, textViewThursday, textViewTuesday,
          textViewWednesday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
