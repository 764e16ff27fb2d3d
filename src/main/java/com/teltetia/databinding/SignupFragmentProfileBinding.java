/*
 * Holds typed references to the views of the signup_fragment_profile layout so callers can reach
 * them without repeated lookups. Either inflate overload inflates that layout and passes its root
 * to bind. bind can also be called on a view inflated elsewhere. It looks up each of the fourteen
 * child views by ID in a fixed order and builds the binding only when all of them are found. No
 * state is kept beyond these final references, set once at construction. A missing child stops the
 * lookups and raises an exception naming its ID, so a layout edit that drops or renames a view
 * fails at bind time.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class SignupFragmentProfileBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot; it is typed RelativeLayout
   * because bind casts the view it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final SwitchCompat conditionSwitch;

  @NonNull
  public final TextView conditionTextView;

  @NonNull
  public final EditText firstnameEditText;

  @NonNull
  public final TextView firstnameTextView;

  @NonNull
  public final ImageView fond;

  @NonNull
  public final EditText lastnameEditText;

  @NonNull
  public final TextView lastnameTextView;

  @NonNull
  public final RelativeLayout nextLayout;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final ProgressBar progressBar14;

  @NonNull
  public final Spinner relationSpinner;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final RelativeLayout top;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor only stores them.
   */
  private SignupFragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout conditionLayout, @NonNull SwitchCompat conditionSwitch,
      @NonNull TextView conditionTextView, @NonNull EditText firstnameEditText,
      @NonNull TextView firstnameTextView, @NonNull ImageView fond,
      @NonNull EditText lastnameEditText, @NonNull TextView lastnameTextView,
      @NonNull RelativeLayout nextLayout, @NonNull TextView nextTextView,
      @NonNull ProgressBar progressBar14, @NonNull Spinner relationSpinner,
      @NonNull TextView textView70, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.conditionLayout = conditionLayout;
    this.conditionSwitch = conditionSwitch;
    this.conditionTextView = conditionTextView;
    this.firstnameEditText = firstnameEditText;
    this.firstnameTextView = firstnameTextView;
    this.fond = fond;
    this.lastnameEditText = lastnameEditText;
    this.lastnameTextView = lastnameTextView;
    this.nextLayout = nextLayout;
    this.nextTextView = nextTextView;
    this.progressBar14 = progressBar14;
    this.relationSpinner = relationSpinner;
    this.textView70 = textView70;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container until a caller adds it
   * somewhere.
   */
  @NonNull
  public static SignupFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets parent supply layout params while
    // still returning the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.signup_fragment_profile, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching, so a null result breaks out with id naming
   * exactly that view. For example, if conditionLayout and conditionSwitch are found but
   * conditionTextView is not, the message names conditionTextView and later views are never
   * searched. When several views are absent, the order of lookups decides which one is reported.
   */
  @NonNull
  public static SignupFragmentProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.conditionLayout;
      LinearLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.conditionSwitch;
      SwitchCompat conditionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (conditionSwitch == null) {
        break missingId;
      }

      id = R.id.conditionTextView;
      TextView conditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextView == null) {
        break missingId;
      }

      id = R.id.firstnameEditText;
      EditText firstnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstnameEditText == null) {
        break missingId;
      }

      id = R.id.firstnameTextView;
      TextView firstnameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstnameTextView == null) {
        break missingId;
      }

      id = R.id.fond;
      ImageView fond = ViewBindings.findChildViewById(rootView, id);
      if (fond == null) {
        break missingId;
      }

      id = R.id.lastnameEditText;
      EditText lastnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastnameEditText == null) {
        break missingId;
      }

      id = R.id.lastnameTextView;
      TextView lastnameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastnameTextView == null) {
        break missingId;
      }

      id = R.id.nextLayout;
      RelativeLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.progressBar14;
      ProgressBar progressBar14 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar14 == null) {
        break missingId;
      }

      id = R.id.relationSpinner;
      Spinner relationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (relationSpinner == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a RelativeLayout.
      return new SignupFragmentProfileBinding((RelativeLayout) rootView, conditionLayout,
          conditionSwitch, conditionTextView, firstnameEditText, firstnameTextView, fond,
          lastnameEditText, lastnameTextView, nextLayout, nextTextView, progressBar14,
          relationSpinner, textView70, top);
    }
    // getResourceName turns the numeric ID held in id into its full package:type/entry name, so
    // the message names a readable resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
