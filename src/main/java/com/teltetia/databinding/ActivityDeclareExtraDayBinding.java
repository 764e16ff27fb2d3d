/*
 * Inflates the activity_declare_extra_day layout and keeps typed references to its root
 * RelativeLayout and 16 views found by id below it. The inflate overloads create the tree and pass
 * its root to bind. bind looks up each view in a fixed order and constructs the object only after
 * every lookup succeeds. On the first id that is absent, it throws a NullPointerException whose
 * message carries that id's resource name.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Each instance is tied to one inflated tree. Several ids here match ids in the absence layout,
 * but lookups are scoped to rootView, so the two layouts never share views.
 */
public final class ActivityDeclareExtraDayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonAfternoon;

  @NonNull
  public final MaterialButton buttonDateStart;

  @NonNull
  public final MaterialButton buttonMorning;

  @NonNull
  public final Button buttonValidate;

  @NonNull
  public final ImageView childAvatarImageView;

  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final TextView childNameTextView;

  @NonNull
  public final RelativeLayout relativeLayoutChild;

  @NonNull
  public final RelativeLayout relativeLayoutDate;

  @NonNull
  public final SwitchCompat switchFullDayDateStart;

  @NonNull
  public final TextView textViewFullDay;

  @NonNull
  public final TextView textViewTitleDateStart;

  @NonNull
  public final MaterialButtonToggleGroup toogleGroupStart;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewSeparatorDateEnd;

  @NonNull
  public final View viewSeparatorDateStart;

  /**
   * Only bind calls this. It stores the 16 found views as given, relying on bind to have rejected
   * nulls beforehand.
   */
  private ActivityDeclareExtraDayBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonAfternoon, @NonNull MaterialButton buttonDateStart,
      @NonNull MaterialButton buttonMorning, @NonNull Button buttonValidate,
      @NonNull ImageView childAvatarImageView, @NonNull ConstraintLayout childLayout,
      @NonNull TextView childNameTextView, @NonNull RelativeLayout relativeLayoutChild,
      @NonNull RelativeLayout relativeLayoutDate, @NonNull SwitchCompat switchFullDayDateStart,
      @NonNull TextView textViewFullDay, @NonNull TextView textViewTitleDateStart,
      @NonNull MaterialButtonToggleGroup toogleGroupStart, @NonNull Toolbar toolbar,
      @NonNull View viewSeparatorDateEnd, @NonNull View viewSeparatorDateStart) {
    this.rootView = rootView;
    this.buttonAfternoon = buttonAfternoon;
    this.buttonDateStart = buttonDateStart;
    this.buttonMorning = buttonMorning;
    this.buttonValidate = buttonValidate;
    this.childAvatarImageView = childAvatarImageView;
    this.childLayout = childLayout;
    this.childNameTextView = childNameTextView;
    this.relativeLayoutChild = relativeLayoutChild;
    this.relativeLayoutDate = relativeLayoutDate;
    this.switchFullDayDateStart = switchFullDayDateStart;
    this.textViewFullDay = textViewFullDay;
    this.textViewTitleDateStart = textViewTitleDateStart;
    this.toogleGroupStart = toogleGroupStart;
    this.toolbar = toolbar;
    this.viewSeparatorDateEnd = viewSeparatorDateEnd;
    this.viewSeparatorDateStart = viewSeparatorDateStart;
  }

  /**
   * Returns the RelativeLayout that bind received, for use with setContentView or a parent
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static ActivityDeclareExtraDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityDeclareExtraDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation, so the returned view is this layout's own root
    // and not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_declare_extra_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. It fails with a NullPointerException on the first
   * missing id, or with a ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static ActivityDeclareExtraDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out here. The error path below then reads the id of the view that
    // failed, since id always holds the most recent lookup.
    missingId: {
      // Ids are checked in this fixed order, and that order decides which one is reported. If
      // button_afternoon and toolbar were both absent, the message would name button_afternoon
      // only.
      id = R.id.button_afternoon;
      MaterialButton buttonAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (buttonAfternoon == null) {
        break missingId;
      }

      id = R.id.button_date_start;
      MaterialButton buttonDateStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonDateStart == null) {
        break missingId;
      }

      id = R.id.button_morning;
      MaterialButton buttonMorning = ViewBindings.findChildViewById(rootView, id);
      if (buttonMorning == null) {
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

      id = R.id.switch_full_day_date_start;
      SwitchCompat switchFullDayDateStart = ViewBindings.findChildViewById(rootView, id);
      if (switchFullDayDateStart == null) {
        break missingId;
      }

      id = R.id.textView_full_day;
      TextView textViewFullDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullDay == null) {
        break missingId;
      }

      id = R.id.textView_title_date_start;
      TextView textViewTitleDateStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDateStart == null) {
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

      // This layout has no end-date fields, but this separator is still required. bind throws if
      // the view is removed from the layout without this lookup being removed too.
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

      // Reached only after all 16 lookups returned views. The cast enforces that the layout's top
      // element is a RelativeLayout.
      return new ActivityDeclareExtraDayBinding((RelativeLayout) rootView, buttonAfternoon,
          buttonDateStart, buttonMorning, buttonValidate, childAvatarImageView, childLayout,
          childNameTextView, relativeLayoutChild, relativeLayoutDate, switchFullDayDateStart,
          textViewFullDay, textViewTitleDateStart, toogleGroupStart, toolbar, viewSeparatorDateEnd,
          viewSeparatorDateStart);
    }
    // Turns the failing numeric id into a package:id/entry resource name, so the exception names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
