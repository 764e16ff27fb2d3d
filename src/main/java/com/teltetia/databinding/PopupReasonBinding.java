/*
 * Binds the popup_reason layout to an object holding typed references to three buttons, the three
 * RelativeLayouts listed beside them, a title TextView and three divider views. Either inflate
 * overload creates the view tree from the layout and hands it to bind. bind checks ten child ids
 * in a fixed order and returns a holder only when all are present; otherwise it throws with the
 * resource name of the first missing id. The root FrameLayout has no public field and is reached
 * through getRoot.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class PopupReasonBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to FrameLayout
   * so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonIllness;

  @NonNull
  public final Button buttonOthers;

  @NonNull
  public final Button buttonVacation;

  @NonNull
  public final RelativeLayout relativeLayoutIllness;

  @NonNull
  public final RelativeLayout relativeLayoutOthers;

  @NonNull
  public final RelativeLayout relativeLayoutVacation;

  @NonNull
  public final TextView textViewTitleReason;

  /**
   * Typed as plain View, as are the other two dividers, so anything beyond View methods needs a
   * cast by the caller.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerIllness;

  @NonNull
  public final View vDividerVacation;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null before calling it.
   */
  private PopupReasonBinding(@NonNull FrameLayout rootView, @NonNull Button buttonIllness,
      @NonNull Button buttonOthers, @NonNull Button buttonVacation,
      @NonNull RelativeLayout relativeLayoutIllness, @NonNull RelativeLayout relativeLayoutOthers,
      @NonNull RelativeLayout relativeLayoutVacation, @NonNull TextView textViewTitleReason,
      @NonNull View vDivider, @NonNull View vDividerIllness, @NonNull View vDividerVacation) {
    this.rootView = rootView;
    this.buttonIllness = buttonIllness;
    this.buttonOthers = buttonOthers;
    this.buttonVacation = buttonVacation;
    this.relativeLayoutIllness = relativeLayoutIllness;
    this.relativeLayoutOthers = relativeLayoutOthers;
    this.relativeLayoutVacation = relativeLayoutVacation;
    this.textViewTitleReason = textViewTitleReason;
    this.vDivider = vDivider;
    this.vDividerIllness = vDividerIllness;
    this.vDividerVacation = vDividerVacation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the returned root has no container
    // layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root still gets layout params built from
    // parent. Attaching happens only through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReasonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Each lookup sets id before it searches, so on a null result the break leaves id naming
    // exactly the view that was not found.
    missingId: {
      id = R.id.button_illness;
      Button buttonIllness = ViewBindings.findChildViewById(rootView, id);
      if (buttonIllness == null) {
        break missingId;
      }

      id = R.id.button_others;
      Button buttonOthers = ViewBindings.findChildViewById(rootView, id);
      if (buttonOthers == null) {
        break missingId;
      }

      id = R.id.button_vacation;
      Button buttonVacation = ViewBindings.findChildViewById(rootView, id);
      if (buttonVacation == null) {
        break missingId;
      }

      id = R.id.relative_layout_illness;
      RelativeLayout relativeLayoutIllness = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutIllness == null) {
        break missingId;
      }

      id = R.id.relative_layout_others;
      RelativeLayout relativeLayoutOthers = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOthers == null) {
        break missingId;
      }

      id = R.id.relative_layout_vacation;
      RelativeLayout relativeLayoutVacation = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVacation == null) {
        break missingId;
      }

      id = R.id.textView_title_reason;
      TextView textViewTitleReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleReason == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_illness;
      View vDividerIllness = ViewBindings.findChildViewById(rootView, id);
      if (vDividerIllness == null) {
        break missingId;
      }

      id = R.id.v_divider_vacation;
      View vDividerVacation = ViewBindings.findChildViewById(rootView, id);
      if (vDividerVacation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout, even when
      // every child was found.
      return new PopupReasonBinding((FrameLayout) rootView, buttonIllness, buttonOthers,
          buttonVacation, relativeLayoutIllness, relativeLayoutOthers, relativeLayoutVacation,
          textViewTitleReason, vDivider, vDividerIllness, vDividerVacation);
    }
    // Reached only through a break. For example, if button_illness and button_others exist but
    // button_vacation does not, id is R.id.button_vacation here and the seven later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
