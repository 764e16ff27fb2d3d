/*
 * Binds the took_child layout's three child views under a RelativeLayout root: a RelativeLayout
 * named card, a TextView and a SquareImageView from the app's own view package. inflate hands the
 * root to bind, which looks the views up by id in field order. bind throws a NullPointerException
 * naming the first absent id.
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
import com.teltetia.ui.view.SquareImageView;

public final class TookChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout card;

  /**
   * The field type is TextView, and the lookup result is cast to it on assignment, so a view of an
   * incompatible type under this id would fail with ClassCastException in bind.
   */
  @NonNull
  public final TextView edittext2;

  @NonNull
  public final SquareImageView imageView89;

  private TookChildBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout card,
      @NonNull TextView edittext2, @NonNull SquareImageView imageView89) {
    this.rootView = rootView;
    this.card = card;
    this.edittext2 = edittext2;
    this.imageView89 = imageView89;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TookChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TookChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the took_child root, which bind needs; attaching,
    // if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.took_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TookChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are set before each lookup, so a missing imageView89 leaves id at R.id.imageView89 after
    // card and edittext2 succeed.
    missingId: {
      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edittext2;
      TextView edittext2 = ViewBindings.findChildViewById(rootView, id);
      if (edittext2 == null) {
        break missingId;
      }

      id = R.id.imageView89;
      SquareImageView imageView89 = ViewBindings.findChildViewById(rootView, id);
      if (imageView89 == null) {
        break missingId;
      }

      return new TookChildBinding((RelativeLayout) rootView, card, edittext2, imageView89);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
