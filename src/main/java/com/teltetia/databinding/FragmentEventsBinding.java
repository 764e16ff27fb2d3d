/*
 * Binds the views of the fragment_events layout to typed final fields so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree and then calls bind.
 * bind looks up each required child by id in a fixed order and passes the results to the private
 * constructor. A missing view ends the lookup with an exception that names its resource id, so any
 * binding that is returned has every field set. The root, which must be a ConstraintLayout, is
 * exposed through getRoot and also as eventPageBg.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltetia.R;
import com.kizitonwose.calendarview.CalendarView;

public final class FragmentEventsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and as eventPageBg, so both refer
   * to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualMonthTextView;

  @NonNull
  public final RelativeLayout calendarChoiceLayout;

  @NonNull
  public final RelativeLayout calendarLayout;

  @NonNull
  public final MaterialButtonToggleGroup calendarMaterialButtonGroup;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MaterialButton eventMaterialButton;

  /**
   * Not looked up by id: bind casts the root view and stores it here, so this field and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout eventPageBg;

  @NonNull
  public final ImageView imageView67;

  @NonNull
  public final FloatingActionButton newEventFAB;

  @NonNull
  public final FloatingActionButton newRequestFAB;

  @NonNull
  public final TextView nextMonthTextView;

  @NonNull
  public final TextView noEventTextView;

  @NonNull
  public final TextView previousMonthTextView;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final MaterialButton requestMaterialButton;

  @NonNull
  public final RecyclerView slotRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has found its view.
   */
  private FragmentEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualMonthTextView, @NonNull RelativeLayout calendarChoiceLayout,
      @NonNull RelativeLayout calendarLayout, @NonNull MaterialButtonToggleGroup calendarMaterialButtonGroup,
      @NonNull CalendarView calendarView, @NonNull MaterialButton eventMaterialButton,
      @NonNull ConstraintLayout eventPageBg, @NonNull ImageView imageView67,
      @NonNull FloatingActionButton newEventFAB, @NonNull FloatingActionButton newRequestFAB,
      @NonNull TextView nextMonthTextView, @NonNull TextView noEventTextView,
      @NonNull TextView previousMonthTextView, @NonNull Button requestButton,
      @NonNull MaterialButton requestMaterialButton, @NonNull RecyclerView slotRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.actualMonthTextView = actualMonthTextView;
    this.calendarChoiceLayout = calendarChoiceLayout;
    this.calendarLayout = calendarLayout;
    this.calendarMaterialButtonGroup = calendarMaterialButtonGroup;
    this.calendarView = calendarView;
    this.eventMaterialButton = eventMaterialButton;
    this.eventPageBg = eventPageBg;
    this.imageView67 = imageView67;
    this.newEventFAB = newEventFAB;
    this.newRequestFAB = newRequestFAB;
    this.nextMonthTextView = nextMonthTextView;
    this.noEventTextView = noEventTextView;
    this.previousMonthTextView = previousMonthTextView;
    this.requestButton = requestButton;
    this.requestMaterialButton = requestMaterialButton;
    this.slotRecyclerView = slotRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw if the inflated tree lacks a required id, and no partial binding is returned.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all 18 required ids, whether
   * inflated here or elsewhere.
   */
  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is written just before each lookup, so after a break it still holds the id that failed.
    // For example, if calendarView is absent, the first five lookups run, id equals
    // R.id.calendarView at the break, and the message names that view. Later ids are never
    // checked.
    missingId: {
      id = R.id.actualMonthTextView;
      TextView actualMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (actualMonthTextView == null) {
        break missingId;
      }

      id = R.id.calendarChoiceLayout;
      RelativeLayout calendarChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarChoiceLayout == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      RelativeLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarMaterialButtonGroup;
      MaterialButtonToggleGroup calendarMaterialButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (calendarMaterialButtonGroup == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.eventMaterialButton;
      MaterialButton eventMaterialButton = ViewBindings.findChildViewById(rootView, id);
      if (eventMaterialButton == null) {
        break missingId;
      }

      // The root is cast here, part way through the lookups. A root that is not a ConstraintLayout
      // therefore raises ClassCastException even if later ids, from imageView67 onward, are also
      // missing.
      ConstraintLayout eventPageBg = (ConstraintLayout) rootView;

      id = R.id.imageView67;
      ImageView imageView67 = ViewBindings.findChildViewById(rootView, id);
      if (imageView67 == null) {
        break missingId;
      }

      id = R.id.newEventFAB;
      FloatingActionButton newEventFAB = ViewBindings.findChildViewById(rootView, id);
      if (newEventFAB == null) {
        break missingId;
      }

      id = R.id.newRequestFAB;
      FloatingActionButton newRequestFAB = ViewBindings.findChildViewById(rootView, id);
      if (newRequestFAB == null) {
        break missingId;
      }

      id = R.id.nextMonthTextView;
      TextView nextMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthTextView == null) {
        break missingId;
      }

      id = R.id.noEventTextView;
      TextView noEventTextView = ViewBindings.findChildViewById(rootView, id);
      if (noEventTextView == null) {
        break missingId;
      }

      id = R.id.previousMonthTextView;
      TextView previousMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthTextView == null) {
        break missingId;
      }

      id = R.id.requestButton;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.requestMaterialButton;
      MaterialButton requestMaterialButton = ViewBindings.findChildViewById(rootView, id);
      if (requestMaterialButton == null) {
        break missingId;
      }

      id = R.id.slotRecyclerView;
      RecyclerView slotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (slotRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null views; the root is cast again for the
      // rootView field.
      return new FragmentEventsBinding((ConstraintLayout) rootView, actualMonthTextView,
          calendarChoiceLayout, calendarLayout, calendarMaterialButtonGroup, calendarView,
          eventMaterialButton, eventPageBg, imageView67, newEventFAB, newRequestFAB,
          nextMonthTextView, noEventTextView, previousMonthTextView, requestButton,
          requestMaterialButton, slotRecyclerView, swipeRefreshLayout, toolbar, toolbarLayout);
    }
    // Turns the numeric id left by the break into its full resource name, so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a missing required view rather than a null argument; callers
    // can't recover a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
