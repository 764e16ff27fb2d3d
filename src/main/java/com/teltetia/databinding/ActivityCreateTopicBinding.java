/*
 * Gives typed access to the views of the activity_create_topic layout, whose root is a
 * RelativeLayout holding thirteen required child views. The two inflate methods create the layout
 * from its resource and then call bind. bind resolves each child by id in declaration order and
 * passes the complete set to the private constructor. A single missing id aborts the whole binding
 * with a NullPointerException that carries that id's resource name. Because the fields are public
 * and final, the activity reads them directly, and they stay fixed for the life of the binding.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.teltetia.R;

public final class ActivityCreateTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addParticipants;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView opensubtitle;

  @NonNull
  public final TextView opentitle;

  @NonNull
  public final ConstraintLayout ouverte;

  @NonNull
  public final TextView participantnb;

  @NonNull
  public final RecyclerView recyclerviewtopic;

  @NonNull
  public final SwitchMaterial swich;

  @NonNull
  public final EditText titleField;

  @NonNull
  public final TextView titlecount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView underline;

  /**
   * Every argument comes from a successful lookup in bind, so no field is ever left null; the
   * parameter order matches the order of the lookups.
   */
  private ActivityCreateTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addParticipants, @NonNull CardView cardview, @NonNull ImageView icon,
      @NonNull TextView opensubtitle, @NonNull TextView opentitle,
      @NonNull ConstraintLayout ouverte, @NonNull TextView participantnb,
      @NonNull RecyclerView recyclerviewtopic, @NonNull SwitchMaterial swich,
      @NonNull EditText titleField, @NonNull TextView titlecount, @NonNull Toolbar toolbar,
      @NonNull TextView underline) {
    this.rootView = rootView;
    this.addParticipants = addParticipants;
    this.cardview = cardview;
    this.icon = icon;
    this.opensubtitle = opensubtitle;
    this.opentitle = opentitle;
    this.ouverte = ouverte;
    this.participantnb = participantnb;
    this.recyclerviewtopic = recyclerviewtopic;
    this.swich = swich;
    this.titleField = titleField;
    this.titlecount = titlecount;
    this.toolbar = toolbar;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent without
    // adding it; adding happens only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_create_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTopicBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when the block is left early, id still names
      // the view that was not found.
      id = R.id.addParticipants;
      TextView addParticipants = ViewBindings.findChildViewById(rootView, id);
      if (addParticipants == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.opensubtitle;
      TextView opensubtitle = ViewBindings.findChildViewById(rootView, id);
      if (opensubtitle == null) {
        break missingId;
      }

      id = R.id.opentitle;
      TextView opentitle = ViewBindings.findChildViewById(rootView, id);
      if (opentitle == null) {
        break missingId;
      }

      id = R.id.ouverte;
      // Layouts such as ConstraintLayout and CardView are resolved the same way as plain widgets;
      // the view found must be assignable to the declared type, or a ClassCastException is thrown.
      ConstraintLayout ouverte = ViewBindings.findChildViewById(rootView, id);
      if (ouverte == null) {
        break missingId;
      }

      id = R.id.participantnb;
      TextView participantnb = ViewBindings.findChildViewById(rootView, id);
      if (participantnb == null) {
        break missingId;
      }

      id = R.id.recyclerviewtopic;
      RecyclerView recyclerviewtopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewtopic == null) {
        break missingId;
      }

      id = R.id.swich;
      SwitchMaterial swich = ViewBindings.findChildViewById(rootView, id);
      if (swich == null) {
        break missingId;
      }

      id = R.id.titleField;
      EditText titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      id = R.id.titlecount;
      TextView titlecount = ViewBindings.findChildViewById(rootView, id);
      if (titlecount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.underline;
      TextView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Runs only after all thirteen views, the last being underline, are found; if the view
      // passed to bind is not a RelativeLayout, this cast throws ClassCastException.
      return new ActivityCreateTopicBinding((RelativeLayout) rootView, addParticipants, cardview,
          icon, opensubtitle, opentitle, ouverte, participantnb, recyclerviewtopic, swich,
          titleField, titlecount, toolbar, underline);
    }
    // Reached only through a break. For example, if addParticipants, cardview and icon are found
    // but opensubtitle is not, id equals R.id.opensubtitle, and its full resource name is what
    // gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built by concatenation, so the exception carries the resolved name rather
    // than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
