/*
 * Binds the rateclassheader layout, whose RelativeLayout root holds an AnimatedIconView from the
 * tarek360 animated icons library and two text views. inflate leads to bind, which looks up
 * children by ID and throws with the ID's resource name when one is absent. The root is exposed
 * twice, as getRoot() and as validationHeaderLayout.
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

import tarek360.animated.icons.AnimatedIconView;

/** A view binding corresponding to the rateclassheader layout file. */
@SuppressWarnings("ALL")
public final class RateclassheaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimatedIconView animatedIconView;

  @NonNull
  public final TextView countNumberTextView;

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than finding it
   * among the children.
   */
  @NonNull
  public final RelativeLayout validationHeaderLayout;

  @NonNull
  public final TextView validationTextView;

  private RateclassheaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedIconView animatedIconView, @NonNull TextView countNumberTextView,
      @NonNull RelativeLayout validationHeaderLayout, @NonNull TextView validationTextView) {
    this.rootView = rootView;
    this.animatedIconView = animatedIconView;
    this.countNumberTextView = countNumberTextView;
    this.validationHeaderLayout = validationHeaderLayout;
    this.validationTextView = validationTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateclassheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateclassheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise it is dereferenced just
    // below.
    View root = inflater.inflate(R.layout.rateclassheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateclassheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animatedIconView;
      AnimatedIconView animatedIconView = ViewBindings.findChildViewById(rootView, id);
      if (animatedIconView == null) {
        break missingId;
      }

      id = R.id.countNumberTextView;
      TextView countNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (countNumberTextView == null) {
        break missingId;
      }

      // The validationHeaderLayout ID belongs to the root itself, so the root is taken by cast
      // instead of by a child lookup. No id is assigned here, so this step can never be what the
      // error message reports.
      RelativeLayout validationHeaderLayout = (RelativeLayout) rootView;

      // If validationTextView is missing, id was updated on this line, so the message names it and
      // not countNumberTextView.
      id = R.id.validationTextView;
      TextView validationTextView = ViewBindings.findChildViewById(rootView, id);
      if (validationTextView == null) {
        break missingId;
      }

      // Both the root argument and validationHeaderLayout come from the same cast, so a
      // non-RelativeLayout root fails with ClassCastException before this point.
      return new RateclassheaderBinding((RelativeLayout) rootView, animatedIconView,
          countNumberTextView, validationHeaderLayout, validationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
