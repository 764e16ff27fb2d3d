/*
 * Binds shared_contact_cell: a RelativeLayout root with a CircleImageView avatar, three text views
 * and a selection image. Callers use inflate, which hands the inflated root to bind, or call bind
 * on an existing view. bind looks up the five children by ID in order and throws, naming the first
 * ID it cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

/** A view binding corresponding to the shared_contact_cell layout file. */
@SuppressWarnings("ALL")
public final class SharedContactCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a CircleImageView from the hdodenhof library. The view under avatarView must be of
   * that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView nameField;

  @NonNull
  public final ImageView selection;

  /**
   * A TextView found by R.id.tag; it is unrelated to View.setTag or View.getTag.
   */
  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView typeField;

  private SharedContactCellBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull TextView nameField,
      @NonNull ImageView selection, @NonNull TextView tag, @NonNull TextView typeField) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameField = nameField;
    this.selection = selection;
    this.tag = tag;
    this.typeField = typeField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedContactCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedContactCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails on the addView call just below, so a parent is
    // required in that case.
    View root = inflater.inflate(R.layout.shared_contact_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs nameField and selection also appear in other bindings. Lookups are limited to
   * rootView's tree, so here they resolve only within this cell.
   */
  @NonNull
  public static SharedContactCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarView;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextView nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.selection;
      ImageView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.typeField;
      TextView typeField = ViewBindings.findChildViewById(rootView, id);
      if (typeField == null) {
        break missingId;
      }

      // All five children are non-null at this point; the root cast requires a RelativeLayout top
      // element.
      return new SharedContactCellBinding((RelativeLayout) rootView, avatarView, nameField,
          selection, tag, typeField);
    }
    // The failing ID is rendered as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
