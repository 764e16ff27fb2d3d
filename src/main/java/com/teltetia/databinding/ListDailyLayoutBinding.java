/*
 * Gives typed access to the five required children of list_daily_layout, one of them a
 * RecyclerView, under a RelativeLayout root. The inflate overloads create the view and hand it to
 * bind. bind resolves each id in turn and builds an immutable holder when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id, so callers never receive
 * a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * A view binding class for the layout: R.layout.list_daily_layout
 * <p>
 * A view binding is a class that allows you to reference the views in each layout
 * in a type-safe way.
 */
public final class ListDailyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTransmission;

  @NonNull
  public final ImageView iconTransmission;

  /**
   * Only the view reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final TextView observation;

  @NonNull
  public final TextView type;

  private ListDailyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTransmission, @NonNull ImageView iconTransmission,
      @NonNull RecyclerView listRecyclerView, @NonNull TextView observation, @NonNull TextView type) {
    this.rootView = rootView;
    this.dateTransmission = dateTransmission;
    this.iconTransmission = iconTransmission;
    this.listRecyclerView = listRecyclerView;
    this.observation = observation;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDailyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the explicit addView
    // below does the attaching after inflation.
    View root = inflater.inflate(R.layout.list_daily_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDailyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order date_transmission, icon_transmission, listRecyclerView,
    // observation, type; the first null ends the block, so later ids are not checked at all.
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

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.observation;
      TextView observation = ViewBindings.findChildViewById(rootView, id);
      if (observation == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a view of another type passes
      // every lookup yet fails here with ClassCastException.
      return new ListDailyLayoutBinding((RelativeLayout) rootView, dateTransmission, iconTransmission,
          listRecyclerView, observation, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
