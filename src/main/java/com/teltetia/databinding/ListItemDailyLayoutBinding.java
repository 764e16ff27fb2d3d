/*
 * Holds typed references to the image and text views of a list_item_daily_layout row whose root is
 * a LinearLayout. Inflation and binding share one path: each inflate overload calls bind. bind
 * finds both children or throws a NullPointerException naming the missing one.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * A view binding class for the layout: R.layout.list_item_daily_layout
 * <p>
 * A view binding is a class that allows you to reference the views in each layout
 * in a type-safe way.
 */
public final class ListItemDailyLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listImageView;

  @NonNull
  public final TextView listTextView;

  private ListItemDailyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listImageView, @NonNull TextView listTextView) {
    this.rootView = rootView;
    this.listImageView = listImageView;
    this.listTextView = listTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDailyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach step; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.list_item_daily_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDailyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // listImageView is checked first, so when both children are missing the exception names
    // listImageView.
    missingId: {
      id = R.id.listImageView;
      ImageView listImageView = ViewBindings.findChildViewById(rootView, id);
      if (listImageView == null) {
        break missingId;
      }

      id = R.id.listTextView;
      TextView listTextView = ViewBindings.findChildViewById(rootView, id);
      if (listTextView == null) {
        break missingId;
      }

      // Both lookups have succeeded here; only the root cast can still fail.
      return new ListItemDailyLayoutBinding((LinearLayout) rootView, listImageView, listTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
