/*
 * Binds the rateclassbody layout to typed fields: a RelativeLayout root holding a progress bar, an
 * inner RelativeLayout and a RecyclerView. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the three children by ID and throws on the first one it cannot find.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/** A view binding corresponding to the rateclassbody layout file. */
@SuppressWarnings("ALL")
public final class RateclassbodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout validateBodyLayout;

  @NonNull
  public final RecyclerView validationRecyclerView;

  private RateclassbodyBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout validateBodyLayout,
      @NonNull RecyclerView validationRecyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.validateBodyLayout = validateBodyLayout;
    this.validationRecyclerView = validationRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateclassbodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateclassbodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rateclassbody, parent, false);
    // When attachToParent is true, parent must be non-null. The view was inflated against parent
    // only for its layout params and is added to it here rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order progressBar, validateBodyLayout, validationRecyclerView, and id is
   * set before each one. A missing validateBodyLayout therefore yields a message naming that ID,
   * even if the RecyclerView is also missing.
   */
  @NonNull
  public static RateclassbodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.validateBodyLayout;
      RelativeLayout validateBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (validateBodyLayout == null) {
        break missingId;
      }

      id = R.id.validationRecyclerView;
      RecyclerView validationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (validationRecyclerView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast fails after all lookups have
      // succeeded.
      return new RateclassbodyBinding((RelativeLayout) rootView, progressBar, validateBodyLayout,
          validationRecyclerView);
    }
    // The integer ID becomes a readable resource name so the exception text points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
