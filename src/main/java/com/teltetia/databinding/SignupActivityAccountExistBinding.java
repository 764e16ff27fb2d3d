/*
 * Binds a RelativeLayout screen with ten named children: two ImageViews, three TextViews, a
 * password EditText, a ProgressBar and three nested RelativeLayouts. inflate loads
 * signup_activity_account_exist and then delegates to bind. bind resolves the ten ids in a fixed
 * order and builds the binding only when all are present. Fields are public and final, so callers
 * can change the views' state but cannot replace the views; getRoot returns the same root that
 * bind received.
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

public final class SignupActivityAccountExistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fond;

  @NonNull
  public final TextView forgot;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final TextView nexttext;

  /**
   * Declared as EditText, so getText returns an Editable that callers can read or modify in place.
   */
  @NonNull
  public final EditText passwordFieldae;

  @NonNull
  public final ProgressBar progressBar14;

  @NonNull
  public final RelativeLayout pwd;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ImageView viewP;

  private SignupActivityAccountExistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fond, @NonNull TextView forgot, @NonNull RelativeLayout next,
      @NonNull TextView nexttext, @NonNull EditText passwordFieldae,
      @NonNull ProgressBar progressBar14, @NonNull RelativeLayout pwd, @NonNull TextView textView70,
      @NonNull RelativeLayout top, @NonNull ImageView viewP) {
    this.rootView = rootView;
    this.fond = fond;
    this.forgot = forgot;
    this.next = next;
    this.nexttext = nexttext;
    this.passwordFieldae = passwordFieldae;
    this.progressBar14 = progressBar14;
    this.pwd = pwd;
    this.textView70 = textView70;
    this.top = top;
    this.viewP = viewP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupActivityAccountExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupActivityAccountExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. Attaching happens in the next step, so
    // the method can still return the layout's own root.
    View root = inflater.inflate(R.layout.signup_activity_account_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupActivityAccountExistBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before its lookup, so the first lookup that returns null leaves its
    // own id for the error message. The order is fond, forgot, next, nexttext, passwordFieldae,
    // progressBar14, pwd, textView70, top, viewP.
    missingId: {
      id = R.id.fond;
      ImageView fond = ViewBindings.findChildViewById(rootView, id);
      if (fond == null) {
        break missingId;
      }

      id = R.id.forgot;
      TextView forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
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

      // If every view up to nexttext is found but passwordFieldae is not, control leaves the block
      // here and the remaining four ids are never looked up.
      id = R.id.passwordFieldae;
      EditText passwordFieldae = ViewBindings.findChildViewById(rootView, id);
      if (passwordFieldae == null) {
        break missingId;
      }

      id = R.id.progressBar14;
      ProgressBar progressBar14 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar14 == null) {
        break missingId;
      }

      id = R.id.pwd;
      RelativeLayout pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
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

      id = R.id.viewP;
      ImageView viewP = ViewBindings.findChildViewById(rootView, id);
      if (viewP == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two views of the same
      // type, such as forgot and nexttext, would still compile.
      return new SignupActivityAccountExistBinding((RelativeLayout) rootView, fond, forgot, next,
          nexttext, passwordFieldae, progressBar14, pwd, textView70, top, viewP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
