/*
 * Binds the choose_filter layout, exposing its RelativeLayout root and twelve required views: six
 * RelativeLayouts, five SmoothCheckBox views and one LinearLayout. inflate builds the view tree
 * and passes it to bind, which looks each view up by id in a fixed order. bind returns an instance
 * only when all twelve were found and otherwise throws, naming the first missing id. The binding
 * holds references only; it sets no listeners or checked state.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

import droidninja.filepicker.views.SmoothCheckBox;

public final class ChooseFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancellayout;

  @NonNull
  public final RelativeLayout director;

  @NonNull
  public final RelativeLayout famille;

  @NonNull
  public final RelativeLayout pro;

  @NonNull
  public final SmoothCheckBox selectiondirector;

  @NonNull
  public final SmoothCheckBox selectionfamille;

  @NonNull
  public final SmoothCheckBox selectionpro;

  @NonNull
  public final SmoothCheckBox selectionteam;

  @NonNull
  public final SmoothCheckBox selectiontous;

  @NonNull
  public final LinearLayout selectorlayout;

  @NonNull
  public final RelativeLayout team;

  @NonNull
  public final RelativeLayout tous;

  /**
   * Private; bind is the only caller and supplies every argument non-null, so each public field is
   * set once and never null.
   */
  private ChooseFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancellayout, @NonNull RelativeLayout director,
      @NonNull RelativeLayout famille, @NonNull RelativeLayout pro,
      @NonNull SmoothCheckBox selectiondirector, @NonNull SmoothCheckBox selectionfamille,
      @NonNull SmoothCheckBox selectionpro, @NonNull SmoothCheckBox selectionteam,
      @NonNull SmoothCheckBox selectiontous, @NonNull LinearLayout selectorlayout,
      @NonNull RelativeLayout team, @NonNull RelativeLayout tous) {
    this.rootView = rootView;
    this.cancellayout = cancellayout;
    this.director = director;
    this.famille = famille;
    this.pro = pro;
    this.selectiondirector = selectiondirector;
    this.selectionfamille = selectionfamille;
    this.selectionpro = selectionpro;
    this.selectionteam = selectionteam;
    this.selectiontous = selectiontous;
    this.selectorlayout = selectorlayout;
    this.team = team;
    this.tous = tous;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, which bind needs in order to cast
    // it to RelativeLayout; attaching is done separately.
    View root = inflater.inflate(R.layout.choose_filter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The break leaves id set to the lookup that failed; for example, if selectionpro and
    // selectionteam are both absent, the message names selectionpro only, because the lookups stop
    // at the first failure.
    missingId: {
      id = R.id.cancellayout;
      RelativeLayout cancellayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellayout == null) {
        break missingId;
      }

      id = R.id.director;
      RelativeLayout director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.famille;
      RelativeLayout famille = ViewBindings.findChildViewById(rootView, id);
      if (famille == null) {
        break missingId;
      }

      id = R.id.pro;
      RelativeLayout pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.selectiondirector;
      // The SmoothCheckBox type comes from this assignment; a view with this id of another class
      // throws ClassCastException here rather than breaking out.
      SmoothCheckBox selectiondirector = ViewBindings.findChildViewById(rootView, id);
      if (selectiondirector == null) {
        break missingId;
      }

      id = R.id.selectionfamille;
      SmoothCheckBox selectionfamille = ViewBindings.findChildViewById(rootView, id);
      if (selectionfamille == null) {
        break missingId;
      }

      id = R.id.selectionpro;
      SmoothCheckBox selectionpro = ViewBindings.findChildViewById(rootView, id);
      if (selectionpro == null) {
        break missingId;
      }

      id = R.id.selectionteam;
      SmoothCheckBox selectionteam = ViewBindings.findChildViewById(rootView, id);
      if (selectionteam == null) {
        break missingId;
      }

      id = R.id.selectiontous;
      SmoothCheckBox selectiontous = ViewBindings.findChildViewById(rootView, id);
      if (selectiontous == null) {
        break missingId;
      }

      id = R.id.selectorlayout;
      LinearLayout selectorlayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorlayout == null) {
        break missingId;
      }

      id = R.id.team;
      RelativeLayout team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.tous;
      RelativeLayout tous = ViewBindings.findChildViewById(rootView, id);
      if (tous == null) {
        break missingId;
      }

      // Runs only when all twelve lookups found a view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ChooseFilterBinding((RelativeLayout) rootView, cancellayout, director, famille,
          pro, selectiondirector, selectionfamille, selectionpro, selectionteam, selectiontous,
          selectorlayout, team, tous);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
