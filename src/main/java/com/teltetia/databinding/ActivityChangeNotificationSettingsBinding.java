package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Binding for R.layout.activity_change_notification_settings: the toolbar, the switch that turns
 * every type on or off, the progress bar and the list of types.
 */
public final class ActivityChangeNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat activeAllSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChangeNotificationSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat activeAllSwitch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activeAllSwitch = activeAllSwitch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root's XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. The binding therefore wraps this
    // layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_change_notification_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view for the
    // message below.
    missingId: {
      id = R.id.activeAllSwitch;
      // findChildViewById searches only below rootView, so the root's own id never matches.
      SwitchCompat activeAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activeAllSwitch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; any other root throws ClassCastException.
      return new ActivityChangeNotificationSettingsBinding((RelativeLayout) rootView,
          activeAllSwitch, progressBar, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource in the form package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
