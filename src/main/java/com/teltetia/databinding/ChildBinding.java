/*
 * Exposes seventeen views of a row layout whose root is a LinearLayout, exposed again as
 * childLayout. They are LinearLayouts, RelativeLayouts, ImageViews and TextViews, several grouped
 * by the name prefixes birthday, key and referent. inflate always passes through bind. bind
 * searches below the root for the other sixteen by id in alphabetical field order and ends with a
 * NullPointerException naming the first id it cannot find. The binding only holds references, and
 * callers fill in text, images and listeners.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView birthdayImageView;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final TextView birthdayTextView;

  @NonNull
  public final RelativeLayout child;

  @NonNull
  public final ImageView childAvatarImageView;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final TextView childname;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView keyImageView;

  @NonNull
  public final LinearLayout keyLayout;

  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final ImageView referentImageView;

  @NonNull
  public final LinearLayout referentLayout;

  @NonNull
  public final TextView referentTextView;

  @NonNull
  public final ImageView rightArrowImageView;

  @NonNull
  public final TextView school;

  @NonNull
  public final TextView section;

  /**
   * Parameters follow alphabetical field order, which bind's final call must match. Many share a
   * type, so swapping two TextViews or two ImageViews would compile and wire the wrong views.
   */
  private ChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView birthdayImageView,
      @NonNull RelativeLayout birthdayLayout, @NonNull TextView birthdayTextView,
      @NonNull RelativeLayout child, @NonNull ImageView childAvatarImageView,
      @NonNull LinearLayout childLayout, @NonNull TextView childname,
      @NonNull ImageView imageView24, @NonNull ImageView keyImageView,
      @NonNull LinearLayout keyLayout, @NonNull TextView keyTextView,
      @NonNull ImageView referentImageView, @NonNull LinearLayout referentLayout,
      @NonNull TextView referentTextView, @NonNull ImageView rightArrowImageView,
      @NonNull TextView school, @NonNull TextView section) {
    this.rootView = rootView;
    this.birthdayImageView = birthdayImageView;
    this.birthdayLayout = birthdayLayout;
    this.birthdayTextView = birthdayTextView;
    this.child = child;
    this.childAvatarImageView = childAvatarImageView;
    this.childLayout = childLayout;
    this.childname = childname;
    this.imageView24 = imageView24;
    this.keyImageView = keyImageView;
    this.keyLayout = keyLayout;
    this.keyTextView = keyTextView;
    this.referentImageView = referentImageView;
    this.referentLayout = referentLayout;
    this.referentTextView = referentTextView;
    this.rightArrowImageView = rightArrowImageView;
    this.school = school;
    this.section = section;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching stays with the next step so bind receives
    // the LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.child, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    missingId: {
      // Sixteen lookups run alphabetically from birthdayImageView to section. With keyLayout and
      // school both absent, the error names keyLayout because it is checked first.
      id = R.id.birthdayImageView;
      ImageView birthdayImageView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayImageView == null) {
        break missingId;
      }

      id = R.id.birthdayLayout;
      RelativeLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthdayTextView;
      TextView birthdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextView == null) {
        break missingId;
      }

      // This id names a RelativeLayout found below the root, a different view from childLayout,
      // which is the root.
      id = R.id.child;
      RelativeLayout child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.childAvatarImageView;
      ImageView childAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (childAvatarImageView == null) {
        break missingId;
      }

      // childLayout is the root itself, cast in its alphabetical slot between childAvatarImageView
      // and childname. A root of another class therefore fails with ClassCastException only after
      // the first five lookups succeed.
      LinearLayout childLayout = (LinearLayout) rootView;

      id = R.id.childname;
      TextView childname = ViewBindings.findChildViewById(rootView, id);
      if (childname == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.keyImageView;
      ImageView keyImageView = ViewBindings.findChildViewById(rootView, id);
      if (keyImageView == null) {
        break missingId;
      }

      id = R.id.keyLayout;
      LinearLayout keyLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyLayout == null) {
        break missingId;
      }

      id = R.id.keyTextView;
      TextView keyTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView == null) {
        break missingId;
      }

      id = R.id.referentImageView;
      ImageView referentImageView = ViewBindings.findChildViewById(rootView, id);
      if (referentImageView == null) {
        break missingId;
      }

      id = R.id.referentLayout;
      LinearLayout referentLayout = ViewBindings.findChildViewById(rootView, id);
      if (referentLayout == null) {
        break missingId;
      }

      id = R.id.referentTextView;
      TextView referentTextView = ViewBindings.findChildViewById(rootView, id);
      if (referentTextView == null) {
        break missingId;
      }

      id = R.id.rightArrowImageView;
      ImageView rightArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImageView == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. rootView and childLayout are passed as
      // the same object.
      return new ChildBinding((LinearLayout) rootView, birthdayImageView, birthdayLayout,
          birthdayTextView, child, childAvatarImageView, childLayout, childname, imageView24,
          keyImageView, keyLayout, keyTextView, referentImageView, referentLayout, referentTextView,
          rightArrowImageView, school, section);
    }
    // The resource name comes from the id left by the failed lookup. For example, a missing
    // section view yields a message ending in id/section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
