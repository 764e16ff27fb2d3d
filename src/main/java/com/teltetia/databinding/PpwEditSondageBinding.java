/*
 * Exposes the ppw_edit_sondage layout as an object holding its root FrameLayout, a delete text
 * view, a divider and a modify text view. The inflate overloads create the tree and call bind,
 * which looks up the three children in order and builds the holder only if all are found,
 * otherwise throwing with the first missing id's resource name.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class PpwEditSondageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteTextView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View dividerDelete;

  @NonNull
  public final TextView modifyTextView;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private PpwEditSondageBinding(@NonNull FrameLayout rootView, @NonNull TextView deleteTextView,
      @NonNull View dividerDelete, @NonNull TextView modifyTextView) {
    this.rootView = rootView;
    this.deleteTextView = deleteTextView;
    this.dividerDelete = dividerDelete;
    this.modifyTextView = modifyTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwEditSondageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params until added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwEditSondageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build the root's layout params; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.ppw_edit_sondage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwEditSondageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup searches only beneath rootView, so the root cannot match these ids.
      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.dividerDelete;
      View dividerDelete = ViewBindings.findChildViewById(rootView, id);
      if (dividerDelete == null) {
        break missingId;
      }

      id = R.id.modifyTextView;
      TextView modifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (modifyTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new PpwEditSondageBinding((FrameLayout) rootView, deleteTextView, dividerDelete,
          modifyTextView);
    }
    // Reached only after a break. If dividerDelete is absent, the message ends with a name of the
    // form package:id/dividerDelete, and modifyTextView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
