/*
 * Wraps the new_filter_cell layout, exposing its RelativeLayout root both through getRoot and as
 * the field background, plus one ImageView. Each inflate overload hands the view to bind. bind
 * casts the root and finds imageView or throws a NullPointerException naming it.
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
 * A view binding class for the layout: R.layout.new_filter_cell
 * <p>
 * A view binding is a class that allows you to reference the views in each layout
 * in a type-safe way.
 */
public final class NewFilterCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, so background and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView imageView;

  private NewFilterCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.background = background;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFilterCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFilterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent makes the addView below attach, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.new_filter_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFilterCellBinding bind(@NonNull View rootView) {
    // The cast runs before the labelled block, so a root of another type fails with
    // ClassCastException even before imageView is looked up.
    RelativeLayout background = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new NewFilterCellBinding((RelativeLayout) rootView, background, imageView);
    }
    // Only a missing imageView can reach this point, so the message always ends with the resource
    // name of imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
