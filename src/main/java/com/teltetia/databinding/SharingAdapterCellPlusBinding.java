/*
 * Wraps a sharing list cell whose root is a RelativeLayout and exposes seven child views as final
 * fields. Both inflate overloads build the tree from sharing_adapter_cell_plus and end in bind.
 * bind resolves every field by id before the constructor runs, so a returned binding never holds a
 * null view.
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

public final class SharingAdapterCellPlusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView nameField;

  @NonNull
  public final ImageView probadge;

  @NonNull
  public final SmoothCheckBox selection;

  @NonNull
  public final TextView underline;

  private SharingAdapterCellPlusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarView, @NonNull RelativeLayout container, @NonNull ImageView delete,
      @NonNull TextView nameField, @NonNull ImageView probadge,
      @NonNull SmoothCheckBox selection, @NonNull TextView underline) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.container = container;
    this.delete = delete;
    this.nameField = nameField;
    this.probadge = probadge;
    this.selection = selection;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingAdapterCellPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingAdapterCellPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sharing_adapter_cell_plus, parent, false);
    // Attaching is done by hand after inflating with attachToRoot false, so a non-null parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingAdapterCellPlusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, and id is reassigned before each one,
    // so after a break it names the missing view. For example, if avatarView and container are
    // found but delete is not, the message reports delete and the last four lookups never run.
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.probadge;
      ImageView probadge = ViewBindings.findChildViewById(rootView, id);
      if (probadge == null) {
        break missingId;
      }

      id = R.id.selection;
      SmoothCheckBox selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.underline;
      TextView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than a missing-id error.
      return new SharingAdapterCellPlusBinding((RelativeLayout) rootView, avatarView, container,
          delete, nameField, probadge, selection, underline);
    }
    // getResourceName turns the numeric id back into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
