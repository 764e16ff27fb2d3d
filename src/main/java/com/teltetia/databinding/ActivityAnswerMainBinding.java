/*
 * Wraps the activity_answer_main layout and exposes its container, its dots indicator and its
 * MyViewPager as typed final fields. inflate inflates the layout and passes the root to bind; bind
 * checks the three IDs in order and builds an instance only if all three are found. An absent ID
 * ends in a NullPointerException carrying that ID's resource name.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.util.MyViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityAnswerMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * The constructor is private, so every instance comes from bind with all three views non-null.
   */
  private ActivityAnswerMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull DotsIndicator dotsIndicator, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.body = body;
    this.dotsIndicator = dotsIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the layout root itself. Attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_answer_main, parent, false);
    // This branch requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // Order is body, dotsIndicator, view_pager; if body is absent, the later IDs are never
    // checked.
    missingId: {
      id = R.id.body;
      RelativeLayout body = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view under view_pager must be a MyViewPager or a subclass, or the cast throws
      // ClassCastException.
      MyViewPager viewPager = (MyViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAnswerMainBinding((RelativeLayout) rootView, body, dotsIndicator,
          viewPager);
    }
    // For example, a layout lacking dotsIndicator yields a message ending in
    // com.teltetia:id/dotsIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
