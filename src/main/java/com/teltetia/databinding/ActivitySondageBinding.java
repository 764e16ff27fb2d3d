/*
 * Gives typed access to the views of the activity_sondage layout, whose root is a
 * ConstraintLayout. Either inflate overload produces the root view and hands it to bind. bind
 * resolves five child views by id in a fixed order and builds the binding only if all of them
 * exist. If any is missing, the resulting exception names the first absent id.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ActivitySondageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout nosondage;

  @NonNull
  public final ImageView nosondageimage;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Callers get an instance only through bind, which passes views it has already null-checked, so
   * the public fields can be read without null checks.
   */
  private ActivitySondageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout nosondage, @NonNull ImageView nosondageimage,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nosondage = nosondage;
    this.nosondageimage = nosondageimage;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySondageBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortcut for activity use. It passes no parent and no attach, so the caller must
    // still install getRoot, for example as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySondageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the flag only decides whether addView
    // runs afterwards. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sondage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySondageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, and a break skips every later lookup. If both recyclerview and
    // toolbar are absent, only recyclerview is reported.
    missingId: {
      id = R.id.nosondage;
      RelativeLayout nosondage = ViewBindings.findChildViewById(rootView, R.id.nosondage);
      if (nosondage == null) {
        break missingId;
      }

      id = R.id.nosondageimage;
      ImageView nosondageimage = ViewBindings.findChildViewById(rootView, R.id.nosondageimage);
      if (nosondageimage == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The declared type of each local fixes the cast applied to the found view. If the
      // swipeRefresh id sits on some other view class, this assignment throws ClassCastException
      // instead of reaching the null check.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast of rootView happens last, so a layout with the wrong root type still
      // passes every lookup before failing here.
      return new ActivitySondageBinding((ConstraintLayout) rootView, nosondage, nosondageimage,
          recyclerview, swipeRefresh, toolbar);
    }
    // getResourceName gives the id in package:type/entry form. A missing nosondageimage therefore
    // yields a message ending in :id/nosondageimage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
