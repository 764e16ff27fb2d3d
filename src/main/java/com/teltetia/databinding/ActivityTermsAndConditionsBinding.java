/*
 * Binds the activity_terms_and_conditions layout to nineteen typed fields on a RelativeLayout
 * root. inflate creates the view tree and optionally adds it to a parent, then delegates to bind.
 * bind resolves the nineteen ids one after another and stops at the first one that is absent. It
 * either returns a fully populated binding or throws with that id's resource name. Nothing is
 * stored beyond these view references.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Each public field mirrors one id in the layout. Renaming an id in the XML means changing the
 * matching field, constructor parameter, lookup and id constant together.
 */
public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field reads the id annex_content in camel case. Lookups and error messages use the
   * underscore form, so a failure here ends in :id/annex_content.
   */
  @NonNull
  public final WebView annexContent;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout cguLayout;

  @NonNull
  public final TextView cguPdfTextView;

  /**
   * Typed LinearLayoutCompat rather than LinearLayout. The view found under cguProLayout must be
   * that class or a subclass, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayoutCompat cguProLayout;

  @NonNull
  public final SwitchCompat cguSwitch;

  @NonNull
  public final TextView cguTextView;

  @NonNull
  public final TextView cgupdf2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout parentalLayout;

  @NonNull
  public final SwitchCompat parentalSwitch;

  @NonNull
  public final TextView parentalTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView time;

  /**
   * The parameters follow the same alphabetical order as the fields and the lookups in bind.
   * Adding a view means inserting it at the matching position in all three, or adjacent views of
   * the same type, such as the LinearLayout or TextView parameters, could be swapped without any
   * error.
   */
  private ActivityTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView annexContent, @NonNull Button backButton,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout buttonsContainer,
      @NonNull LinearLayout cguLayout, @NonNull TextView cguPdfTextView,
      @NonNull LinearLayoutCompat cguProLayout, @NonNull SwitchCompat cguSwitch,
      @NonNull TextView cguTextView, @NonNull TextView cgupdf2,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView37,
      @NonNull Button nextButton, @NonNull LinearLayout parentalLayout,
      @NonNull SwitchCompat parentalSwitch, @NonNull TextView parentalTextView,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView, @NonNull TextView time) {
    this.rootView = rootView;
    this.annexContent = annexContent;
    this.backButton = backButton;
    this.bottomSheet = bottomSheet;
    this.buttonsContainer = buttonsContainer;
    this.cguLayout = cguLayout;
    this.cguPdfTextView = cguPdfTextView;
    this.cguProLayout = cguProLayout;
    this.cguSwitch = cguSwitch;
    this.cguTextView = cguTextView;
    this.cgupdf2 = cgupdf2;
    this.constraintLayout2 = constraintLayout2;
    this.imageView37 = imageView37;
    this.nextButton = nextButton;
    this.parentalLayout = parentalLayout;
    this.parentalSwitch = parentalSwitch;
    this.parentalTextView = parentalTextView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, so callers get the layout root
    // typed without casting.
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container. Attributes that need a parent, such as its width and
    // height, take effect only once a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment is done by the addView call below.
    // If attachToParent is true and parent is null, the call fails with NullPointerException
    // before bind runs.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any already inflated view, not just on one produced by inflate, but every one of
   * the nineteen ids must be found under rootView.
   */
  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // The labelled block leaves only two exits: the return after all nineteen lookups succeed, or
    // a break that falls through to the throw. Code after the block therefore runs only on
    // failure.
    missingId: {
      id = R.id.annex_content;
      // findChildViewById searches beneath rootView and returns null when nothing matches. The
      // null checks below turn that into a reported failure rather than a null field.
      WebView annexContent = ViewBindings.findChildViewById(rootView, R.id.annex_content);
      if (annexContent == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, R.id.bottomSheet);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, R.id.buttonsContainer);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cguLayout;
      LinearLayout cguLayout = ViewBindings.findChildViewById(rootView, R.id.cguLayout);
      if (cguLayout == null) {
        break missingId;
      }

      id = R.id.cguPdfTextView;
      TextView cguPdfTextView = ViewBindings.findChildViewById(rootView, R.id.cguPdfTextView);
      if (cguPdfTextView == null) {
        break missingId;
      }

      id = R.id.cguProLayout;
      LinearLayoutCompat cguProLayout = ViewBindings.findChildViewById(rootView, R.id.cguProLayout);
      if (cguProLayout == null) {
        break missingId;
      }

      id = R.id.cguSwitch;
      // cguSwitch and parentalSwitch are both SwitchCompat views. Because they are looked up by
      // distinct ids, a layout that swaps their ids would bind without error, just to the other
      // switch.
      SwitchCompat cguSwitch = ViewBindings.findChildViewById(rootView, R.id.cguSwitch);
      if (cguSwitch == null) {
        break missingId;
      }

      id = R.id.cguTextView;
      TextView cguTextView = ViewBindings.findChildViewById(rootView, R.id.cguTextView);
      if (cguTextView == null) {
        break missingId;
      }

      id = R.id.cgupdf2;
      TextView cgupdf2 = ViewBindings.findChildViewById(rootView, R.id.cgupdf2);
      if (cgupdf2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, R.id.imageView37);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, R.id.nextButton);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.parentalLayout;
      LinearLayout parentalLayout = ViewBindings.findChildViewById(rootView, R.id.parentalLayout);
      if (parentalLayout == null) {
        break missingId;
      }

      id = R.id.parentalSwitch;
      SwitchCompat parentalSwitch = ViewBindings.findChildViewById(rootView, R.id.parentalSwitch);
      if (parentalSwitch == null) {
        break missingId;
      }

      id = R.id.parentalTextView;
      TextView parentalTextView = ViewBindings.findChildViewById(rootView, R.id.parentalTextView);
      if (parentalTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.time;
      // time is the nineteenth and last check. Passing it means every earlier lookup has already
      // returned a view.
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child lookup. A layout whose
      // root changed type fails with ClassCastException rather than the missing-view message.
      return new ActivityTermsAndConditionsBinding((RelativeLayout) rootView, annexContent,
          backButton, bottomSheet, buttonsContainer, cguLayout, cguPdfTextView, cguProLayout,
          cguSwitch, cguTextView, cgupdf2, constraintLayout2, imageView37, nextButton,
          parentalLayout, parentalSwitch, parentalTextView, progressBar, scrollView, time);
    }
    // If annex_content and time are both absent, only annex_content appears in the message,
    // because the first break skips all later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
