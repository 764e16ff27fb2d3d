/*
 * Binds a RelativeLayout item to typed fields for an image view, a text view and a
 * ConstraintLayout Guideline. Both inflate overloads inflate the item layout and hand the result
 * to bind. bind resolves the three children in order and either returns a complete binding or
 * throws, naming the first id not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ItemConciergerieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView conciergerieImageView;

  @NonNull
  public final TextView conciergerieTextView;

  /**
   * Held as a view so callers can read or adjust it. bind treats it as required like the visible
   * children, so a layout without this id fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  private ItemConciergerieBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView conciergerieImageView, @NonNull TextView conciergerieTextView,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.conciergerieImageView = conciergerieImageView;
    this.conciergerieTextView = conciergerieTextView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConciergerieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConciergerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is left to the branch below, so the
    // returned view is the item's own root.
    View root = inflater.inflate(R.layout.item_conciergerie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConciergerieBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conciergerieImageView;
      ImageView conciergerieImageView = ViewBindings.findChildViewById(rootView, id);
      if (conciergerieImageView == null) {
        break missingId;
      }

      id = R.id.conciergerieTextView;
      TextView conciergerieTextView = ViewBindings.findChildViewById(rootView, id);
      if (conciergerieTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, after all three lookups, so a missing child is
      // reported before a wrongly typed root.
      return new ItemConciergerieBinding((RelativeLayout) rootView, conciergerieImageView,
          conciergerieTextView, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
