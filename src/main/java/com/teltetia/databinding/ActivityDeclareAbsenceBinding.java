/*
 * Inflates the activity_declare_absence layout and holds typed references to its root
 * RelativeLayout and 33 views looked up by id below it. Both inflate overloads create the view
 * tree and hand its root to bind, so every instance comes from bind. bind resolves the views one
 * at a time in a fixed order and only builds the object once all 33 are found. If one is absent,
 * it throws a NullPointerException naming that id instead of returning a partly filled object. The
 * fields are final, so each reference is set once and cannot be swapped afterwards.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.teltetia.R;

/**
 * One instance belongs to one inflated view tree. A second tree needs its own bind call, because
 * the fields point at concrete View objects in the first tree.
 */
public final class ActivityDeclareAbsenceBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is non-null once bind has returned, because bind
   * throws before construction if any lookup fails. Callers need no null checks on these fields.
   */
  @NonNull
  public final MaterialButton buttonAfternoon;

  @NonNull
  public final MaterialButton buttonDateEnd;

  @NonNull
  public final MaterialButton buttonDateStart;

  @NonNull
  public final MaterialButton buttonEndEvening;

  @NonNull
  public final MaterialButton buttonEndMorning;

  @NonNull
  public final MaterialButton buttonMorning;

  @NonNull
  public final Button buttonReason;

  @NonNull
  public final Button buttonValidate;

  @NonNull
  public final ImageView childAvatarImageView;

  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final TextView childNameTextView;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final ImageView imageViewArrowsRight;

  @NonNull
  public final RelativeLayout relativeLayoutChild;

  @NonNull
  public final RelativeLayout relativeLayoutDate;

  @NonNull
  public final RelativeLayout relativeLayoutDuration;

  @NonNull
  public final SwitchCompat switchFullDayDateEnd;

  @NonNull
  public final SwitchCompat switchFullDayDateStart;

  @NonNull
  public final TextView textViewContrat;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewFullDayDateEnd;

  @NonNull
  public final TextView textViewFullDayDateStart;

  @NonNull
  public final TextView textViewTitleDateEnd;

  @NonNull
  public final TextView textViewTitleDateStart;

  @NonNull
  public final TextView textViewTitleDuration;

  @NonNull
  public final MaterialButtonToggleGroup toogleGroupEnd;

  @NonNull
  public final MaterialButtonToggleGroup toogleGroupStart;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewSeparatorDateEnd;

  @NonNull
  public final View viewSeparatorDateStart;

  @NonNull
  public final View viewSeparatorDuration;

  @NonNull
  public final View viewSeparatorFullDayDateEnd;

  @NonNull
  public final View viewSeparatorReason;

  private ActivityDeclareAbsenceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonAfternoon, @NonNull MaterialButton buttonDateEnd,
      @NonNull MaterialButton buttonDateStart, @NonNull MaterialButton buttonEndEvening,
      @NonNull MaterialButton buttonEndMorning, @NonNull MaterialButton buttonMorning,
      @NonNull Button buttonReason, @NonNull Button buttonValidate,
      @NonNull ImageView childAvatarImageView, @NonNull ConstraintLayout childLayout,
      @NonNull TextView childNameTextView, @NonNull EditText editTextComment,
      @NonNull ImageView imageViewArrowsRight, @NonNull RelativeLayout relativeLayoutChild,
      @NonNull RelativeLayout relativeLayoutDate, @NonNull RelativeLayout relativeLayoutDuration,
      @NonNull SwitchCompat switchFullDayDateEnd, @NonNull SwitchCompat switchFullDayDateStart,
      @NonNull TextView textViewContrat, @NonNull TextView textViewDuration,
      @NonNull TextView textViewFullDayDateEnd, @NonNull TextView textViewFullDayDateStart,
      @NonNull TextView textViewTitleDateEnd, @NonNull TextView textViewTitleDateStart,
      @NonNull TextView textViewTitleDuration, @NonNull MaterialButtonToggleGroup toogleGroupEnd,
      @NonNull MaterialButtonToggleGroup toogleGroupStart, @NonNull Toolbar toolbar,
      @NonNull View viewSeparatorDateEnd, @NonNull View viewSeparatorDateStart,
      @NonNull View viewSeparatorDuration, @NonNull View viewSeparatorFullDayDateEnd,
      @NonNull View viewSeparatorReason) {
    // Plain reference assignments with no copying or validation, so the fields alias the live
    // views in the tree.
    this.rootView = rootView;
    this.buttonAfternoon = buttonAfternoon;
    this.buttonDateEnd = buttonDateEnd;
    this.buttonDateStart = buttonDateStart;
    this.buttonEndEvening = buttonEndEvening;
    this.buttonEndMorning = buttonEndMorning;
    this.buttonMorning = buttonMorning;
    this.buttonReason = buttonReason;
    this.buttonValidate = buttonValidate;
    this.childAvatarImageView = childAvatarImageView;
    this.childLayout = childLayout;
    this.childNameTextView = childNameTextView;
    this.editTextComment = editTextComment;
    this.imageViewArrowsRight = imageViewArrowsRight;
    this.relativeLayoutChild = relativeLayoutChild;
    this.relativeLayoutDate = relativeLayoutDate;
    this.relativeLayoutDuration = relativeLayoutDuration;
    this.switchFullDayDateEnd = switchFullDayDateEnd;
    this.switchFullDayDateStart = switchFullDayDateStart;
    this.textViewContrat = textViewContrat;
    this.textViewDuration = textViewDuration;
    this.textViewFullDayDateEnd = textViewFullDayDateEnd;
    this.textViewFullDayDateStart = textViewFullDayDateStart;
    this.textViewTitleDateEnd = textViewTitleDateEnd;
    this.textViewTitleDateStart = textViewTitleDateStart;
    this.textViewTitleDuration = textViewTitleDuration;
    this.toogleGroupEnd = toogleGroupEnd;
    this.toogleGroupStart = toogleGroupStart;
    this.toolbar = toolbar;
    this.viewSeparatorDateEnd = viewSeparatorDateEnd;
    this.viewSeparatorDateStart = viewSeparatorDateStart;
    this.viewSeparatorDuration = viewSeparatorDuration;
    this.viewSeparatorFullDayDateEnd = viewSeparatorFullDayDateEnd;
    this.viewSeparatorReason = viewSeparatorReason;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind. It is the view to hand to
   * setContentView or to a parent container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The root then gets no layout parameters from a
   * container, and the caller must attach it, typically through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityDeclareAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given only to supply layout parameters. When attachToParent is true, the
   * parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static ActivityDeclareAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. Inflating with a
    // parent and attaching in one step would return the parent instead of the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_declare_absence, parent, false);
    // Attaching happens here instead, after inflation, so root stays the layout's own top view
    // whatever the flag says.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated layout lacks one of the required ids.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one produced by inflate. rootView must be a
   * RelativeLayout that contains all 33 ids, or this throws a ClassCastException or a
   * NullPointerException.
   */
  @NonNull
  public static ActivityDeclareAbsenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block acts as a single exit for every failed lookup. A break skips the return
    // and falls through to the error path with id still set to the id that failed, which avoids
    // repeating the throw 33 times.
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // both button_afternoon and toolbar were missing, only button_afternoon would appear in the
      // message, since the method stops at the first null.
      id = R.id.button_afternoon;
      // ViewBindings.findChildViewById searches the views under rootView for this id. A view of
      // the wrong class under a matching id would fail on the implicit cast rather than return
      // null.
      MaterialButton buttonAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (buttonAfternoon == null) {
        break missingId;
      }

      id = R.id.button_date_end;
      MaterialButton buttonDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonDateEnd == null) {
        break missingId;
      }

      id = R.id.button_date_start;
      MaterialButton buttonDateStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonDateStart == null) {
        break missingId;
      }

      id = R.id.button_end_evening;
      MaterialButton buttonEndEvening = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndEvening == null) {
        break missingId;
      }

      id = R.id.button_end_morning;
      MaterialButton buttonEndMorning = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndMorning == null) {
        break missingId;
      }

      id = R.id.button_morning;
      MaterialButton buttonMorning = ViewBindings.findChildViewById(rootView, id);
      if (buttonMorning == null) {
        break missingId;
      }

      id = R.id.button_reason;
      Button buttonReason = ViewBindings.findChildViewById(rootView, id);
      if (buttonReason == null) {
        break missingId;
      }

      id = R.id.button_validate;
      Button buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      id = R.id.childAvatarImageView;
      ImageView childAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (childAvatarImageView == null) {
        break missingId;
      }

      id = R.id.childLayout;
      ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.childNameTextView;
      TextView childNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (childNameTextView == null) {
        break missingId;
      }

      id = R.id.editText_comment;
      EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.imageView_arrows_right;
      ImageView imageViewArrowsRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowsRight == null) {
        break missingId;
      }

      id = R.id.relative_layout_child;
      RelativeLayout relativeLayoutChild = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChild == null) {
        break missingId;
      }

      id = R.id.relative_layout_date;
      RelativeLayout relativeLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDate == null) {
        break missingId;
      }

      id = R.id.relative_layout_duration;
      RelativeLayout relativeLayoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDuration == null) {
        break missingId;
      }

      id = R.id.switch_full_day_date_end;
      SwitchCompat switchFullDayDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (switchFullDayDateEnd == null) {
        break missingId;
      }

      id = R.id.switch_full_day_date_start;
      SwitchCompat switchFullDayDateStart = ViewBindings.findChildViewById(rootView, id);
      if (switchFullDayDateStart == null) {
        break missingId;
      }

      id = R.id.textView_contrat;
      TextView textViewContrat = ViewBindings.findChildViewById(rootView, id);
      if (textViewContrat == null) {
        break missingId;
      }

      id = R.id.textView_duration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textView_full_day_date_end;
      TextView textViewFullDayDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullDayDateEnd == null) {
        break missingId;
      }

      id = R.id.textView_full_day_date_start;
      TextView textViewFullDayDateStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullDayDateStart == null) {
        break missingId;
      }

      id = R.id.textView_title_date_end;
      TextView textViewTitleDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDateEnd == null) {
        break missingId;
      }

      id = R.id.textView_title_date_start;
      TextView textViewTitleDateStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDateStart == null) {
        break missingId;
      }

      id = R.id.textView_title_duration;
      TextView textViewTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDuration == null) {
        break missingId;
      }

      // The field name follows the id toogleGroup_end spelling as it stands. Changing either one
      // means changing the other and every caller of the field.
      id = R.id.toogleGroup_end;
      MaterialButtonToggleGroup toogleGroupEnd = ViewBindings.findChildViewById(rootView, id);
      if (toogleGroupEnd == null) {
        break missingId;
      }

      id = R.id.toogleGroup_start;
      MaterialButtonToggleGroup toogleGroupStart = ViewBindings.findChildViewById(rootView, id);
      if (toogleGroupStart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_separator_date_end;
      View viewSeparatorDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorDateEnd == null) {
        break missingId;
      }

      id = R.id.view_separator_date_start;
      View viewSeparatorDateStart = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorDateStart == null) {
        break missingId;
      }

      id = R.id.view_separator_duration;
      View viewSeparatorDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorDuration == null) {
        break missingId;
      }

      id = R.id.view_separator_full_day_date_end;
      View viewSeparatorFullDayDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorFullDayDateEnd == null) {
        break missingId;
      }

      id = R.id.view_separator_reason;
      View viewSeparatorReason = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorReason == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The cast requires the layout's top element to
      // be a RelativeLayout; any other root type throws a ClassCastException here.
      return new ActivityDeclareAbsenceBinding((RelativeLayout) rootView, buttonAfternoon,
          buttonDateEnd, buttonDateStart, buttonEndEvening, buttonEndMorning, buttonMorning,
          buttonReason, buttonValidate, childAvatarImageView, childLayout, childNameTextView,
          editTextComment, imageViewArrowsRight, relativeLayoutChild, relativeLayoutDate,
          relativeLayoutDuration, switchFullDayDateEnd, switchFullDayDateStart, textViewContrat,
          textViewDuration, textViewFullDayDateEnd, textViewFullDayDateStart, textViewTitleDateEnd,
          textViewTitleDateStart, textViewTitleDuration, toogleGroupEnd, toogleGroupStart, toolbar,
          viewSeparatorDateEnd, viewSeparatorDateStart, viewSeparatorDuration,
          viewSeparatorFullDayDateEnd, viewSeparatorReason);
    }
    // Converts the numeric id of the first failed lookup into its package:id/entry form. A missing
    // toolbar, for instance, is reported with an entry name ending in id/toolbar rather than as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, so callers see a missing view as a
    // null-reference failure carrying a readable id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
