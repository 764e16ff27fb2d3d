/*
 * Binds the activity_album layout to six typed fields. The album list, the create button, the
 * empty placeholder, the progress bar, the refresh container and the toolbar are each looked up
 * once by bind. Either inflate builds the layout and feeds its root to bind, or bind is given an
 * existing tree. An instance exists only when every view was found; otherwise the first missing ID
 * is thrown as a NullPointerException.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltetia.R;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumRecycler;

  @NonNull
  public final FloatingActionButton createAlbumButton;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This constructor is reachable only from bind, after all six lookups have succeeded.
   */
  private ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumRecycler, @NonNull FloatingActionButton createAlbumButton,
      @NonNull LinearLayout emptyView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.albumRecycler = albumRecycler;
    this.createAlbumButton = createAlbumButton;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View equal to the layout root, which is what bind casts and
    // stores. The parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // Views are searched beneath rootView, so they need not be its direct children.
    missingId: {
      id = R.id.albumRecycler;
      RecyclerView albumRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (albumRecycler == null) {
        break missingId;
      }

      id = R.id.createAlbumButton;
      // If a view with this ID is not a material FloatingActionButton, the cast throws
      // ClassCastException rather than reporting a missing ID.
      FloatingActionButton createAlbumButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (createAlbumButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all six views were found. A root that is not a
      // ConstraintLayout still fails here with ClassCastException.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, albumRecycler, createAlbumButton,
          emptyView, progressBar, swipeRefreshLayout, toolbar);
    }
    // id holds the last ID assigned, which is the one whose lookup failed, such as
    // com.teltetia:id/emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
