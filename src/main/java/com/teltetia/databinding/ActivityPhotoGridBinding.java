/*
 * Gives typed, final access to the views of the layout R.layout.activity_photo_grid so callers
 * need no lookups of their own. Either inflate overload parses the layout and hands the resulting
 * root to bind. bind fetches ten required descendants by id in a fixed order and stops at the
 * first one that is absent. Only when every lookup succeeds does the private constructor store
 * them, so a finished instance never holds a null view.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.ui.view.SquareImageView;

public final class ActivityPhotoGridBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView albumDateTextView;

  @NonNull
  public final TextView albumDetailsTextView;

  @NonNull
  public final SquareImageView albumHeaderImageView;

  @NonNull
  public final TextView albumTitleTextView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final RelativeLayout headerRelativeLayout;

  @NonNull
  public final ProgressBar progresBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SquareImageView shader;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null;
   * each field is final and set once here.
   */
  private ActivityPhotoGridBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView albumDateTextView, @NonNull TextView albumDetailsTextView,
      @NonNull SquareImageView albumHeaderImageView, @NonNull TextView albumTitleTextView,
      @NonNull AppCompatImageButton backButton, @NonNull TextView downloadButton,
      @NonNull RelativeLayout headerRelativeLayout, @NonNull ProgressBar progresBar,
      @NonNull RecyclerView recyclerview, @NonNull SquareImageView shader) {
    this.rootView = rootView;
    this.albumDateTextView = albumDateTextView;
    this.albumDetailsTextView = albumDetailsTextView;
    this.albumHeaderImageView = albumHeaderImageView;
    this.albumTitleTextView = albumTitleTextView;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.headerRelativeLayout = headerRelativeLayout;
    this.progresBar = progresBar;
    this.recyclerview = recyclerview;
    this.shader = shader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must place
    // getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root, and bind needs the root; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_photo_grid, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // A break out of this labelled block skips the return and lands on the error path, so falling
    // out of the block always means a lookup failed.
    missingId: {
      id = R.id.albumDateTextView;
      // findChildViewById searches the root's descendants, not the root itself, and null means no
      // view with this id was found there.
      TextView albumDateTextView = ViewBindings.findChildViewById(rootView, R.id.albumDateTextView);
      if (albumDateTextView == null) {
        break missingId;
      }

      id = R.id.albumDetailsTextView;
      TextView albumDetailsTextView = ViewBindings.findChildViewById(rootView, R.id.albumDetailsTextView);
      if (albumDetailsTextView == null) {
        break missingId;
      }

      id = R.id.albumHeaderImageView;
      SquareImageView albumHeaderImageView = ViewBindings.findChildViewById(rootView, R.id.albumHeaderImageView);
      if (albumHeaderImageView == null) {
        break missingId;
      }

      id = R.id.albumTitleTextView;
      TextView albumTitleTextView = ViewBindings.findChildViewById(rootView, R.id.albumTitleTextView);
      if (albumTitleTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, R.id.downloadButton);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.headerRelativeLayout;
      RelativeLayout headerRelativeLayout = ViewBindings.findChildViewById(rootView, R.id.headerRelativeLayout);
      if (headerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.progresBar;
      ProgressBar progresBar = ViewBindings.findChildViewById(rootView, R.id.progresBar);
      if (progresBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.shader;
      SquareImageView shader = ViewBindings.findChildViewById(rootView, R.id.shader);
      if (shader == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root throws
      // ClassCastException here, even after all ten lookups passed.
      return new ActivityPhotoGridBinding((RelativeLayout) rootView, albumDateTextView,
          albumDetailsTextView, albumHeaderImageView, albumTitleTextView, backButton, downloadButton,
          headerRelativeLayout, progresBar, recyclerview, shader);
    }
    // id still holds the id that failed; if backButton and shader were both absent, the search
    // stops at backButton and shader is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by its resource name in package:type/entry form rather than by
    // its bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
