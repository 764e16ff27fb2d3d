/*
 * Binds R.layout.signup_activity_two and exposes seven descendants, including the EditText
 * emailField, as non-null final fields next to a RelativeLayout root. inflate creates the tree and
 * delegates to bind. bind resolves each id in order and throws a NullPointerException naming the
 * first one not found, so a returned instance never holds a null view.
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

public final class SignupActivityTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final ImageView fond;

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

  /**
   * Private; bind is its only caller and passes views in the same order as these parameters.
   */
  private SignupActivityTwoBinding(@NonNull RelativeLayout rootView, @NonNull EditText emailField,
      @NonNull ImageView fond, @NonNull RelativeLayout next, @NonNull TextView nexttext,
      @NonNull ProgressBar progressBar14, @NonNull TextView textView70,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.fond = fond;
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
  public static SignupActivityTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupActivityTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind needs in
    // order to search it and cast it.
    View root = inflater.inflate(R.layout.signup_activity_two, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupActivityTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order below. For example, if only top is missing, all six earlier lookups
    // succeed first and id ends as R.id.top, which the message then names.
    missingId: {
      id = R.id.emailField;
      // The result is cast to EditText on assignment, so a view of another class with this id
      // throws ClassCastException instead of breaking out.
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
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

      // Reached only after all seven lookups succeed; the cast then requires the root to be a
      // RelativeLayout.
      return new SignupActivityTwoBinding((RelativeLayout) rootView, emailField, fond, next,
          nexttext, progressBar14, textView70, top);
    }
    // Converts the failing id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
