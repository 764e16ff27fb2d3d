/*
 * Holds typed references to the four views of the activity_change_email layout: the email input,
 * its icon, its title and the toolbar. inflate builds the layout and always passes the root to
 * bind. bind looks up each view by ID and, only when all four are present, builds an instance with
 * them in final fields. Otherwise it throws a NullPointerException naming the first ID not found.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView emailField;

  @NonNull
  public final ImageView emailImageView;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, once every lookup has returned a non-null view.
   */
  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView emailField, @NonNull ImageView emailImageView,
      @NonNull TextView emailTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.emailImageView = emailImageView;
    this.emailTitle = emailTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false ensures the returned View is the layout root, not the parent, so bind receives
    // the right tree.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // Lookups follow the order emailField, emailImageView, emailTitle, toolbar; only the first
    // absent one is reported.
    missingId: {
      id = R.id.emailField;
      // The cast requires an AutoCompleteTextView or a subclass under this ID. Another view type
      // throws ClassCastException, not the NullPointerException below.
      AutoCompleteTextView emailField = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailImageView;
      ImageView emailImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailImageView == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails even though all four children were
      // found.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, emailField, emailImageView,
          emailTitle, toolbar);
    }
    // id names the failed lookup, for instance com.teltetia:id/emailTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
