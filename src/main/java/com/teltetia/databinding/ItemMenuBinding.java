/*
 * Binds the item_menu layout: four child views, three ImageViews and one TextView, are found by id
 * under the ConstraintLayout root and stored in final fields. inflate inflates the layout,
 * optionally attaches it and delegates to bind, which throws on the first missing view.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView95;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  /**
   * Three ImageView parameters in a row, so reordering imageView95, imageViewArrow and itemIcon by
   * mistake would compile silently and bind the wrong views.
   */
  private ItemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView95,
      @NonNull ImageView imageViewArrow, @NonNull ImageView itemIcon, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.imageView95 = imageView95;
    this.imageViewArrow = imageViewArrow;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the next step adds the root, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView95;
      ImageView imageView95 = ViewBindings.findChildViewById(rootView, id);
      if (imageView95 == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      // The resource ids item_icon and item_text use underscores while the fields are camelCase,
      // so look for these spellings in the layout.
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemMenuBinding((ConstraintLayout) rootView, imageView95, imageViewArrow, itemIcon,
          itemText);
    }
    // Reached only through a break; the message gives the resource name of the first id that was
    // not found, in the order imageView95, imageViewArrow, item_icon, item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
