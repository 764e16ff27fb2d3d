/*
 * Gives typed access to the views of the news_albums_holder layout, whose root is a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind fills eight fields by child lookups
 * and one, container, from the root itself. Any missing child stops bind with a
 * NullPointerException naming the first missing id. Otherwise the private constructor stores the
 * references, and getRoot returns the root.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.ui.view.SquareImageView;

public final class NewsAlbumsHolderBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView album;

  @NonNull
  public final RelativeLayout block;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView details;

  /**
   * The guideline only positions other views, yet it is still required, so its absence makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SquareImageView roundedImageView;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null.
   */
  private NewsAlbumsHolderBinding(@NonNull LinearLayout rootView, @NonNull CardView album,
      @NonNull RelativeLayout block, @NonNull LinearLayout body, @NonNull LinearLayout container,
      @NonNull TextView contentTextView, @NonNull TextView details, @NonNull Guideline guideline,
      @NonNull SquareImageView roundedImageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.album = album;
    this.block = block;
    this.body = body;
    this.container = container;
    this.contentTextView = contentTextView;
    this.details = details;
    this.guideline = guideline;
    this.roundedImageView = roundedImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAlbumsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are ignored until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAlbumsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root rather than the parent that bind would
    // otherwise search.
    View root = inflater.inflate(R.layout.news_albums_holder, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAlbumsHolderBinding bind(@NonNull View rootView) {
    // Every lookup leaves the block on a missing view; id then holds the view not found.
    int id;
    missingId: {
      // Lookups run from album through title in this order. If block and title are both absent,
      // the message names block.
      id = R.id.album;
      CardView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.block;
      RelativeLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // container needs no lookup because it is the root. The cast throws ClassCastException if
      // the root is not a LinearLayout. It runs after the album, block and body checks, so a
      // missing one of those is reported first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.roundedImageView;
      SquareImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and container receive the same object.
      return new NewsAlbumsHolderBinding((LinearLayout) rootView, album, block, body, container,
          contentTextView, details, guideline, roundedImageView, title);
    }
    // Reached only through a break, and id then holds the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
