/*
 * Binds the thirteen child views of the test layout, rooted in a LinearLayout, to final public
 * fields. Both inflate overloads funnel into bind, which looks each view up by id in a fixed
 * order. Only then does bind call the private constructor, so a binding never holds a null view. A
 * missing view aborts with a NullPointerException whose message names the first missing id.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class TestBinding implements ViewBinding {
  /**
   * Matches the cast in bind, so getRoot returns the LinearLayout type without further casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Displays the event's duration.
   */
  @NonNull
  public final TextView Duration;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final RelativeLayout eventAction;

  /**
   * Bound from R.id.event_d1: the underscore is dropped and the next letter upper-cased, as
   * event_day_text also becomes eventDayText, while Duration keeps the capital of R.id.Duration.
   */
  @NonNull
  public final RelativeLayout eventD1;

  /**
   * Allow to see event date.
   */
  @NonNull
  public final TextView eventDate1;

  @NonNull
  public final TextView eventDay1;

  @NonNull
  public final TextView eventDayText;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView title;

  private TestBinding(@NonNull LinearLayout rootView, @NonNull TextView Duration,
      @NonNull ImageView bottom, @NonNull RelativeLayout eventAction,
      @NonNull RelativeLayout eventD1, @NonNull TextView eventDate1, @NonNull TextView eventDay1,
      @NonNull TextView eventDayText, @NonNull ImageView imageView26, @NonNull ImageView imageView34,
      @NonNull TextView textView73, @NonNull TextView textView74, @NonNull TextView textView75,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.Duration = Duration;
    this.bottom = bottom;
    this.eventAction = eventAction;
    this.eventD1 = eventD1;
    this.eventDate1 = eventDate1;
    this.eventDay1 = eventDay1;
    this.eventDayText = eventDayText;
    this.imageView26 = imageView26;
    this.imageView34 = imageView34;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.textView75 = textView75;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the layout's root, which bind
    // requires.
    View root = inflater.inflate(R.layout.test, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block stands in for thirteen nested ifs: each null check breaks out to the error
    // path with id already set to the view sought. For example, a layout lacking textView74 leaves
    // id at R.id.textView74, and title is never looked up.
    missingId: {
      id = R.id.Duration;
      TextView Duration = ViewBindings.findChildViewById(rootView, id);
      if (Duration == null) {
        break missingId;
      }

      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.eventAction;
      RelativeLayout eventAction = ViewBindings.findChildViewById(rootView, id);
      if (eventAction == null) {
        break missingId;
      }

      id = R.id.event_d1;
      RelativeLayout eventD1 = ViewBindings.findChildViewById(rootView, id);
      if (eventD1 == null) {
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

      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; seven are TextViews, so a
      // swap would compile and bind the wrong views.
      return new TestBinding((LinearLayout) rootView, Duration, bottom, eventAction, eventD1,
          eventDate1, eventDay1, eventDayText, imageView26, imageView34, textView73, textView74,
          textView75, title);
    }
    // Converts the id into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
