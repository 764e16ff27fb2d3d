/*
 * Binds the image_daily_layout layout, a RelativeLayout root with two image views and four text
 * views, to typed fields. inflate creates the view tree and passes it to bind. bind resolves each
 * id in order and either constructs the binding or throws a NullPointerException naming the first
 * missing id. Several ids use underscores in the layout while the matching fields use camelCase,
 * so the field names and the ids in error messages differ.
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

/**
 * All six child fields are final and non-null once bind returns, so callers can set them without
 * null checks.
 */
public final class ImageDailyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTransmission;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconTransmission;

  @NonNull
  public final TextView observation;

  @NonNull
  public final TextView stringValue;

  @NonNull
  public final TextView type;

  private ImageDailyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTransmission, @NonNull ImageView icon,
      @NonNull ImageView iconTransmission, @NonNull TextView observation,
      @NonNull TextView stringValue, @NonNull TextView type) {
    this.rootView = rootView;
    this.dateTransmission = dateTransmission;
    this.icon = icon;
    this.iconTransmission = iconTransmission;
    this.observation = observation;
    this.stringValue = stringValue;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDailyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing parent only shapes the root's layout params, and attaching
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.image_daily_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDailyLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The id date_transmission maps to the field dateTransmission; an error message uses the id
      // form, ending in id/date_transmission.
      id = R.id.date_transmission;
      TextView dateTransmission = ViewBindings.findChildViewById(rootView, id);
      if (dateTransmission == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Same underscore-to-camelCase mapping as above: icon_transmission fills iconTransmission.
      id = R.id.icon_transmission;
      ImageView iconTransmission = ViewBindings.findChildViewById(rootView, id);
      if (iconTransmission == null) {
        break missingId;
      }

      id = R.id.observation;
      TextView observation = ViewBindings.findChildViewById(rootView, id);
      if (observation == null) {
        break missingId;
      }

      id = R.id.stringValue;
      TextView stringValue = ViewBindings.findChildViewById(rootView, id);
      if (stringValue == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Runs only when all six lookups returned views; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ImageDailyLayoutBinding((RelativeLayout) rootView, dateTransmission, icon,
          iconTransmission, observation, stringValue, type);
    }
    // id is the last one tried, so the message names exactly the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
