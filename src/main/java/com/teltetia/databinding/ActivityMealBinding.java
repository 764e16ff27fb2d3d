/*
 * Binds the meal screen's layout to typed view references, with a LinearLayout root. Both inflate
 * methods build activity_meal and route its root through bind. bind finds 18 required views one
 * after another and throws at the first absent one. When all are found it returns an instance
 * whose public fields hold each view. Those views include the phone input and its error text, the
 * date and menu areas, plus and minus text views around a number, and a send button.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Holds no logic beyond the lookups in bind; the fields stay fixed after construction and point
 * into a single inflated view tree.
 */
public final class ActivityMealBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind; getRoot returns it, and no field other than this one refers to
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout center;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView less;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final TextView menuTextView;

  /**
   * A container looked up by its own ID, distinct from the number text view found separately.
   */
  @NonNull
  public final RelativeLayout nbparticipant;

  @NonNull
  public final TextView number;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneErrorTextView;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView plus;

  @NonNull
  public final RelativeLayout selectedDateLayout;

  @NonNull
  public final Button sendButton;

  /**
   * These numbered IDs are bound like any other and are just as required: a layout without one of
   * them makes bind throw.
   */
  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field can be null
   * afterwards.
   */
  private ActivityMealBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout center,
      @NonNull TextView dateTextView, @NonNull TextView less, @NonNull RelativeLayout menu,
      @NonNull TextView menuTextView, @NonNull RelativeLayout nbparticipant,
      @NonNull TextView number, @NonNull EditText phone, @NonNull TextView phoneErrorTextView,
      @NonNull ImageView phoneImageView, @NonNull TextView phoneText, @NonNull TextView plus,
      @NonNull RelativeLayout selectedDateLayout, @NonNull Button sendButton,
      @NonNull TextView textView114, @NonNull TextView textView77, @NonNull TextView textView86,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.center = center;
    this.dateTextView = dateTextView;
    this.less = less;
    this.menu = menu;
    this.menuTextView = menuTextView;
    this.nbparticipant = nbparticipant;
    this.number = number;
    this.phone = phone;
    this.phoneErrorTextView = phoneErrorTextView;
    this.phoneImageView = phoneImageView;
    this.phoneText = phoneText;
    this.plus = plus;
    this.selectedDateLayout = selectedDateLayout;
    this.sendButton = sendButton;
    this.textView114 = textView114;
    this.textView77 = textView77;
    this.textView86 = textView86;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored root rather than searching again, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ActivityMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, shapes the root's layout params; attaching happens only when
   * attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static ActivityMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own LinearLayout root,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, which applies the same required-view checks as a direct bind
    // call.
    return bind(root);
  }

  @NonNull
  public static ActivityMealBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block lets each null check exit with one break, leaving id set for the error
    // message.
    missingId: {
      id = R.id.center;
      RelativeLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.less;
      TextView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuTextView;
      TextView menuTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTextView == null) {
        break missingId;
      }

      id = R.id.nbparticipant;
      RelativeLayout nbparticipant = ViewBindings.findChildViewById(rootView, id);
      if (nbparticipant == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The phone field is an EditText; it is looked up after number and before its error text,
      // following the fixed order.
      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneErrorTextView;
      TextView phoneErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorTextView == null) {
        break missingId;
      }

      id = R.id.phoneImageView;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.selectedDateLayout;
      RelativeLayout selectedDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      // Last lookup; the Toolbar is an AndroidX one, matching its import.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all 18 views were found; a different
      // root type throws a ClassCastException instead of returning.
      return new ActivityMealBinding((LinearLayout) rootView, center, dateTextView, less, menu,
          menuTextView, nbparticipant, number, phone, phoneErrorTextView, phoneImageView, phoneText,
          plus, selectedDateLayout, sendButton, textView114, textView77, textView86, toolbar);
    }
    // Resolves the ID of the first failed lookup; a missing R.id.phone, say, is reported after
    // center through number were found, with a name of the form package:id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
