/*
 * Binds the news_sondage_holder layout, whose root also serves as body, to one TextView and two
 * included sub-layouts. bind finds the root view of each include and passes it to the matching
 * nested binding's bind, so whatever those methods require applies here too.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class NewsSondageHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final NewsHeaderHolderBinding include;

  @NonNull
  public final NewsSondageItemParentBinding include3;

  private NewsSondageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull TextView contentTextView,
      @NonNull NewsHeaderHolderBinding include, @NonNull NewsSondageItemParentBinding include3) {
    this.rootView = rootView;
    this.body = body;
    this.contentTextView = contentTextView;
    this.include = include;
    this.include3 = include3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSondageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSondageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_sondage_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSondageHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout body = (ConstraintLayout) rootView;

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View, since the included layout fixes its type. The null check runs
      // before the nested bind, so a missing include reports this id.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      NewsHeaderHolderBinding binding_include = NewsHeaderHolderBinding.bind(include);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Built only after the header's nested binding, so if both fail, the failure for include
      // surfaces first.
      NewsSondageItemParentBinding binding_include3 = NewsSondageItemParentBinding.bind(include3);

      return new NewsSondageHolderBinding((ConstraintLayout) rootView, body, contentTextView,
          binding_include, binding_include3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
