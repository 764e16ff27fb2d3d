/*
 * Binds the activity_sharings layout to typed fields for its ten named views, among them a
 * RecyclerView, a SwipeRefreshLayout, a search EditText and a SmoothCheckBox from the droidninja
 * file picker package. inflate produces the view tree and passes it to bind. bind looks up each id
 * in turn and either returns a fully populated binding or throws an exception naming the missing
 * id. The ConstraintLayout root is reachable only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

import droidninja.filepicker.views.SmoothCheckBox;

/**
 * Every public field is final and non-null once constructed, because only bind calls the private
 * constructor and it does so only after all ten lookups succeed.
 */
public final class ActivitySharingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout filter;

  @NonNull
  public final ImageView filterSelector;

  @NonNull
  public final TextView nameField;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SmoothCheckBox shareWithAllCheckBox;

  @NonNull
  public final RelativeLayout shareWithAllLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView triIndicator;

  private ActivitySharingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout filter, @NonNull ImageView filterSelector,
      @NonNull TextView nameField, @NonNull RecyclerView recyclerview,
      @NonNull EditText searchEditText, @NonNull SmoothCheckBox shareWithAllCheckBox,
      @NonNull RelativeLayout shareWithAllLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView triIndicator) {
    this.rootView = rootView;
    this.filter = filter;
    this.filterSelector = filterSelector;
    this.nameField = nameField;
    this.recyclerview = recyclerview;
    this.searchEditText = searchEditText;
    this.shareWithAllCheckBox = shareWithAllCheckBox;
    this.shareWithAllLayout = shareWithAllLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.triIndicator = triIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, while a non-null
    // parent still shapes the root's LayoutParams. Attaching, when requested, happens right after
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sharings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout; any other root type fails with ClassCastException
   * at the constructor call, after all the lookups have run.
   */
  @NonNull
  public static ActivitySharingsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after the block reports exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.filter;
      RelativeLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // The layout id filter_selector is held in the camel-case field filterSelector, so renaming
      // it in the layout changes this constant, not the field.
      id = R.id.filter_selector;
      ImageView filterSelector = ViewBindings.findChildViewById(rootView, id);
      if (filterSelector == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextView nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.shareWithAllCheckBox;
      // The generic lookup is cast to SmoothCheckBox on assignment, so a view of another class
      // under this id throws ClassCastException rather than taking the missing-id path.
      SmoothCheckBox shareWithAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (shareWithAllCheckBox == null) {
        break missingId;
      }

      id = R.id.shareWithAllLayout;
      RelativeLayout shareWithAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareWithAllLayout == null) {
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

      id = R.id.triIndicator;
      ImageView triIndicator = ViewBindings.findChildViewById(rootView, id);
      if (triIndicator == null) {
        break missingId;
      }

      return new ActivitySharingsBinding((ConstraintLayout) rootView, filter, filterSelector,
          nameField, recyclerview, searchEditText, shareWithAllCheckBox, shareWithAllLayout,
          swipeRefreshLayout, toolbar, triIndicator);
    }
    // Reached only through a break. getResourceName turns, for example, R.id.triIndicator into
    // com.teltetia:id/triIndicator, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
