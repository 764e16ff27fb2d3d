/*
 * Binds the topic_setting_activity layout, whose root is a LinearLayout, to nine typed child
 * views: two CardViews, an ImageView, a SwitchCompat, four TextViews and an AppCompat Toolbar.
 * Callers inflate it through one of two inflate overloads or pass an inflated root to bind
 * directly, and both paths end in bind. bind finds each view by id in a fixed order and creates
 * the binding only when none is missing. The first missing id is reported by name in a
 * NullPointerException, and later ids are not checked.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Thread settings screen.
 */
public final class TopicSettingActivityBinding implements ViewBinding {
  /**
   * LinearLayout to match the cast in bind; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView activationLayout;

  @NonNull
  public final CardView blockLayout;

  @NonNull
  public final ImageView chevron;

  /**
   * Message reception switch to enable or disable.
   */
  @NonNull
  public final SwitchCompat messagingSwitch;

  @NonNull
  public final TextView subtitleBlockTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleBlockTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The AppCompat Toolbar class from androidx, not android.widget.Toolbar, as the import shows.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private TopicSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CardView activationLayout, @NonNull CardView blockLayout,
      @NonNull ImageView chevron, @NonNull SwitchCompat messagingSwitch,
      @NonNull TextView subtitleBlockTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleBlockTextView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activationLayout = activationLayout;
    this.blockLayout = blockLayout;
    this.chevron = chevron;
    this.messagingSwitch = messagingSwitch;
    this.subtitleBlockTextView = subtitleBlockTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleBlockTextView = titleBlockTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static TopicSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent; bind
    // needs that root.
    View root = inflater.inflate(R.layout.topic_setting_activity, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, so on a break it still holds the id being sought. For
    // example, with chevron absent, activationLayout and blockLayout are found, id is R.id.chevron
    // at the break, and the message names chevron.
    missingId: {
      id = R.id.activationLayout;
      CardView activationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activationLayout == null) {
        break missingId;
      }

      id = R.id.blockLayout;
      CardView blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.messagingSwitch;
      SwitchCompat messagingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messagingSwitch == null) {
        break missingId;
      }

      id = R.id.subtitleBlockTextView;
      TextView subtitleBlockTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBlockTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleBlockTextView;
      TextView titleBlockTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleBlockTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; four of them are TextViews, so swapping two
      // would compile and bind the wrong views.
      return new TopicSettingActivityBinding((LinearLayout) rootView, activationLayout, blockLayout,
          chevron, messagingSwitch, subtitleBlockTextView, subtitleTextView, titleBlockTextView,
          titleTextView, toolbar);
    }
    // Reached only through a break; the resource name makes the message say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
