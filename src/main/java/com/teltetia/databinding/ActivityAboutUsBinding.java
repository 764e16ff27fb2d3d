/*
 * Gives typed access to the eight views of the activity_about_us layout. inflate builds the layout
 * and always passes its root to bind. bind looks up each view by ID and, only if all are found,
 * builds an instance whose final fields hold them. A missing ID stops the lookup at once and turns
 * into a NullPointerException naming that ID.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.teltetia.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to ConstraintLayout; getRoot returns this exact
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView acceptedCgu;

  @NonNull
  public final MaterialTextView annexContent;

  @NonNull
  public final MaterialTextView annexTitle;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final MaterialTextView cguRow;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView pdfTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * non-null views.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView acceptedCgu, @NonNull MaterialTextView annexContent,
      @NonNull MaterialTextView annexTitle, @NonNull TextView appVersion,
      @NonNull MaterialTextView cguRow, @NonNull MaterialTextView materialTextView2,
      @NonNull MaterialTextView pdfTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acceptedCgu = acceptedCgu;
    this.annexContent = annexContent;
    this.annexTitle = annexTitle;
    this.appVersion = appVersion;
    this.cguRow = cguRow;
    this.materialTextView2 = materialTextView2;
    this.pdfTextView = pdfTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false: nothing is attached, and
   * the root keeps no parent-specific layout params.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is hard-coded so that the returned View is the layout root, which bind needs, rather
    // than the parent container.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // Lookups go from accepted_cgu to toolbar, and only the first absent ID is reported.
    missingId: {
      id = R.id.accepted_cgu;
      MaterialTextView acceptedCgu = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (acceptedCgu == null) {
        break missingId;
      }

      id = R.id.annex_content;
      MaterialTextView annexContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (annexContent == null) {
        break missingId;
      }

      id = R.id.annex_title;
      MaterialTextView annexTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (annexTitle == null) {
        break missingId;
      }

      id = R.id.app_version;
      // app_version is cast to plain TextView, unlike its MaterialTextView neighbours. Any
      // TextView subclass placed under that ID passes this cast.
      TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.cgu_row;
      MaterialTextView cguRow = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (cguRow == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.pdf_text_view;
      MaterialTextView pdfTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (pdfTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast is to the androidx Toolbar class, so a platform android.widget.Toolbar under this
      // ID would throw ClassCastException.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, acceptedCgu, annexContent,
          annexTitle, appVersion, cguRow, materialTextView2, pdfTextView, toolbar);
    }
    // This is reached only through a break, so id names the failed lookup, for example
    // com.teltetia:id/pdf_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
