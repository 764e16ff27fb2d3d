/*
 * Binds the rating_comment layout to typed public fields: a RelativeLayout root with five text
 * views, a star image and a nested RelativeLayout. Callers reach bind either directly with an
 * existing view or through the inflate overloads. bind looks up the seven children by ID in
 * declaration order. It builds the binding only when all seven are present and otherwise throws,
 * naming the first missing ID.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/** A view binding corresponding to the rating_comment layout file. */
@SuppressWarnings("ALL")
public final class RatingCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentaire;

  @NonNull
  public final TextView date;

  /**
   * A TextView found by R.id.parent. It has nothing to do with the ViewGroup parameter named
   * parent in inflate, which is the container the root may be attached to.
   */
  @NonNull
  public final TextView parent;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView rate;

  @NonNull
  public final ImageView rateStar;

  @NonNull
  public final RelativeLayout relativeLayout13;

  private RatingCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView commentaire,
      @NonNull TextView date, @NonNull TextView parent, @NonNull TextView question,
      @NonNull TextView rate, @NonNull ImageView rateStar,
      @NonNull RelativeLayout relativeLayout13) {
    this.rootView = rootView;
    this.commentaire = commentaire;
    this.date = date;
    this.parent = parent;
    this.question = question;
    this.rate = rate;
    this.rateStar = rateStar;
    this.relativeLayout13 = relativeLayout13;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument, not the field. With attachToRoot false the inflater
    // only borrows it for layout params, and the optional add below leaves attachment under the
    // caller's control.
    View root = inflater.inflate(R.layout.rating_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingCommentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.commentaire;
      TextView commentaire = ViewBindings.findChildViewById(rootView, id);
      if (commentaire == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.parent;
      TextView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_star;
      ImageView rateStar = ViewBindings.findChildViewById(rootView, id);
      if (rateStar == null) {
        break missingId;
      }

      id = R.id.relativeLayout13;
      RelativeLayout relativeLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout13 == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The root cast still fails if the
      // layout's top element is not a RelativeLayout.
      return new RatingCommentBinding((RelativeLayout) rootView, commentaire, date, parent,
          question, rate, rateStar, relativeLayout13);
    }
    // Example: if rate_star is absent, the five earlier lookups pass, id is R.id.rate_star,
    // relativeLayout13 is never looked up, and the message ends with rate_star's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
