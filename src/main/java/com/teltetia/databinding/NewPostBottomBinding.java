/*
 * Gives typed access to the views of the new_post_bottom layout, whose root is a RelativeLayout.
 * Either inflate overload creates the layout and passes its root to bind, and bind can also be
 * called on a view inflated elsewhere. bind looks up eight child views by id, one after another.
 * It either hands all eight to the private constructor or throws on the first one absent, so a
 * binding never holds a null view.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class NewPostBottomBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button delete;

  @NonNull
  public final ImageView imageView100;

  @NonNull
  public final ImageView imageView90;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView timeField;

  @NonNull
  public final LinearLayout top;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private NewPostBottomBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull Button cancel, @NonNull Button delete, @NonNull ImageView imageView100,
      @NonNull ImageView imageView90, @NonNull Button save, @NonNull TextView timeField,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cancel = cancel;
    this.delete = delete;
    this.imageView100 = imageView100;
    this.imageView90 = imageView90;
    this.save = save;
    this.timeField = timeField;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not applied until it is added
   * to a container.
   */
  @NonNull
  public static NewPostBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true the inflater would return the parent instead of the new
    // root, and bind would then search from the wrong view, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.new_post_bottom, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPostBottomBinding bind(@NonNull View rootView) {
    // Every lookup leaves the block on a missing view; id then holds the view not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the message names the
      // earliest. For example, if cancel and save are both missing, it names cancel.
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imageView100;
      ImageView imageView100 = ViewBindings.findChildViewById(rootView, id);
      if (imageView100 == null) {
        break missingId;
      }

      id = R.id.imageView90;
      ImageView imageView90 = ViewBindings.findChildViewById(rootView, id);
      if (imageView90 == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.timeField;
      TextView timeField = ViewBindings.findChildViewById(rootView, id);
      if (timeField == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // eight children were found.
      return new NewPostBottomBinding((RelativeLayout) rootView, bottom, cancel, delete,
          imageView100, imageView90, save, timeField, top);
    }
    // getResourceName turns the int id back into its package:type/name form, so the message ends
    // in, for example, id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
