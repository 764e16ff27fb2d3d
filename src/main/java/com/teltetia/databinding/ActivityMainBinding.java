/*
 * Binds the main screen's layout to typed view references, with a ConstraintLayout as its root.
 * Both inflate methods build the activity_main layout and pass its root to bind. bind looks up 16
 * required views in a fixed order and throws at the first one it cannot find, naming its ID. When
 * all are present it returns an instance whose public fields expose them. That instance covers the
 * toolbar, bottom navigation, fragment container, offline panel and child-profile views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltetia.R;

import tarek360.animated.icons.AnimatedIconView;

/**
 * The public final fields are set only through the private constructor, which bind calls once all
 * 16 lookups have succeeded.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The ConstraintLayout handed to bind, cast once in its return statement; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView childAvatarImageView;

  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final TextView childNameTextView;

  @NonNull
  public final FloatingActionButton communAction;

  /**
   * The FragmentContainerView that hosts fragments; callers reach it here instead of by their own
   * ID lookup.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView messageTools;

  @NonNull
  public final ImageView morningWordImageView;

  @NonNull
  public final ImageView morningWordIndiceImageView;

  @NonNull
  public final RelativeLayout morningWordLayout;

  @NonNull
  public final BottomNavigationView navigationBar;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ConstraintLayout offline;

  /**
   * Typed as the animated icon view from the imported tarek360 library, so its own API is
   * available without a cast.
   */
  @NonNull
  public final AnimatedIconView questionAnimated;

  @NonNull
  public final TextView reloadInternet;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so that callers cannot build a binding with null or mismatched views and must go
   * through bind.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ImageView childAvatarImageView, @NonNull ConstraintLayout childLayout,
      @NonNull TextView childNameTextView, @NonNull FloatingActionButton communAction,
      @NonNull FragmentContainerView container, @NonNull ImageView messageTools,
      @NonNull ImageView morningWordImageView, @NonNull ImageView morningWordIndiceImageView,
      @NonNull RelativeLayout morningWordLayout, @NonNull BottomNavigationView navigationBar,
      @NonNull TextView noInternet, @NonNull ConstraintLayout offline,
      @NonNull AnimatedIconView questionAnimated, @NonNull TextView reloadInternet,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.childAvatarImageView = childAvatarImageView;
    this.childLayout = childLayout;
    this.childNameTextView = childNameTextView;
    this.communAction = communAction;
    this.container = container;
    this.messageTools = messageTools;
    this.morningWordImageView = morningWordImageView;
    this.morningWordIndiceImageView = morningWordIndiceImageView;
    this.morningWordLayout = morningWordLayout;
    this.navigationBar = navigationBar;
    this.noInternet = noInternet;
    this.offline = offline;
    this.questionAnimated = questionAnimated;
    this.reloadInternet = reloadInternet;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root given to bind; the caller attaches this view when showing the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The optional parent lends layout params to the root; the root is added to it only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the root of activity_main comes back, not the parent; the
    // manual addView below handles attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A null parent together with attachToParent true fails at addView, so callers must pair the
    // flag with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The break target: any null lookup jumps past the return straight to the throw below.
    missingId: {
      // The first check; because lookups stop at the first failure, views later in the order are
      // not checked when an earlier one is missing.
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.childAvatarImageView;
      ImageView childAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (childAvatarImageView == null) {
        break missingId;
      }

      id = R.id.childLayout;
      ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.childNameTextView;
      TextView childNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (childNameTextView == null) {
        break missingId;
      }

      id = R.id.communAction;
      FloatingActionButton communAction = ViewBindings.findChildViewById(rootView, id);
      if (communAction == null) {
        break missingId;
      }

      // Looks up the container as its concrete type, FragmentContainerView, rather than as a plain
      // View.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.messageTools;
      ImageView messageTools = ViewBindings.findChildViewById(rootView, id);
      if (messageTools == null) {
        break missingId;
      }

      id = R.id.morningWordImageView;
      ImageView morningWordImageView = ViewBindings.findChildViewById(rootView, id);
      if (morningWordImageView == null) {
        break missingId;
      }

      id = R.id.morningWordIndiceImageView;
      ImageView morningWordIndiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (morningWordIndiceImageView == null) {
        break missingId;
      }

      id = R.id.morningWordLayout;
      RelativeLayout morningWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (morningWordLayout == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      BottomNavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.noInternet;
      TextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.offline;
      ConstraintLayout offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.questionAnimated;
      AnimatedIconView questionAnimated = ViewBindings.findChildViewById(rootView, id);
      if (questionAnimated == null) {
        break missingId;
      }

      id = R.id.reloadInternet;
      TextView reloadInternet = ViewBindings.findChildViewById(rootView, id);
      if (reloadInternet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw a
      // ClassCastException after all lookups have passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomView, childAvatarImageView,
          childLayout, childNameTextView, communAction, container, messageTools,
          morningWordImageView, morningWordIndiceImageView, morningWordLayout, navigationBar,
          noInternet, offline, questionAnimated, reloadInternet, toolbar);
    }
    // Reached only through a break; for example a missing R.id.toolbar, the last check, means all
    // 15 earlier views were found and the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
