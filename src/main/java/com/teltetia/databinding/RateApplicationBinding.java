/*
 * Wraps the rate_application layout behind typed fields so callers need no per-view lookups; the
 * layout is a LinearLayout root holding a close icon, three buttons, four text views and five star
 * images. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated view straight to bind. bind resolves each child by
 * resource ID in a fixed order. It then either builds the binding through the private constructor
 * or throws on the first view it cannot find. An instance holds only final references to those
 * views.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/** A view binding corresponding to the rate_application layout file. */
@SuppressWarnings("ALL")
public final class RateApplicationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final Button gotIdea;

  @NonNull
  public final TextView helpRate;

  @NonNull
  public final TextView loveTeltetia;

  @NonNull
  public final TextView rateIdea;

  @NonNull
  public final Button rateTeltetia;

  @NonNull
  public final Button rateLater;

  @NonNull
  public final TextView sendFeedback;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  private RateApplicationBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull Button gotIdea, @NonNull TextView helpRate, @NonNull TextView loveTeltetia,
      @NonNull TextView rateIdea, @NonNull Button rateTeltetia, @NonNull Button rateLater,
      @NonNull TextView sendFeedback, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.gotIdea = gotIdea;
    this.helpRate = helpRate;
    this.loveTeltetia = loveTeltetia;
    this.rateIdea = rateIdea;
    this.rateTeltetia = rateTeltetia;
    this.rateLater = rateLater;
    this.sendFeedback = sendFeedback;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The new root has no parent and gets no layout params
   * from one, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static RateApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater gives the new root layout params suited
    // to that parent without adding it; the add happens below, and only on request.
    View root = inflater.inflate(R.layout.rate_application, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all thirteen required IDs, whether the view came from
   * inflate or from elsewhere.
   */
  @NonNull
  public static RateApplicationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed.
    int id;
    // Each break leaves this block early and jumps to the error path below; reaching the return
    // means all thirteen views were found.
    missingId: {
      // The ID is stored before each lookup. So if close_view is missing, id equals
      // R.id.close_view when the exception is built.
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.got_idea;
      Button gotIdea = ViewBindings.findChildViewById(rootView, id);
      if (gotIdea == null) {
        break missingId;
      }

      id = R.id.help_rate;
      TextView helpRate = ViewBindings.findChildViewById(rootView, id);
      if (helpRate == null) {
        break missingId;
      }

      id = R.id.love_teltetia;
      TextView loveTeltetia = ViewBindings.findChildViewById(rootView, id);
      if (loveTeltetia == null) {
        break missingId;
      }

      id = R.id.rate_idea;
      TextView rateIdea = ViewBindings.findChildViewById(rootView, id);
      if (rateIdea == null) {
        break missingId;
      }

      id = R.id.rate_teltetia;
      Button rateTeltetia = ViewBindings.findChildViewById(rootView, id);
      if (rateTeltetia == null) {
        break missingId;
      }

      id = R.id.rate_later;
      Button rateLater = ViewBindings.findChildViewById(rootView, id);
      if (rateLater == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      TextView sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new RateApplicationBinding((LinearLayout) rootView, closeView, gotIdea, helpRate,
          loveTeltetia, rateIdea, rateTeltetia, rateLater, sendFeedback, star1, star2, star3, star4,
          star5);
    }
    // getResourceName turns the integer ID into its full name of the form package:type/entry, so
    // the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; lookups after it are never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
