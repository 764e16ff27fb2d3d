/*
 * Gives typed access to the seven required views of R.layout.activity_profile on a RelativeLayout
 * root. inflate parses the layout and passes its root to bind. bind looks each view up by id in a
 * fixed order, returning a complete instance or throwing for the first id not found. The instance
 * afterwards only exposes the references and the root.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; it is the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addChildLayout;

  @NonNull
  public final TextView addChildTextView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView98;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path in and every argument has been null-checked first.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addChildLayout, @NonNull TextView addChildTextView,
      @NonNull LinearLayout container, @NonNull ImageView imageView98,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addChildLayout = addChildLayout;
    this.addChildTextView = addChildTextView;
    this.container = container;
    this.imageView98 = imageView98;
    this.progress = progress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it has no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of the parent;
    // attaching follows as its own step.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Calls addView on parent directly, so true with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // Any failed lookup breaks from this block, bypassing the return, so the error code below runs
    // only on failure.
    missingId: {
      id = R.id.addChildLayout;
      RelativeLayout addChildLayout = ViewBindings.findChildViewById(rootView, R.id.addChildLayout);
      if (addChildLayout == null) {
        break missingId;
      }

      id = R.id.addChildTextView;
      TextView addChildTextView = ViewBindings.findChildViewById(rootView, R.id.addChildTextView);
      if (addChildTextView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView98;
      ImageView imageView98 = ViewBindings.findChildViewById(rootView, R.id.imageView98);
      if (imageView98 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, after every
      // lookup has succeeded.
      return new ActivityProfileBinding((RelativeLayout) rootView, addChildLayout, addChildTextView,
          container, imageView98, progress, recycler, toolbar);
    }
    // id names the first view whose lookup returned null; if both container and toolbar were
    // absent, only container is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
