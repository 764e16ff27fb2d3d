/*
 * Holds typed references to the new_filter_cell2 layout: its RelativeLayout root, exposed a second
 * time as background, plus two ImageViews. Both inflate overloads hand the inflated view to bind.
 * bind looks up imageView, then over, and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * A view binding class for the layout: R.layout.new_filter_cell2
 * <p>
 * A view binding is a class that allows you to reference the views in each layout
 * in a type-safe way.
 */
public final class NewFilterCell2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView over;

  private NewFilterCell2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull ImageView imageView, @NonNull ImageView over) {
    this.rootView = rootView;
    this.background = background;
    this.imageView = imageView;
    this.over = over;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFilterCell2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFilterCell2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_filter_cell2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFilterCell2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root instead of searching for an id means background can never be missing; the
      // cast throws ClassCastException if the root is not a RelativeLayout, before either child is
      // searched.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // over is checked only after imageView is found, so a layout missing both reports imageView.
      id = R.id.over;
      ImageView over = ViewBindings.findChildViewById(rootView, id);
      if (over == null) {
        break missingId;
      }

      return new NewFilterCell2Binding((RelativeLayout) rootView, background, imageView, over);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
