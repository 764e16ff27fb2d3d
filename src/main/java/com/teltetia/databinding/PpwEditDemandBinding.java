/*
 * Holds typed references to the root FrameLayout of the ppw_edit_demand layout and its five named
 * children: a calendar row, an image, delete and modify text views, and a divider. The inflate
 * overloads produce the view tree and delegate to bind. bind looks up each child by id in
 * declaration order and either builds the holder or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class PpwEditDemandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding depends only on this id existing somewhere beneath the root, not on how calendarImage
   * or the other children are nested.
   */
  @NonNull
  public final RelativeLayout addtocalendar;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final View vDivider;

  private PpwEditDemandBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout addtocalendar, @NonNull ImageView calendarImage,
      @NonNull TextView tvDelete, @NonNull TextView tvModify, @NonNull View vDivider) {
    this.rootView = rootView;
    this.addtocalendar = addtocalendar;
    this.calendarImage = calendarImage;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwEditDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params until a caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwEditDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater derive layout params for the root;
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.ppw_edit_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwEditDemandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both addtocalendar and tv_delete reports
      // only addtocalendar.
      id = R.id.addtocalendar;
      RelativeLayout addtocalendar = ViewBindings.findChildViewById(rootView, id);
      if (addtocalendar == null) {
        break missingId;
      }

      id = R.id.calendarImage;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
      return new PpwEditDemandBinding((FrameLayout) rootView, addtocalendar, calendarImage,
          tvDelete, tvModify, vDivider);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/tv_modify,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
