/*
 * Wraps the menu_picker_bottom layout, a LinearLayout root with six required children: two
 * TextViews, two RelativeLayouts and two SmoothCheckBox views, named in normal and special pairs.
 * Callers inflate through either overload or bind an existing view. bind looks up all six children
 * in a fixed order. It either returns a holder with every field set or throws a
 * NullPointerException naming the first absent id. The holder only stores references and wires no
 * listeners between the views.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

import droidninja.filepicker.views.SmoothCheckBox;

/**
 * A view binding class for the layout: R.layout.menu_picker_bottom
 * <p>
 * A view binding is a class that allows you to reference the views in each layout
 * in a type-safe way.
 */
public final class MenuPickerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView normal;

  @NonNull
  public final RelativeLayout normalLayout;

  /**
   * The lookup result is assigned to a SmoothCheckBox, so if the view at this id is some other
   * class the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmoothCheckBox selectionnormal;

  /**
   * The id and field both keep the spelling selectionspectial, so code and layout must match it
   * exactly.
   */
  @NonNull
  public final SmoothCheckBox selectionspectial;

  @NonNull
  public final TextView special;

  @NonNull
  public final RelativeLayout specialLayout;

  private MenuPickerBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView normal,
      @NonNull RelativeLayout normalLayout, @NonNull SmoothCheckBox selectionnormal,
      @NonNull SmoothCheckBox selectionspectial, @NonNull TextView special,
      @NonNull RelativeLayout specialLayout) {
    this.rootView = rootView;
    this.normal = normal;
    this.normalLayout = normalLayout;
    this.selectionnormal = selectionnormal;
    this.selectionspectial = selectionspectial;
    this.special = special;
    this.specialLayout = specialLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPickerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPickerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below attaches instead and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_picker_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPickerBottomBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first so the error path after the block knows which view failed;
    // with normal and normalLayout present but selectionnormal absent, the message ends with the
    // resource name of selectionnormal.
    missingId: {
      id = R.id.normal;
      TextView normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.normalLayout;
      RelativeLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.selectionnormal;
      SmoothCheckBox selectionnormal = ViewBindings.findChildViewById(rootView, id);
      if (selectionnormal == null) {
        break missingId;
      }

      id = R.id.selectionspectial;
      SmoothCheckBox selectionspectial = ViewBindings.findChildViewById(rootView, id);
      if (selectionspectial == null) {
        break missingId;
      }

      id = R.id.special;
      TextView special = ViewBindings.findChildViewById(rootView, id);
      if (special == null) {
        break missingId;
      }

      id = R.id.specialLayout;
      RelativeLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      return new MenuPickerBottomBinding((LinearLayout) rootView, normal, normalLayout,
          selectionnormal, selectionspectial, special, specialLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
