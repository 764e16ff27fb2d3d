/*
 * Binds the full-screen image overlay to typed references for its close, download, download icon
 * and share views; its RelativeLayout root doubles as the container field. The inflate overloads
 * inflate the layout and delegate to bind. bind checks the four child views in a fixed order and
 * throws on the first one absent, so the constructor is reached only when every view is present.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ImageFullScreenOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView downloadic;

  @NonNull
  public final ImageView share;

  private ImageFullScreenOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout container, @NonNull TextView download, @NonNull ImageView downloadic,
      @NonNull ImageView share) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.download = download;
    this.downloadic = downloadic;
    this.share = share;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFullScreenOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFullScreenOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_full_screen_overlay, parent, false);
    // parent must be non-null here. The inflater was given attachToRoot false, so root is the
    // layout's own view rather than the parent, which keeps the casts in bind valid.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFullScreenOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadic;
      ImageView downloadic = ViewBindings.findChildViewById(rootView, id);
      if (downloadic == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new ImageFullScreenOverlayBinding((RelativeLayout) rootView, close, container,
          download, downloadic, share);
    }
    // id still holds the last id assigned before the break, so with both download and share
    // missing, the message names download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
