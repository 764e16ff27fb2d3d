/*
 * Binds the fragment_menu layout's views to typed final fields. The inflate overloads build the
 * tree and then call bind. bind looks up ten required children by id in a fixed order, and the
 * first one missing ends the lookup with an exception naming its resource. The root must be a
 * ConstraintLayout; it is cast only after every lookup succeeds and is returned by getRoot.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final ImageView fade;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView menuListView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView rightArrowImageView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userTypeTextView;

  /**
   * Private, so instances come only from bind after all ten views are found.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull ImageView editImageView,
      @NonNull ImageView fade, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout linearLayout, @NonNull ListView menuListView,
      @NonNull ProgressBar progress, @NonNull ImageView rightArrowImageView,
      @NonNull TextView userNameTextView, @NonNull TextView userTypeTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.editImageView = editImageView;
    this.fade = fade;
    this.headerLayout = headerLayout;
    this.linearLayout = linearLayout;
    this.menuListView = menuListView;
    this.progress = progress;
    this.rightArrowImageView = rightArrowImageView;
    this.userNameTextView = userNameTextView;
    this.userTypeTextView = userTypeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. The parent, if
    // given, only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id naming that
    // view. If progress is missing, say, the six earlier lookups succeed and the message names
    // progress.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.editImageView;
      ImageView editImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.fade;
      ImageView fade = ViewBindings.findChildViewById(rootView, id);
      if (fade == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.menuListView;
      ListView menuListView = ViewBindings.findChildViewById(rootView, id);
      if (menuListView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rightArrowImageView;
      ImageView rightArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userTypeTextView;
      TextView userTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTypeTextView == null) {
        break missingId;
      }

      // Unlike the events binding, the root is cast only here, after all lookups. headerLayout is
      // a separate child ConstraintLayout found by id, not the root.
      return new FragmentMenuBinding((ConstraintLayout) rootView, avatarImageView, editImageView,
          fade, headerLayout, linearLayout, menuListView, progress, rightArrowImageView,
          userNameTextView, userTypeTextView);
    }
    // The numeric id kept from the failed lookup is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
