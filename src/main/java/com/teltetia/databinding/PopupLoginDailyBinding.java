/*
 * Wraps the popup_login_daily layout in an object that holds typed references to its root
 * FrameLayout and four child views, so callers can reach them without repeated lookups. Both
 * inflate overloads create the view tree and end in bind, which resolves each child by id and
 * either builds the holder or throws when one is absent. bind can also be called directly on a
 * tree inflated elsewhere. The references are fixed in the constructor and shared as public final
 * fields.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class PopupLoginDailyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView moreAboutTeltetiaTextView;

  private PopupLoginDailyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundLayout, @NonNull Button closeButton,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout linear,
      @NonNull TextView moreAboutTeltetiaTextView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.linear = linear;
    this.moreAboutTeltetiaTextView = moreAboutTeltetiaTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoginDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoginDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params for the
    // root from its XML attributes, while attaching is left to the explicit addView below. parent
    // must be non-null when attachToParent is true, since it is dereferenced there.
    View root = inflater.inflate(R.layout.popup_login_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoginDailyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById looks only beneath rootView; this
      // cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout backgroundLayout = (FrameLayout) rootView;

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.moreAboutTeltetiaTextView;
      TextView moreAboutTeltetiaTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutTeltetiaTextView == null) {
        break missingId;
      }

      return new PopupLoginDailyBinding((FrameLayout) rootView, backgroundLayout, closeButton,
          descriptionTextView, linear, moreAboutTeltetiaTextView);
    }
    // Reached only after a break. id still holds the last id tried, so the message names the first
    // missing view in the checked order: a missing closeButton gives a name of the form
    // package:id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
