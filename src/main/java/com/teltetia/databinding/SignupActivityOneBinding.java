/*
 * Binds signup_activity_one, a RelativeLayout screen with nine children, including an EditText
 * named code and a com.chaos.view PinView. inflate builds the tree and delegates to bind, which
 * looks up the nine ids one by one and stops at the first absent one. Only a fully resolved set
 * reaches the private constructor, and getRoot hands back the root passed to bind.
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

import com.chaos.view.PinView;
import com.teltetia.R;

public final class SignupActivityOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText code;

  /**
   * The layout must declare the PinView class for this id; otherwise assigning the generic lookup
   * result in bind throws a ClassCastException.
   */
  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final ImageView fond;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final TextView nexttext;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final RelativeLayout top;

  private SignupActivityOneBinding(@NonNull RelativeLayout rootView, @NonNull EditText code,
      @NonNull PinView firstPinView, @NonNull ImageView fond, @NonNull RelativeLayout next,
      @NonNull TextView nexttext, @NonNull ProgressBar progress1, @NonNull TextView textView70,
      @NonNull TextView textView71, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.code = code;
    this.firstPinView = firstPinView;
    this.fond = fond;
    this.next = next;
    this.nexttext = nexttext;
    this.progress1 = progress1;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupActivityOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupActivityOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the layout's own root as the return value,
    // which bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.signup_activity_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupActivityOneBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is code, firstPinView, fond, next, nexttext, progress1, textView70,
    // textView71, top. The first null breaks out, and id then names that view.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.fond;
      ImageView fond = ViewBindings.findChildViewById(rootView, id);
      if (fond == null) {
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

      id = R.id.progress1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      // Reached only when the first seven views exist; if textView71 alone is absent, the
      // exception names textView71 and top is never searched.
      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, which matches the field type and
      // getRoot's declared return type.
      return new SignupActivityOneBinding((RelativeLayout) rootView, code, firstPinView, fond, next,
          nexttext, progress1, textView70, textView71, top);
    }
    // getResourceName gives the full resource name for the stored id, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
