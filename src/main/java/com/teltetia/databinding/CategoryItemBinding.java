/*
 * Binds a list item whose RelativeLayout root, also exposed as categ1, holds one TextView,
 * categ1text. inflate creates the item and passes it to bind. bind casts the root and finds the
 * text by id, throwing a NullPointerException with the id's resource name when the text is absent.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categ1;

  @NonNull
  public final TextView categ1text;

  private CategoryItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout categ1,
      @NonNull TextView categ1text) {
    this.rootView = rootView;
    this.categ1 = categ1;
    this.categ1text = categ1text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the item gets layout params from the
    // parent while bind still receives the item.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    missingId: {
      // categ1 is the root itself, so rootView and categ1 refer to one view. A root of another
      // class throws ClassCastException before the text lookup.
      RelativeLayout categ1 = (RelativeLayout) rootView;

      id = R.id.categ1text;
      TextView categ1text = ViewBindings.findChildViewById(rootView, id);
      if (categ1text == null) {
        break missingId;
      }

      return new CategoryItemBinding((RelativeLayout) rootView, categ1, categ1text);
    }
    // Only the categ1text lookup can break out of the block, so this message always names
    // categ1text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
