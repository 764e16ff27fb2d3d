/*
 * Inflates the activity_edit_event layout, or wraps a view already inflated from it, and holds
 * typed references to its twenty-eight required descendant views under a ConstraintLayout root.
 * Callers go through one of the inflate overloads or through bind; the constructor is private and
 * reached only from bind after every lookup has succeeded, so no field of a live instance is null.
 * Fields such as titleField, contentField and the start and end buttons are exposed directly, and
 * reading them or attaching listeners is left to the caller.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.teltetia.R;

public final class ActivityEditEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout allDayLayout;

  @NonNull
  public final ImageView arrowImage;

  /**
   * SwitchMaterial comes from the Material Components library, so that library must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final SwitchMaterial checkAllDay;

  @NonNull
  public final EditText contentField;

  @NonNull
  public final Button endDay;

  @NonNull
  public final Button endTime;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView imageView488;

  @NonNull
  public final EditText numberEditText;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView shareDetails;

  @NonNull
  public final RelativeLayout sharedListBar;

  @NonNull
  public final Spinner spinnerRecurrence;

  @NonNull
  public final Spinner spinnerTimeUnit;

  @NonNull
  public final Button startDay;

  @NonNull
  public final Button startTime;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final EditText titleField;

  /**
   * All view fields are final and set once, so swapping a view in the layout at run time is not
   * reflected here; the binding keeps the instances found by bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root first and then each child in the same order bind looks them up; the arguments
   * are stored without checks.
   */
  private ActivityEditEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout allDayLayout, @NonNull ImageView arrowImage,
      @NonNull SwitchMaterial checkAllDay, @NonNull EditText contentField, @NonNull Button endDay,
      @NonNull Button endTime, @NonNull ImageView imageView38, @NonNull ImageView imageView39,
      @NonNull ImageView imageView40, @NonNull ImageView imageView41, @NonNull ImageView imageView42,
      @NonNull ImageView imageView43, @NonNull ImageView imageView44, @NonNull ImageView imageView45,
      @NonNull ImageView imageView488, @NonNull EditText numberEditText,
      @NonNull ScrollView scrollView2, @NonNull TextView shareDetails,
      @NonNull RelativeLayout sharedListBar, @NonNull Spinner spinnerRecurrence,
      @NonNull Spinner spinnerTimeUnit, @NonNull Button startDay, @NonNull Button startTime,
      @NonNull TextView textView12, @NonNull TextView textView37, @NonNull TextView textView40,
      @NonNull EditText titleField, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allDayLayout = allDayLayout;
    this.arrowImage = arrowImage;
    this.checkAllDay = checkAllDay;
    this.contentField = contentField;
    this.endDay = endDay;
    this.endTime = endTime;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.imageView45 = imageView45;
    this.imageView488 = imageView488;
    this.numberEditText = numberEditText;
    this.scrollView2 = scrollView2;
    this.shareDetails = shareDetails;
    this.sharedListBar = sharedListBar;
    this.spinnerRecurrence = spinnerRecurrence;
    this.spinnerTimeUnit = spinnerTimeUnit;
    this.startDay = startDay;
    this.startTime = startTime;
    this.textView12 = textView12;
    this.textView37 = textView37;
    this.textView40 = textView40;
    this.titleField = titleField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment: the returned root is detached and
    // carries no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the inflated root, which bind needs;
    // passing true would return the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_event, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a null parent with attachToParent true fails
      // here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEventBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order written and stop at the first null, so when several views are
    // missing only the earliest is named; with imageView40 and titleField both absent, the message
    // names imageView40, and titleField shows up only once imageView40 is present.
    missingId: {
      id = R.id.allDayLayout;
      // findChildViewById looks through each child of rootView in turn and returns the first
      // match, so if two descendants share an id the one under the earlier child is bound.
      LinearLayout allDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (allDayLayout == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.checkAllDay;
      // The result is cast to the declared local type, so a view that carries this id but is not a
      // SwitchMaterial throws ClassCastException instead of being reported as missing.
      SwitchMaterial checkAllDay = ViewBindings.findChildViewById(rootView, id);
      if (checkAllDay == null) {
        break missingId;
      }

      id = R.id.contentField;
      EditText contentField = ViewBindings.findChildViewById(rootView, id);
      if (contentField == null) {
        break missingId;
      }

      id = R.id.endDay;
      Button endDay = ViewBindings.findChildViewById(rootView, id);
      if (endDay == null) {
        break missingId;
      }

      id = R.id.endTime;
      Button endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView45;
      ImageView imageView45 = ViewBindings.findChildViewById(rootView, id);
      if (imageView45 == null) {
        break missingId;
      }

      id = R.id.imageView488;
      ImageView imageView488 = ViewBindings.findChildViewById(rootView, id);
      if (imageView488 == null) {
        break missingId;
      }

      id = R.id.numberEditText;
      EditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.shareDetails;
      TextView shareDetails = ViewBindings.findChildViewById(rootView, id);
      if (shareDetails == null) {
        break missingId;
      }

      id = R.id.sharedListBar;
      RelativeLayout sharedListBar = ViewBindings.findChildViewById(rootView, id);
      if (sharedListBar == null) {
        break missingId;
      }

      // Both spinners are only found here; their entries and selection are not touched by this
      // class.
      id = R.id.spinnerRecurrence;
      Spinner spinnerRecurrence = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecurrence == null) {
        break missingId;
      }

      id = R.id.spinnerTimeUnit;
      Spinner spinnerTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeUnit == null) {
        break missingId;
      }

      id = R.id.startDay;
      Button startDay = ViewBindings.findChildViewById(rootView, id);
      if (startDay == null) {
        break missingId;
      }

      id = R.id.startTime;
      Button startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.titleField;
      EditText titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only after all twenty-eight lookups succeed is the root cast to ConstraintLayout, so a
      // root of another type with every child present fails here with ClassCastException.
      return new ActivityEditEventBinding((ConstraintLayout) rootView, allDayLayout, arrowImage,
          checkAllDay, contentField, endDay, endTime, imageView38, imageView39, imageView40,
          imageView41, imageView42, imageView43, imageView44, imageView45, imageView488, numberEditText,
          scrollView2, shareDetails, sharedListBar, spinnerRecurrence, spinnerTimeUnit, startDay,
          startTime, textView12, textView37, textView40, titleField, toolbar);
    }
    // id still holds the value from the failed lookup, since each step assigns id before
    // searching; getResourceName converts it to the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
