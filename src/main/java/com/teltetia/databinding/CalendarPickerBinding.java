/*
 * Holds typed references to eleven named views under a FrameLayout root. These are an
 * AppBarLayout, two Buttons, a CalendarView from the calendarview library, a ConstraintLayout, two
 * ImageViews, a RelativeLayout and three TextViews. inflate produces the layout and always hands
 * it to bind, which can also take a view inflated elsewhere. bind searches below the root for each
 * view by id in alphabetical field order and stops with a NullPointerException at the first absent
 * id. The binding holds references only; callers set text, images, listeners and calendar data
 * through the public fields.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teltetia.R;
import com.kizitonwose.calendarview.CalendarView;

public final class CalendarPickerBinding implements ViewBinding {
  /**
   * The FrameLayout root is not searched for. It is the view bind received, cast when the binding
   * is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutCalendar;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  /**
   * The lookup result is assigned as CalendarView, so a view under this id of another class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final CalendarView calendarViewAbsence;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewNextMonth;

  @NonNull
  public final ImageView imageViewPreviousMonth;

  @NonNull
  public final RelativeLayout relativeLayoutTopCalendar;

  @NonNull
  public final TextView textViewDateToday;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView textViewYear;

  private CalendarPickerBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayoutCalendar, @NonNull Button buttonCancel,
      @NonNull Button buttonOk, @NonNull CalendarView calendarViewAbsence,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewNextMonth,
      @NonNull ImageView imageViewPreviousMonth, @NonNull RelativeLayout relativeLayoutTopCalendar,
      @NonNull TextView textViewDateToday, @NonNull TextView textViewDay,
      @NonNull TextView textViewYear) {
    this.rootView = rootView;
    this.appBarLayoutCalendar = appBarLayoutCalendar;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.calendarViewAbsence = calendarViewAbsence;
    this.constraintLayout = constraintLayout;
    this.imageViewNextMonth = imageViewNextMonth;
    this.imageViewPreviousMonth = imageViewPreviousMonth;
    this.relativeLayoutTopCalendar = relativeLayoutTopCalendar;
    this.textViewDateToday = textViewDateToday;
    this.textViewDay = textViewDay;
    this.textViewYear = textViewYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached by the inflater, so bind gets
    // the FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.calendar_picker, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    missingId: {
      // Views are found by id anywhere below the root, so those nested inside inner layouts such
      // as the ConstraintLayout resolve as well.
      id = R.id.appBarLayout_calendar;
      AppBarLayout appBarLayoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCalendar == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // Resource ids keep underscore spelling while fields are camel case. The error message shows
      // the resource name form, the package followed by id/calendarView_absence.
      id = R.id.calendarView_absence;
      CalendarView calendarViewAbsence = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewAbsence == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView_next_month;
      ImageView imageViewNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNextMonth == null) {
        break missingId;
      }

      id = R.id.imageView_previous_month;
      ImageView imageViewPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviousMonth == null) {
        break missingId;
      }

      id = R.id.relative_layout_top_calendar;
      RelativeLayout relativeLayoutTopCalendar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTopCalendar == null) {
        break missingId;
      }

      id = R.id.textView_date_today;
      TextView textViewDateToday = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateToday == null) {
        break missingId;
      }

      id = R.id.textView_day;
      TextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.textView_year;
      TextView textViewYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewYear == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The arguments follow the constructor's
      // parameter order, which is alphabetical by field. Several share a type, such as the three
      // TextViews, so a swap would compile and wire the wrong view.
      return new CalendarPickerBinding((FrameLayout) rootView, appBarLayoutCalendar, buttonCancel,
          buttonOk, calendarViewAbsence, constraintLayout, imageViewNextMonth,
          imageViewPreviousMonth, relativeLayoutTopCalendar, textViewDateToday, textViewDay,
          textViewYear);
    }
    // With both button_ok and textView_year missing, this names button_ok, because lookups run in
    // field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
