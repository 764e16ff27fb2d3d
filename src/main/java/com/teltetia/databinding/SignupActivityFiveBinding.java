/*
 * Wraps a RelativeLayout screen with ten children: three EditTexts, two ImageViews, two TextViews,
 * a ProgressBar and two RelativeLayouts. inflate creates the views from signup_activity_five and
 * hands them to bind, the single path that fills the fields. A binding is returned only after
 * every id has been found, so each public field is non-null for the binding's whole lifetime.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class SignupActivityFiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final EditText firstNameField;

  @NonNull
  public final ImageView fond;

  @NonNull
  public final EditText lastNameField;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final TextView nexttext;

  @NonNull
  public final ProgressBar progressBar14;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final RelativeLayout top;

  private SignupActivityFiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull EditText birthday, @NonNull EditText firstNameField, @NonNull ImageView fond,
      @NonNull EditText lastNameField, @NonNull RelativeLayout next, @NonNull TextView nexttext,
      @NonNull ProgressBar progressBar14, @NonNull TextView textView70,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.birthday = birthday;
    this.firstNameField = firstNameField;
    this.fond = fond;
    this.lastNameField = lastNameField;
    this.next = next;
    this.nexttext = nexttext;
    this.progressBar14 = progressBar14;
    this.textView70 = textView70;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupActivityFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupActivityFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup_activity_five, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this addView call throws a
      // NullPointerException, so pass a parent whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupActivityFiveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all ten lookups. Any null breaks out with id still
    // set to the view just searched, and the code after the block turns that id into the
    // exception.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.birthday;
      EditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.firstNameField;
      EditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      // fond is looked up fourth, after avatar, birthday and firstNameField, so its absence is
      // reported only when those three exist.
      id = R.id.fond;
      ImageView fond = ViewBindings.findChildViewById(rootView, id);
      if (fond == null) {
        break missingId;
      }

      id = R.id.lastNameField;
      EditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.next;
      RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.nexttext;
      TextView nexttext = ViewBindings.findChildViewById(rootView, id);
      if (nexttext == null) {
        break missingId;
      }

      id = R.id.progressBar14;
      ProgressBar progressBar14 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar14 == null) {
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

      // The parameter order is avatar, birthday, firstNameField, fond, lastNameField. The three
      // EditText arguments share one type, so swapping them compiles but binds the wrong fields.
      return new SignupActivityFiveBinding((RelativeLayout) rootView, avatar, birthday,
          firstNameField, fond, lastNameField, next, nexttext, progressBar14, textView70, top);
    }
    // For example, a layout missing only lastNameField yields a message naming lastNameField's
    // resource, and next and top are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
