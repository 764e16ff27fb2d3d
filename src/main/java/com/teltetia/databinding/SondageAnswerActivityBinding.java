/*
 * Binds the sondage_answer_activity layout to typed references to its RelativeLayout root, a
 * RecyclerView, a TextView and a Toolbar. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up the three children in order and builds the binding only when all
 * three exist. Otherwise it throws with the resource name of the first missing ID.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class SondageAnswerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView titlep;

  @NonNull
  public final Toolbar toolbar;

  private SondageAnswerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView2, @NonNull TextView titlep, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView2 = recyclerView2;
    this.titlep = titlep;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SondageAnswerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until it is added
    // somewhere with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SondageAnswerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies parent's layout params but returns the
    // layout root; a true flag then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.sondage_answer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SondageAnswerActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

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

      // Even when all three children are found, the cast throws ClassCastException if bind was
      // given a view that is not a RelativeLayout.
      return new SondageAnswerActivityBinding((RelativeLayout) rootView, recyclerView2, titlep,
          toolbar);
    }
    // If recyclerView2 is present but titlep is not, id holds R.id.titlep here, so the message
    // names titlep and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
