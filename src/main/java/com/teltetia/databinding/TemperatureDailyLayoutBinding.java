/*
 * Binds the six child views of the temperature_daily_layout layout, whose root is a
 * RelativeLayout, to final fields. inflate builds the view tree and hands its root to bind. bind
 * finds each view by id in field order and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class TemperatureDailyLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to it; reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTransmission;

  @NonNull
  public final ImageView iconTransmission;

  @NonNull
  public final TextView observation;

  @NonNull
  public final TextView prop1;

  @NonNull
  public final TextView stringValue;

  @NonNull
  public final TextView type;

  private TemperatureDailyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTransmission, @NonNull ImageView iconTransmission,
      @NonNull TextView observation, @NonNull TextView prop1, @NonNull TextView stringValue,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.dateTransmission = dateTransmission;
    this.iconTransmission = iconTransmission;
    this.observation = observation;
    this.prop1 = prop1;
    this.stringValue = stringValue;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureDailyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperatureDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's own root; the parent, if any, only sets
    // layout params.
    View root = inflater.inflate(R.layout.temperature_daily_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureDailyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the missing view; if only type is
    // absent, all five earlier lookups succeed and the message names type.
    missingId: {
      id = R.id.date_transmission;
      TextView dateTransmission = ViewBindings.findChildViewById(rootView, id);
      if (dateTransmission == null) {
        break missingId;
      }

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

      id = R.id.prop1;
      TextView prop1 = ViewBindings.findChildViewById(rootView, id);
      if (prop1 == null) {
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

      // Built only after all six lookups return non-null; the cast fails with ClassCastException
      // for a root that is not a RelativeLayout.
      return new TemperatureDailyLayoutBinding((RelativeLayout) rootView, dateTransmission,
          iconTransmission, observation, prop1, stringValue, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
