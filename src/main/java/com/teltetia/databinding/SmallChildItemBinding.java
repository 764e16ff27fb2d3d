/*
 * Binds the small_child_item layout to typed references to its RelativeLayout root and two
 * descendant views. Either inflate overload inflates the layout and passes its root to bind. bind
 * finds childavatar and childname by ID, takes childlayout from the root itself, and throws an
 * exception naming the first missing ID.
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

public final class SmallChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView childavatar;

  @NonNull
  public final RelativeLayout childlayout;

  @NonNull
  public final TextView childname;

  private SmallChildItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView childavatar,
      @NonNull RelativeLayout childlayout, @NonNull TextView childname) {
    this.rootView = rootView;
    this.childavatar = childavatar;
    this.childlayout = childlayout;
    this.childname = childname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent can supply layout params. The root is
    // added separately only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.small_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallChildItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.childavatar;
      ImageView childavatar = ViewBindings.findChildViewById(rootView, id);
      if (childavatar == null) {
        break missingId;
      }

      // childlayout is the root itself, so it is taken by cast, not looked up, and can never be
      // reported missing; the same object is stored as both rootView and childlayout.
      RelativeLayout childlayout = (RelativeLayout) rootView;

      id = R.id.childname;
      TextView childname = ViewBindings.findChildViewById(rootView, id);
      if (childname == null) {
        break missingId;
      }

      return new SmallChildItemBinding((RelativeLayout) rootView, childavatar, childlayout,
          childname);
    }
    // id still holds the ID of the lookup that failed: childavatar's if the first one did,
    // childname's if the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
