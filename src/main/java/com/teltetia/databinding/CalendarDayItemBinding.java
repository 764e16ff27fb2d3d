/*
 * Wraps one inflated calendar day cell so its views are reached through typed fields rather than
 * repeated id lookups. Both inflate overloads end in bind, and bind can also be given a view
 * inflated elsewhere. bind searches below the root for each child by resource id, in alphabetical
 * field order. It stops at the first id it cannot find and throws a NullPointerException naming
 * it. The root itself is also exposed as dateCell.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.ui.view.SquareRelativeLayout;
import com.teltetia.ui.view.TintableImageView;

public final class CalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView currentDay;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final SquareRelativeLayout dateCell;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView selection;

  @NonNull
  public final TintableImageView state;

  private CalendarDayItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView currentDay, @NonNull SquareRelativeLayout dateCell,
      @NonNull TextView day, @NonNull ImageView selection, @NonNull TintableImageView state) {
    this.rootView = rootView;
    this.currentDay = currentDay;
    this.dateCell = dateCell;
    this.day = day;
    this.selection = selection;
    this.state = state;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the cell from the parent's
    // type. Attaching stays false because an attaching inflate returns the parent, and bind must
    // receive the cell itself.
    View root = inflater.inflate(R.layout.calendar_day_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.currentDay;
      ImageView currentDay = ViewBindings.findChildViewById(rootView, id);
      if (currentDay == null) {
        break missingId;
      }

      // This cast comes after the currentDay lookup, so a root that is not a SquareRelativeLayout
      // throws ClassCastException only once currentDay was found.
      SquareRelativeLayout dateCell = (SquareRelativeLayout) rootView;

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.selection;
      ImageView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.state;
      TintableImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // All four lookups found a view here, and rootView and dateCell point to the same cell.
      return new CalendarDayItemBinding((SquareRelativeLayout) rootView, currentDay, dateCell, day,
          selection, state);
    }
    // Only reached through a break. If both day and state were absent, the message would name day,
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
