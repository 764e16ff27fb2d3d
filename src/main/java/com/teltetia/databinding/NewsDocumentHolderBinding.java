/*
 * Gives typed access to the views of the news_document_holder layout, whose root is a
 * LinearLayout. inflate creates the layout and hands its root to bind. bind looks up seven child
 * views by id and takes container from the root itself. A missing child ends bind with a
 * NullPointerException naming that id, so every field of a returned binding is non-null.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class NewsDocumentHolderBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  /**
   * Typed as RelativeLayout, so bind's lookup returns a view of that class for this id.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView documentNameTextView;

  @NonNull
  public final TextView documentTypeTextView;

  @NonNull
  public final LinearLayout documentView;

  @NonNull
  public final ImageView fileIconImageView;

  /**
   * Called only by bind once all lookups succeeded, so it just stores the references.
   */
  private NewsDocumentHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull RelativeLayout cardView, @NonNull LinearLayout container,
      @NonNull TextView contentTextView, @NonNull TextView documentNameTextView,
      @NonNull TextView documentTypeTextView, @NonNull LinearLayout documentView,
      @NonNull ImageView fileIconImageView) {
    this.rootView = rootView;
    this.body = body;
    this.cardView = cardView;
    this.container = container;
    this.contentTextView = contentTextView;
    this.documentNameTextView = documentNameTextView;
    this.documentTypeTextView = documentTypeTextView;
    this.documentView = documentView;
    this.fileIconImageView = fileIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDocumentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDocumentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent. Attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.news_document_holder, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDocumentHolderBinding bind(@NonNull View rootView) {
    // Every lookup leaves the block on a missing view; id then holds the view not found.
    int id;
    missingId: {
      // Lookups follow this fixed order, so if both cardView and fileIconImageView are missing,
      // the message names cardView.
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // container is the root itself, not a child. The cast throws ClassCastException for a
      // non-LinearLayout root, but only after body and cardView have been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.documentNameTextView;
      TextView documentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentNameTextView == null) {
        break missingId;
      }

      id = R.id.documentTypeTextView;
      TextView documentTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeTextView == null) {
        break missingId;
      }

      id = R.id.documentView;
      LinearLayout documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.fileIconImageView;
      ImageView fileIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileIconImageView == null) {
        break missingId;
      }

      // rootView and container are given the same object.
      return new NewsDocumentHolderBinding((LinearLayout) rootView, body, cardView, container,
          contentTextView, documentNameTextView, documentTypeTextView, documentView,
          fileIconImageView);
    }
    // Reached only through a break, and id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
