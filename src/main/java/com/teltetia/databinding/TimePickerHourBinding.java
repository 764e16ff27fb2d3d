/*
 * Binds the time_picker_hour layout, a RelativeLayout root holding two TextViews and a platform
 * TimePicker. Either inflate overload ends in bind. bind resolves arrivalTitle, timePicker and
 * validate by id, in that order, and builds the binding only when all three exist. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Hour picker.
 */
public final class TimePickerHourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arrivalTitle;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView validate;

  private TimePickerHourBinding(@NonNull RelativeLayout rootView, @NonNull TextView arrivalTitle,
      @NonNull TimePicker timePicker, @NonNull TextView validate) {
    this.rootView = rootView;
    this.arrivalTitle = arrivalTitle;
    this.timePicker = timePicker;
    this.validate = validate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.time_picker_hour, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerHourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If timePicker is missing, arrivalTitle has already been found and id holds R.id.timePicker
    // when the block is left, so the message names that view and validate is never looked up.
    missingId: {
      id = R.id.arrival_title;
      TextView arrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTitle == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.validate;
      TextView validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new TimePickerHourBinding((RelativeLayout) rootView, arrivalTitle, timePicker,
          validate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
