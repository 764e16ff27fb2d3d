/*
 * Binds the tree inflated from R.layout.signup_activity_three and exposes ten descendants as
 * non-null final fields beside a RelativeLayout root, among them the EditText passwordField and
 * the ImageViews fond and viewP. The inflate overloads create the tree and hand its root to bind.
 * bind looks up every id in a fixed order and either returns a fully populated instance or throws,
 * naming the first id it could not find.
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

public final class SignupActivityThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fond;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final TextView nexttext;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final ProgressBar progressBar14;

  @NonNull
  public final RelativeLayout pwd;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ImageView viewP;

  /**
   * Private, so only bind constructs instances, and only after all ten views have been found.
   */
  private SignupActivityThreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fond,
      @NonNull RelativeLayout next, @NonNull TextView nexttext, @NonNull EditText passwordField,
      @NonNull ProgressBar progressBar14, @NonNull RelativeLayout pwd,
      @NonNull TextView textView70, @NonNull TextView textView71, @NonNull RelativeLayout top,
      @NonNull ImageView viewP) {
    this.rootView = rootView;
    this.fond = fond;
    this.next = next;
    this.nexttext = nexttext;
    this.passwordField = passwordField;
    this.progressBar14 = progressBar14;
    this.pwd = pwd;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.top = top;
    this.viewP = viewP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupActivityThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes from the XML do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupActivityThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent.
    // Attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.signup_activity_three, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupActivityThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If passwordField and viewP are both absent, the search stops at passwordField and the
    // message names it, because viewP is checked later.
    missingId: {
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

      id = R.id.passwordField;
      // The EditText type is enforced by this assignment's cast. A view of another class with this
      // id throws ClassCastException, not the missing-view error.
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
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

      id = R.id.viewP;
      ImageView viewP = ViewBindings.findChildViewById(rootView, id);
      if (viewP == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and runs only after all ten
      // lookups pass.
      return new SignupActivityThreeBinding((RelativeLayout) rootView, fond, next, nexttext,
          passwordField, progressBar14, pwd, textView70, textView71, top, viewP);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
