/*
 * Binds the sondage_detail_activity layout, whose root is a ConstraintLayout, to typed references
 * to eleven descendant views. These are four TextViews, two RecyclerViews, two nested
 * ConstraintLayouts, a SwitchMaterial, an EditText and a Toolbar. Either inflate overload inflates
 * the layout and passes its root to bind, which looks up each child by ID in a fixed order. The
 * binding is built only when every lookup succeeds; the first absent ID ends the lookups and is
 * reported by resource name in a NullPointerException. Some field names differ from their resource
 * IDs, as childCount is found under child_count, so renaming an ID in the layout means changing
 * the matching R.id reference in bind.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.teltetia.R;

public final class SondageDetailActivityBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the given view to it; constraintLayout and
   * sondagepro are separate descendants found by ID, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childCount;

  @NonNull
  public final RecyclerView choiceRecyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SwitchMaterial etat;

  @NonNull
  public final TextView guardiansCount;

  @NonNull
  public final TextView nbvote;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ConstraintLayout sondagepro;

  @NonNull
  public final TextView titlep;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private SondageDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView childCount, @NonNull RecyclerView choiceRecyclerView,
      @NonNull ConstraintLayout constraintLayout, @NonNull SwitchMaterial etat,
      @NonNull TextView guardiansCount, @NonNull TextView nbvote, @NonNull RecyclerView recycler,
      @NonNull EditText searchEditText, @NonNull ConstraintLayout sondagepro,
      @NonNull TextView titlep, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.childCount = childCount;
    this.choiceRecyclerView = choiceRecyclerView;
    this.constraintLayout = constraintLayout;
    this.etat = etat;
    this.guardiansCount = guardiansCount;
    this.nbvote = nbvote;
    this.recycler = recycler;
    this.searchEditText = searchEditText;
    this.sondagepro = sondagepro;
    this.titlep = titlep;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, the same object each call.
    return rootView;
  }

  @NonNull
  public static SondageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SondageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent can supply layout params while the layout's own root
    // is returned. attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.sondage_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SondageDetailActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // IDs in this bind use underscores while the fields use camel case, so each R.id name must
      // stay as it appears in the layout, not as the field is spelled.
      id = R.id.child_count;
      TextView childCount = ViewBindings.findChildViewById(rootView, id);
      if (childCount == null) {
        break missingId;
      }

      id = R.id.choice_recycler_view;
      RecyclerView choiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (choiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etat;
      SwitchMaterial etat = ViewBindings.findChildViewById(rootView, id);
      if (etat == null) {
        break missingId;
      }

      id = R.id.guardians_count;
      TextView guardiansCount = ViewBindings.findChildViewById(rootView, id);
      if (guardiansCount == null) {
        break missingId;
      }

      id = R.id.nbvote;
      TextView nbvote = ViewBindings.findChildViewById(rootView, id);
      if (nbvote == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.sondagepro;
      ConstraintLayout sondagepro = ViewBindings.findChildViewById(rootView, id);
      if (sondagepro == null) {
        break missingId;
      }

      // titlep and toolbar reuse the ID names found in SondageAnswerActivityBinding. Each bind
      // searches only under its own rootView, so the two layouts do not interfere.
      id = R.id.titlep;
      TextView titlep = ViewBindings.findChildViewById(rootView, id);
      if (titlep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new SondageDetailActivityBinding((ConstraintLayout) rootView, childCount,
          choiceRecyclerView, constraintLayout, etat, guardiansCount, nbvote, recycler,
          searchEditText, sondagepro, titlep, toolbar);
    }
    // If, say, the first five views are found but nbvote is not, id holds R.id.nbvote here and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
