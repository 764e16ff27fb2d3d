/*
 * Binds the push_notification_setting_cell layout to an object holding its root ConstraintLayout,
 * title and subtitle text views and a SwitchCompat. Either inflate overload builds the view tree
 * and passes its root to bind. bind takes the root itself as notificationCellLayout, then resolves
 * the three children by id and returns a holder only if all exist, otherwise throwing a
 * NullPointerException naming the first missing id.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class PushNotificationSettingCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout notificationCellLayout;

  @NonNull
  public final TextView notificationSubtitleTextView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextView notificationTitleTextView;

  /**
   * Private, so instances come only from bind after all three child lookups have returned
   * non-null.
   */
  private PushNotificationSettingCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationCellLayout,
      @NonNull TextView notificationSubtitleTextView, @NonNull SwitchCompat notificationSwitch,
      @NonNull TextView notificationTitleTextView) {
    this.rootView = rootView;
    this.notificationCellLayout = notificationCellLayout;
    this.notificationSubtitleTextView = notificationSubtitleTextView;
    this.notificationSwitch = notificationSwitch;
    this.notificationTitleTextView = notificationTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationSettingCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params until a caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationSettingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive layout params for the root, but attach is forced
    // off; parent must be non-null when attachToParent is true, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.push_notification_setting_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationSettingCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Taken directly because findChildViewById only searches beneath rootView and would never
      // return the root. This cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout notificationCellLayout = (ConstraintLayout) rootView;

      id = R.id.notificationSubtitleTextView;
      TextView notificationSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      // The lookup is typed as SwitchCompat, so a view with this id of another class would fail
      // the implicit cast rather than return null.
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notificationTitleTextView;
      TextView notificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      return new PushNotificationSettingCellBinding((ConstraintLayout) rootView,
          notificationCellLayout, notificationSubtitleTextView, notificationSwitch,
          notificationTitleTextView);
    }
    // Reached only after a break. For example, a cell missing notificationSwitch reports that id,
    // and notificationTitleTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
