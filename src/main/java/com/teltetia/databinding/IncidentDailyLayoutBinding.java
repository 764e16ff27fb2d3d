/*
 * Binds a RelativeLayout row showing an incident entry: a transmission date and icon, a phone
 * image, an observation, a type, and two pairs named prop1/value1 and prop2/value2. Both inflate
 * overloads inflate the layout and funnel into bind. bind resolves the nine children one by one
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * id not found. Each binding holds only the views of the one hierarchy it was built from.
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

public final class IncidentDailyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTransmission;

  @NonNull
  public final ImageView iconTransmission;

  @NonNull
  public final TextView observation;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final TextView prop1;

  @NonNull
  public final TextView prop2;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * Private so that instances come only from bind, which guarantees every argument has been found.
   * The root is stored separately and exposed through getRoot.
   */
  private IncidentDailyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTransmission, @NonNull ImageView iconTransmission,
      @NonNull TextView observation, @NonNull ImageView phoneImageView, @NonNull TextView prop1,
      @NonNull TextView prop2, @NonNull TextView type, @NonNull TextView value1,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.dateTransmission = dateTransmission;
    this.iconTransmission = iconTransmission;
    this.observation = observation;
    this.phoneImageView = phoneImageView;
    this.prop1 = prop1;
    this.prop2 = prop2;
    this.type = type;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentDailyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout parameters from the XML
    // against a container. Use the three-argument form when the row goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.incident_daily_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentDailyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The R constants keep the layout's underscored names, such as date_transmission and
      // icon_transmission, while the fields use camel case. Renaming an id in the layout changes
      // the constant referenced here.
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

      id = R.id.phoneImageView;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.prop1;
      TextView prop1 = ViewBindings.findChildViewById(rootView, id);
      if (prop1 == null) {
        break missingId;
      }

      id = R.id.prop2;
      TextView prop2 = ViewBindings.findChildViewById(rootView, id);
      if (prop2 == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments are
      // TextView, so swapping two of them, for example prop1 and value1, would still compile.
      return new IncidentDailyLayoutBinding((RelativeLayout) rootView, dateTransmission,
          iconTransmission, observation, phoneImageView, prop1, prop2, type, value1, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
