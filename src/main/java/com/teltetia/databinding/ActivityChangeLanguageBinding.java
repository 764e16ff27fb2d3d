/*
 * Gives typed access to the activity_change_language layout: an identity image and title, a
 * language list and a toolbar. inflate inflates the layout and passes its root to bind, which can
 * also be called on a view tree that is already built. bind checks the four IDs in a fixed order
 * and builds an instance only when all are found. A missing ID produces a NullPointerException
 * that names it.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView identityImage;

  @NonNull
  public final TextView identityTitle;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so every instance comes from bind with all four views non-null.
   */
  private ActivityChangeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView identityImage, @NonNull TextView identityTitle,
      @NonNull RecyclerView languagesRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.identityImage = identityImage;
    this.identityTitle = identityTitle;
    this.languagesRecyclerView = languagesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is fixed so the inflater returns the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    // Requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // The views are searched beneath rootView in this order: identity_image, identity_title,
    // languagesRecyclerView, toolbar.
    missingId: {
      id = R.id.identity_image;
      ImageView identityImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (identityImage == null) {
        break missingId;
      }

      id = R.id.identity_title;
      TextView identityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (identityTitle == null) {
        break missingId;
      }

      id = R.id.languagesRecyclerView;
      // The view under languagesRecyclerView must be a RecyclerView, or the cast throws
      // ClassCastException.
      RecyclerView languagesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (languagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityChangeLanguageBinding((LinearLayout) rootView, identityImage, identityTitle,
          languagesRecyclerView, toolbar);
    }
    // Because id is set just before each lookup, it holds the failed one, for example
    // com.teltetia:id/identity_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
