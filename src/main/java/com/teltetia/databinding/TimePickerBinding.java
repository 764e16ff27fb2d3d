/*
 * Binds the single MaterialCalendarView of the time_picker layout, whose root is a RelativeLayout.
 * inflate creates the tree and passes its root to bind. bind finds the calendar by id and throws a
 * NullPointerException naming calendarView if it is absent.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class TimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view allowing to select a date.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  private TimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root, which bind casts to
    // RelativeLayout; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup the break can only come from calendarView, so id at the throw is always
    // R.id.calendarView.
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      return new TimePickerBinding((RelativeLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
