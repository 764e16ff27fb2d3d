/*
 * Gives typed access to the views of the news_header_holder layout, whose root is a
 * ConstraintLayout. inflate creates the layout and calls bind, which finds six child views by id
 * or throws naming the first absent one. NewsPostHolderConstaintBinding also calls bind on the
 * view it finds under id include. That included layout must therefore contain these six views and
 * have a ConstraintLayout root.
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
import com.varunest.sparkbutton.SparkButton;

public final class NewsHeaderHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView downloadic;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView nameTextView;

  /**
   * This is a SparkButton from the sparkbutton library, found and typed like the plain views.
   */
  @NonNull
  public final SparkButton react;

  @NonNull
  public final TextView timeTextView;

  /**
   * Reached only from bind after all six lookups succeeded.
   */
  private NewsHeaderHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull ImageView downloadic,
      @NonNull ImageView menuButton, @NonNull TextView nameTextView, @NonNull SparkButton react,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.downloadic = downloadic;
    this.menuButton = menuButton;
    this.nameTextView = nameTextView;
    this.react = react;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root instead of the parent, and bind
    // searches from it.
    View root = inflater.inflate(R.layout.news_header_holder, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderHolderBinding bind(@NonNull View rootView) {
    // Every lookup leaves the block on a missing view; id then holds the view not found.
    int id;
    missingId: {
      // Lookups run in this order, so if both menuButton and react are absent, the message names
      // menuButton.
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.downloadic;
      ImageView downloadic = ViewBindings.findChildViewById(rootView, id);
      if (downloadic == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.react;
      SparkButton react = ViewBindings.findChildViewById(rootView, id);
      if (react == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a non-ConstraintLayout root with every child
      // present throws ClassCastException here.
      return new NewsHeaderHolderBinding((ConstraintLayout) rootView, avatarImageView, downloadic,
          menuButton, nameTextView, react, timeTextView);
    }
    // Reached only through a break, and id then holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
