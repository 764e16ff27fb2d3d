/*
 * Holds typed references to the seven required child views of an inflated item_validation_swipe
 * layout, whose root is a LinearLayout. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which looks up every
 * child id. If one is missing it throws a NullPointerException naming the first missing id;
 * otherwise it builds an immutable holder whose root getRoot returns.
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

/**
 * A view binding class for the layout: R.layout.item_validation_swipe
 * <p>
 * A view binding is a class that allows you to reference the views in each layout
 * in a type-safe way.
 */
public final class ItemValidationSwipeBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to LinearLayout; bind's cast throws
   * ClassCastException if the layout's root is any other view type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView userNameTextView;

  private ItemValidationSwipeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextView, @NonNull TextView dateTextView, @NonNull ImageView icon,
      @NonNull RelativeLayout item, @NonNull ImageView rightIcon, @NonNull TextView status,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.dateTextView = dateTextView;
    this.icon = icon;
    this.item = item;
    this.rightIcon = rightIcon;
    this.status = status;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValidationSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValidationSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving parent lets the inflater build layout params from
    // parent without attaching; the next lines attach by hand, so when attachToParent is true
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_validation_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValidationSwipeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id still holds the view that was not
    // found; checks run in field order, so if both dateTextView and status are missing the message
    // names dateTextView.
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no field of the result is null.
      return new ItemValidationSwipeBinding((LinearLayout) rootView, contentTextView, dateTextView,
          icon, item, rightIcon, status, userNameTextView);
    }
    // getResourceName returns the package:type/entry form, so a missing status view yields a
    // message like "Missing required view with ID: <package>:id/status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
