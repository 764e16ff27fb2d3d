/*
 * Binds the frame_filter layout, a LinearLayout root holding one required ImageView. bind takes
 * the root as frametest, looks up the image by id, and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * frametest and getRoot() return the same LinearLayout.
 */
public final class FrameFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frametest;

  @NonNull
  public final ImageView image;

  private FrameFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout frametest,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.frametest = frametest;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern as the other bindings: the parent supplies layout params, and attaching
    // happens only if requested.
    View root = inflater.inflate(R.layout.frame_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameFilterBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the image check runs.
    LinearLayout frametest = (LinearLayout) rootView;

    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView is cast again for the typed root field; frametest already holds this same object.
      return new FrameFilterBinding((LinearLayout) rootView, frametest, image);
    }
    // Only R.id.image can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
