/*
 * Binds the image viewer screen: a ConstraintLayout root holding a zoomable ZoomageView, a
 * RelativeLayout container, and the close, download, download icon and share controls. Callers get
 * an instance from inflate, which inflates the layout and delegates, or from bind on a view
 * inflated elsewhere. bind looks up all six children in declaration order and builds the object
 * only when every lookup succeeds; otherwise it throws. Unlike the full-screen overlay, the
 * container here is a child found by id rather than the root itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;
import com.teltetia.R;

public final class ImageViewerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView downloadic;

  /**
   * If the view carrying this id is not a ZoomageView, the assignment in bind throws
   * ClassCastException instead of yielding null.
   */
  @NonNull
  public final ZoomageView imageViewerView;

  @NonNull
  public final ImageView share;

  private ImageViewerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout container, @NonNull TextView download, @NonNull ImageView downloadic,
      @NonNull ZoomageView imageViewerView, @NonNull ImageView share) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.download = download;
    this.downloadic = downloadic;
    this.imageViewerView = imageViewerView;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters
    // while still returning the ConstraintLayout itself, which the cast in bind expects.
    View root = inflater.inflate(R.layout.image_viewer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.imageViewerView;
      ZoomageView imageViewerView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed, so a wrongly typed
      // root surfaces as ClassCastException, not as the missing-view message.
      return new ImageViewerActivityBinding((ConstraintLayout) rootView, close, container, download,
          downloadic, imageViewerView, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
