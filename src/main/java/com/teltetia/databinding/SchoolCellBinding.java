/*
 * Binds the school_cell layout: a RelativeLayout root holding a name text view, an SVGIcon named
 * position and a selection image. inflate feeds bind, which looks up the three children by ID and
 * throws on the first missing one.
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
import com.teltetia.ui.view.SVGIcon;

/** A view binding corresponding to the school_cell layout file. */
@SuppressWarnings("ALL")
public final class SchoolCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameField;

  /**
   * Typed as the project's SVGIcon view. The lookup in bind returns it without a type check, so a
   * view of another class under this ID fails with ClassCastException at that assignment.
   */
  @NonNull
  public final SVGIcon position;

  @NonNull
  public final ImageView selection;

  private SchoolCellBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameField,
      @NonNull SVGIcon position, @NonNull ImageView selection) {
    this.rootView = rootView;
    this.nameField = nameField;
    this.position = position;
    this.selection = selection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with false it only supplies layout
   * params for the new root.
   */
  @NonNull
  public static SchoolCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.school_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameField;
      TextView nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      // id is updated before the lookup, so a missing position view is reported under its own ID
      // rather than nameField's.
      id = R.id.position;
      SVGIcon position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.selection;
      ImageView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      // Reached only when nameField, position and selection are all found; the root must be a
      // RelativeLayout for the cast to succeed.
      return new SchoolCellBinding((RelativeLayout) rootView, nameField, position, selection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
