/*
 * Binds the views of the item_gift_layout layout: inflate creates the tree and passes its root to
 * bind, which looks up six child views by ID, among them two nested RelativeLayouts and a square
 * image. Once all six are found, bind hands them with the root to the private constructor. Every
 * public field of a built binding is therefore non-null, and a missing view ends in an exception
 * naming its ID.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.ui.view.SquareImageView;

public final class ItemGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout block;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final RelativeLayout discoverButton;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemGiftLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout block,
      @NonNull RelativeLayout card, @NonNull RelativeLayout discoverButton,
      @NonNull SquareImageView image, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.block = block;
    this.card = card;
    this.discoverButton = discoverButton;
    this.image = image;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by addView below when asked.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the first absent view; e.g. with
    // block present and card missing, id ends as R.id.card and the remaining four lookups are
    // skipped.
    missingId: {
      id = R.id.block;
      LinearLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.discoverButton;
      RelativeLayout discoverButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverButton == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemGiftLayoutBinding((RelativeLayout) rootView, block, card, discoverButton,
          image, price, title);
    }
    // The ID left in id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
