/*
 * Binds sharing_adapter_cell: a RelativeLayout root with an avatar image, a delete image, a name
 * text view and a SmoothCheckBox from the droidninja file picker library. inflate leads to bind,
 * which resolves the four children by ID and throws, naming the first one it cannot find.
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

import droidninja.filepicker.views.SmoothCheckBox;

/** A view binding corresponding to the sharing_adapter_cell layout file. */
@SuppressWarnings("ALL")
public final class SharingAdapterCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike in SharedContactCellBinding, avatarView here is a plain ImageView.
   */
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView nameField;

  /**
   * A SmoothCheckBox, so a layout with a plain ImageView under the selection ID fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final SmoothCheckBox selection;

  private SharingAdapterCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarView, @NonNull ImageView delete, @NonNull TextView nameField,
      @NonNull SmoothCheckBox selection) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.delete = delete;
    this.nameField = nameField;
    this.selection = selection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingAdapterCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true; when it is false, parent only supplies
   * layout params.
   */
  @NonNull
  public static SharingAdapterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sharing_adapter_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingAdapterCellBinding bind(@NonNull View rootView) {
    // Carries the ID of whichever lookup broke out of the block, for the error message.
    int id;
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextView nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.selection;
      SmoothCheckBox selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      // All four children were found; the cast still requires the root to be a RelativeLayout.
      return new SharingAdapterCellBinding((RelativeLayout) rootView, avatarView, delete, nameField,
          selection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
