/*
 * Gives typed access to the nine required children of nap_daily_layout, a layout with a
 * RelativeLayout root. Both inflate overloads end in bind, which resolves the ids one by one. It
 * returns a holder only when all nine are found and otherwise throws a NullPointerException naming
 * the first missing id. It shares the ids date_transmission, icon_transmission, observation and
 * type with list_daily_layout, so both bindings expose those views under the same field names.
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

/**
 * A view binding class for the layout: R.layout.nap_daily_layout
 * <p>
 * A view binding is a class that allows you to reference the views in each layout
 * in a type-safe way.
 */
public final class NapDailyLayoutBinding implements ViewBinding {
  /**
   * Set only through the private constructor, so each binding stays tied to the view it was built
   * from.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTransmission;

  @NonNull
  public final ImageView iconTransmission;

  @NonNull
  public final LinearLayout napeLayout;

  @NonNull
  public final TextView observation;

  /**
   * prop1/value1 and prop2/value2 are four separate TextViews; bind requires all four, so a layout
   * holding only one pair cannot be bound.
   */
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

  private NapDailyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTransmission, @NonNull ImageView iconTransmission,
      @NonNull LinearLayout napeLayout, @NonNull TextView observation, @NonNull TextView prop1,
      @NonNull TextView prop2, @NonNull TextView type, @NonNull TextView value1,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.dateTransmission = dateTransmission;
    this.iconTransmission = iconTransmission;
    this.napeLayout = napeLayout;
    this.observation = observation;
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
  public static NapDailyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NapDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent, when given, only shapes the root's layout
    // params, and the addView below does the attaching, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nap_daily_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NapDailyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order from date_transmission to value2; the first that returns
    // null breaks out, so with type and value1 both absent only type is reported.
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

      id = R.id.napeLayout;
      LinearLayout napeLayout = ViewBindings.findChildViewById(rootView, id);
      if (napeLayout == null) {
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

      // All nine children exist here; the cast still throws ClassCastException if the bound root
      // is not a RelativeLayout.
      return new NapDailyLayoutBinding((RelativeLayout) rootView, dateTransmission, iconTransmission,
          napeLayout, observation, prop1, prop2, type, value1, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
