/*
 * Binds the ppw_viewer layout, whose root is a RelativeLayout, to typed references for an image
 * view, a RecyclerView and a RelativeLayout container. Both inflate overloads build the tree and
 * pass the root to bind. bind looks up the three children by id in order and returns a holder only
 * when all exist, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class PpwViewerBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout rather than View, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout recyclercontainer;

  private PpwViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView19,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout recyclercontainer) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.recycler = recycler;
    this.recyclercontainer = recyclercontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params from this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attaching stays off;
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.ppw_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwViewerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The RecyclerView is found by id only; bind sets no adapter or layout manager on it.
      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclercontainer;
      RelativeLayout recyclercontainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclercontainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even after
      // all three lookups succeed.
      return new PpwViewerBinding((RelativeLayout) rootView, imageView19, recycler,
          recyclercontainer);
    }
    // Reached only through a break, with id left at the first missing view; a layout lacking
    // recycler reports recycler, and recyclercontainer is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
