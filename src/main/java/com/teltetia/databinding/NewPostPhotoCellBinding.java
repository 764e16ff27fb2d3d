/*
 * Gives typed access to the views of the new_post_photo_cell layout, whose root is a
 * NewPostPhotoCell. inflate creates the layout and calls bind. bind takes the root itself as
 * background and finds three child views by id. It throws with the name of the first missing id
 * instead of returning a binding with a null field.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.ui.view.NewPostPhotoCell;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class NewPostPhotoCellBinding implements ViewBinding {
  /**
   * This is the same object as background, since both come from the cast root.
   */
  @NonNull
  private final NewPostPhotoCell rootView;

  @NonNull
  public final NewPostPhotoCell background;

  @NonNull
  public final TextView editImage;

  @NonNull
  public final PhotoEditorView imageView;

  @NonNull
  public final ImageView removeButton;

  private NewPostPhotoCellBinding(@NonNull NewPostPhotoCell rootView,
      @NonNull NewPostPhotoCell background, @NonNull TextView editImage,
      @NonNull PhotoEditorView imageView, @NonNull ImageView removeButton) {
    this.rootView = rootView;
    this.background = background;
    this.editImage = editImage;
    this.imageView = imageView;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public NewPostPhotoCell getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPostPhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPostPhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root rather than the parent, and bind searches
    // from that root.
    View root = inflater.inflate(R.layout.new_post_photo_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPostPhotoCellBinding bind(@NonNull View rootView) {
    // Every lookup leaves the block on a missing view; id then holds the view not found.
    int id;
    missingId: {
      // The root supplies background with no lookup. A root of any other class makes this cast
      // throw ClassCastException before any child is checked.
      NewPostPhotoCell background = (NewPostPhotoCell) rootView;

      // The three children are checked in this order, so if both editImage and removeButton are
      // absent, the message names editImage.
      id = R.id.editImage;
      TextView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      PhotoEditorView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      return new NewPostPhotoCellBinding((NewPostPhotoCell) rootView, background, editImage,
          imageView, removeButton);
    }
    // Reached only through a break, and id then names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
