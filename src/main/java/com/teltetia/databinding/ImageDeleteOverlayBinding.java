/*
 * Wraps the delete overlay, a ConstraintLayout root with two image views and a text view, as one
 * object whose public fields give typed access to those children. Callers either go through one of
 * the two inflate overloads, which both end in bind, or hand an already inflated view straight to
 * bind. bind resolves every child by id before constructing anything, so a returned binding never
 * holds a null field.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ImageDeleteOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView imageView7;

  private ImageDeleteOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView delete, @NonNull ImageView imageView7) {
    this.rootView = rootView;
    this.close = close;
    this.delete = delete;
    this.imageView7 = imageView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDeleteOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDeleteOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. attachToRoot stays false so inflate
    // returns the layout's own root, which bind needs, and attaching is then done by hand with
    // addView.
    View root = inflater.inflate(R.layout.image_delete_overlay, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The one-argument overload passes null
      // with false, so this branch never runs from there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDeleteOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      return new ImageDeleteOverlayBinding((ConstraintLayout) rootView, close, delete, imageView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException naming the missing id, such as "com.teltetia:id/delete", is thrown
    // instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
