/*
 * Gives typed access to the views of the document_cell layout. inflate produces the tree and bind
 * resolves five children by id. container is the root itself. The resulting object and getRoot
 * share that same RelativeLayout.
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

public final class DocumentCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  /**
   * The same object as the root. Both come from one cast of the view given to bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView created;

  @NonNull
  public final TextView extention;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvDocumentName;

  private DocumentCellBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardView,
      @NonNull RelativeLayout container, @NonNull TextView created, @NonNull TextView extention,
      @NonNull ImageView ivFileIcon, @NonNull TextView tvDocumentName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.created = created;
    this.extention = extention;
    this.ivFileIcon = ivFileIcon;
    this.tvDocumentName = tvDocumentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached, with no parent to supply its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches in the inflater call. The explicit addView only runs when attachToParent is
    // true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.document_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentCellBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block with id still naming it. Example: with cardView present
    // and created missing, id holds R.id.created when the error is built.
    missingId: {
      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Taken from the root rather than searched among the children, so it skips the missing-id
      // check. The cast throws ClassCastException for a non-RelativeLayout root.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.created;
      TextView created = ViewBindings.findChildViewById(rootView, id);
      if (created == null) {
        break missingId;
      }

      id = R.id.extention;
      TextView extention = ViewBindings.findChildViewById(rootView, id);
      if (extention == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      return new DocumentCellBinding((RelativeLayout) rootView, cardView, container, created,
          extention, ivFileIcon, tvDocumentName);
    }
    // Turns the failing id into its full resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
