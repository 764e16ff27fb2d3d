/*
 * Binds the item_menu_school layout, which differs from the item_menu binding above only in having
 * no item icon. bind finds imageView95, imageViewArrow and item_text under the ConstraintLayout
 * root, and inflate inflates the layout and then binds it.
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

public final class ItemMenuSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView95;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final TextView itemText;

  /**
   * Private; bind is the sole caller and passes the three views in declaration order.
   */
  private ItemMenuSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView95, @NonNull ImageView imageViewArrow,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.imageView95 = imageView95;
    this.imageViewArrow = imageViewArrow;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; with attachToParent true and a null parent, the addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_menu_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSchoolBinding bind(@NonNull View rootView) {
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

      // Looked up under item_text, the same id name the item_menu layout uses; the lookup searches
      // only within this rootView, so the two layouts do not clash.
      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemMenuSchoolBinding((ConstraintLayout) rootView, imageView95, imageViewArrow,
          itemText);
    }
    // On failure id holds the last id tried, and getResourceName turns it into a readable name for
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
