/*
 * Connects the activity_transmission layout to typed view fields. Both inflate methods build the
 * view tree and pass its root to bind. bind looks up each of the twenty required children by id,
 * and only when every one is found does it call the private constructor. So every public field is
 * set once and is never null, and a tree missing any listed id makes bind throw rather than return
 * a partly filled object. The root must be a RelativeLayout, because bind casts it to one and
 * getRoot returns it as that type.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ActivityTransmissionBinding implements ViewBinding {
  /**
   * The root view given to bind, exposed only through getRoot, which narrows its type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arrival;

  @NonNull
  public final CardView checkin;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView departure;

  @NonNull
  public final LinearLayout emptystate;

  @NonNull
  public final TextView food;

  @NonNull
  public final ImageView iconCalendar;

  @NonNull
  public final ImageView iconMorning;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView medical;

  @NonNull
  public final TextView mood;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView sleep;

  @NonNull
  public final TextView sleep2;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build an instance; it stores the references without
   * checks and relies on bind having already found each one.
   */
  private ActivityTransmissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView arrival,
      @NonNull CardView checkin, @NonNull TextView comment, @NonNull TextView date,
      @NonNull TextView departure, @NonNull LinearLayout emptystate, @NonNull TextView food,
      @NonNull ImageView iconCalendar, @NonNull ImageView iconMorning,
      @NonNull LinearLayout linearLayout, @NonNull TextView medical, @NonNull TextView mood,
      @NonNull RecyclerView recyclerview, @NonNull TextView sleep, @NonNull TextView sleep2,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout time,
      @NonNull RelativeLayout timeLayout, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.arrival = arrival;
    this.checkin = checkin;
    this.comment = comment;
    this.date = date;
    this.departure = departure;
    this.emptystate = emptystate;
    this.food = food;
    this.iconCalendar = iconCalendar;
    this.iconMorning = iconMorning;
    this.linearLayout = linearLayout;
    this.medical = medical;
    this.mood = mood;
    this.recyclerview = recyclerview;
    this.sleep = sleep;
    this.sleep2 = sleep2;
    this.swipeRefresh = swipeRefresh;
    this.time = time;
    this.timeLayout = timeLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent
   * and the caller must attach it.
   */
  @NonNull
  public static ActivityTransmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false, so the inflater can build layout params
    // for the root that fit the parent's type; attaching is left to the lines below.
    View root = inflater.inflate(R.layout.activity_transmission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Works on any RelativeLayout that holds all the listed ids among its descendants, not only one
   * from inflate; each lookup is typed by its local variable, so a view with the right id but the
   * wrong class fails with ClassCastException.
   */
  @NonNull
  public static ActivityTransmissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Each step stores its id before the lookup, so on a null result id names the view that
    // failed. The order is fixed, so only the first absent view is reported even when several are
    // absent.
    missingId: {
      id = R.id.arrival;
      TextView arrival = ViewBindings.findChildViewById(rootView, id);
      if (arrival == null) {
        break missingId;
      }

      id = R.id.checkin;
      CardView checkin = ViewBindings.findChildViewById(rootView, id);
      if (checkin == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.departure;
      TextView departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.emptystate;
      LinearLayout emptystate = ViewBindings.findChildViewById(rootView, id);
      if (emptystate == null) {
        break missingId;
      }

      id = R.id.food;
      TextView food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.iconCalendar;
      ImageView iconCalendar = ViewBindings.findChildViewById(rootView, id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.icon_morning;
      ImageView iconMorning = ViewBindings.findChildViewById(rootView, id);
      if (iconMorning == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.medical;
      TextView medical = ViewBindings.findChildViewById(rootView, id);
      if (medical == null) {
        break missingId;
      }

      id = R.id.mood;
      TextView mood = ViewBindings.findChildViewById(rootView, id);
      if (mood == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sleep;
      TextView sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.sleep2;
      TextView sleep2 = ViewBindings.findChildViewById(rootView, id);
      if (sleep2 == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is reached only after all twenty lookups succeed; a root of another class throws
      // ClassCastException here.
      return new ActivityTransmissionBinding((RelativeLayout) rootView, arrival, checkin, comment,
          date, departure, emptystate, food, iconCalendar, iconMorning, linearLayout, medical,
          mood, recyclerview, sleep, sleep2, swipeRefresh, time, timeLayout, title, toolbar);
    }
    // Example: if the date view is absent, arrival, checkin and comment are found, the loop breaks
    // with id equal to R.id.date, and the message names it in package:id/date form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null result that callers of bind and
    // inflate rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
