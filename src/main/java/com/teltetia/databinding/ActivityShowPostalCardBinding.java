/*
 * Holds typed references to the views of the activity_show_postal_card layout. inflate builds the
 * view tree, can add it to a parent, and passes the root to bind. bind looks up each required
 * child by id and either returns a binding holding all of them or throws, naming the first id it
 * could not find. The instance keeps no other state, and getRoot returns the layout's
 * RelativeLayout root.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.autofit.et.lib.AutoFitEditText;
import com.teltetia.R;
import com.teltetia.ui.view.SquareImageView;

public final class ActivityShowPostalCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoFitEditText edittext;

  @NonNull
  public final ImageView imageView77;

  @NonNull
  public final SquareImageView imageView91;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private ActivityShowPostalCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoFitEditText edittext, @NonNull ImageView imageView77,
      @NonNull SquareImageView imageView91, @NonNull ImageView mainImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.imageView77 = imageView77;
    this.imageView91 = imageView91;
    this.mainImage = mainImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPostalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPostalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView by hand lets the parent's layout params apply
    // while bind still receives the layout root itself. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_show_postal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPostalCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.edittext;
      AutoFitEditText edittext = ViewBindings.findChildViewById(rootView, R.id.edittext);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.imageView77;
      ImageView imageView77 = ViewBindings.findChildViewById(rootView, R.id.imageView77);
      if (imageView77 == null) {
        break missingId;
      }

      id = R.id.imageView91;
      SquareImageView imageView91 = ViewBindings.findChildViewById(rootView, R.id.imageView91);
      if (imageView91 == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, R.id.mainImage);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass, and it throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityShowPostalCardBinding((RelativeLayout) rootView, edittext, imageView77,
          imageView91, mainImage, toolbar);
    }
    // This line is reached only through a break, so id holds the failed lookup. For a missing
    // toolbar, the message ends in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
