/*
 * Binds the views of the sondage_result_item layout to typed fields, so callers can reach each
 * child view without looking it up again. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up all thirteen child views by id in a fixed order and builds the immutable
 * holder only when every one is present. The first missing id stops the search and is reported by
 * name in a NullPointerException, while the root itself is exposed through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class SondageResultItemBinding implements ViewBinding {

  /**
   * Private and typed as ConstraintLayout because bind casts the view it receives to that type;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView childAvatar;

  /**
   * Icon allowing to know the child choice.
   */
  @NonNull
  public final ImageView childChoice;

  /**
   * Icon allowing to know the first parent choice.
   */
  @NonNull
  public final ImageView firstParentChoice;

  /**
   * First parent icons.
   */
  @NonNull
  public final RelativeLayout firstParentLayout;

  /**
   * A ConstraintLayout found below the root by R.id.item, held apart from the private root even
   * though both share the same type.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView parentAvatar;

  /**
   * Title displaying the father/mother name.
   */
  @NonNull
  public final TextView parentName;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView secondParentAvatar;

  /**
   * Icon allowing to know the second parent choice.
   */
  @NonNull
  public final ImageView secondParentChoice;

  /**
   * Second parent icons.
   */
  @NonNull
  public final RelativeLayout secondParentLayout;

  @NonNull
  public final ImageView thirdParentAvatar;

  /**
   * Third parent icons.
   */
  @NonNull
  public final RelativeLayout thirdParentLayout;

  /**
   * Private, so instances come only from bind, which passes each view only after its null check;
   * all fields are final, so a binding never points at different views later.
   */
  private SondageResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView childAvatar, @NonNull ImageView childChoice,
      @NonNull ImageView firstParentChoice, @NonNull RelativeLayout firstParentLayout,
      @NonNull ConstraintLayout item, @NonNull ImageView parentAvatar,
      @NonNull TextView parentName, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView secondParentAvatar, @NonNull ImageView secondParentChoice,
      @NonNull RelativeLayout secondParentLayout, @NonNull ImageView thirdParentAvatar,
      @NonNull RelativeLayout thirdParentLayout) {
    this.rootView = rootView;
    this.childAvatar = childAvatar;
    this.childChoice = childChoice;
    this.firstParentChoice = firstParentChoice;
    this.firstParentLayout = firstParentLayout;
    this.item = item;
    this.parentAvatar = parentAvatar;
    this.parentName = parentName;
    this.relativeLayout = relativeLayout;
    this.secondParentAvatar = secondParentAvatar;
    this.secondParentChoice = secondParentChoice;
    this.secondParentLayout = secondParentLayout;
    this.thirdParentAvatar = thirdParentAvatar;
    this.thirdParentLayout = thirdParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * use the three-argument form when the view will live inside a parent.
   */
  @NonNull
  public static SondageResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SondageResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns this layout's root rather than
    // the parent, and bind needs that root; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.sondage_result_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, and fails at once rather than returning a
   * partly filled binding.
   */
  @NonNull
  public static SondageResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still names
    // the view that was not found. For example, if child_avatar is found but child_choice is
    // absent, id holds R.id.child_choice at the break, the message names it, and later ids are not
    // checked.
    missingId: {
      id = R.id.child_avatar;
      ImageView childAvatar = ViewBindings.findChildViewById(rootView, id);
      if (childAvatar == null) {
        break missingId;
      }

      id = R.id.child_choice;
      ImageView childChoice = ViewBindings.findChildViewById(rootView, id);
      if (childChoice == null) {
        break missingId;
      }

      id = R.id.first_parent_choice;
      ImageView firstParentChoice = ViewBindings.findChildViewById(rootView, id);
      if (firstParentChoice == null) {
        break missingId;
      }

      id = R.id.first_parent_layout;
      RelativeLayout firstParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstParentLayout == null) {
        break missingId;
      }

      id = R.id.item;
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.parent_avatar;
      ImageView parentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (parentAvatar == null) {
        break missingId;
      }

      id = R.id.parent_name;
      TextView parentName = ViewBindings.findChildViewById(rootView, id);
      if (parentName == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.second_parent_avatar;
      ImageView secondParentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondParentAvatar == null) {
        break missingId;
      }

      id = R.id.second_parent_choice;
      ImageView secondParentChoice = ViewBindings.findChildViewById(rootView, id);
      if (secondParentChoice == null) {
        break missingId;
      }

      id = R.id.second_parent_layout;
      RelativeLayout secondParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondParentLayout == null) {
        break missingId;
      }

      id = R.id.third_parent_avatar;
      ImageView thirdParentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (thirdParentAvatar == null) {
        break missingId;
      }

      id = R.id.third_parent_layout;
      RelativeLayout thirdParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdParentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout. Arguments must
      // follow the constructor's parameter order; most are ImageViews or RelativeLayouts, so a
      // swap would still compile and bind the wrong views.
      return new SondageResultItemBinding((ConstraintLayout) rootView, childAvatar, childChoice,
          firstParentChoice, firstParentLayout, item, parentAvatar, parentName, relativeLayout,
          secondParentAvatar, secondParentChoice, secondParentLayout, thirdParentAvatar,
          thirdParentLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
