/*
 * Binds the views of the activity_conviviality layout to typed fields, so callers can reach them
 * without their own lookups. Callers either call inflate, which builds the layout and passes its
 * root to bind, or call bind directly on a root that is already inflated. bind looks up eleven
 * child views by id in a fixed order. It then either hands all of them to the private constructor
 * or throws, naming the first id it could not find. Every field is final and set once, so an
 * instance never holds a partial set of views.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ActivityConvivialityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final GridView grid;

  @NonNull
  public final ProgressBar progressSending;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout selectedDateLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * non-null view.
   */
  private ActivityConvivialityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarImage, @NonNull EditText commentEditText,
      @NonNull TextView commentTextView, @NonNull TextView dateTextView,
      @NonNull ImageView empty, @NonNull GridView grid, @NonNull ProgressBar progressSending,
      @NonNull RelativeLayout relativeLayout8, @NonNull RelativeLayout selectedDateLayout,
      @NonNull Button sendButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.calendarImage = calendarImage;
    this.commentEditText = commentEditText;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.empty = empty;
    this.grid = grid;
    this.progressSending = progressSending;
    this.relativeLayout8 = relativeLayout8;
    this.selectedDateLayout = selectedDateLayout;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvivialityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's layout_ attributes are not applied until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvivialityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so that layout params are
    // generated for it, and attaching is done by hand just below. When attachToParent is true,
    // parent must not be null, or addView cannot be called.
    View root = inflater.inflate(R.layout.activity_conviviality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvivialityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      // The lookups run in this order, so if several views are missing only the first in this
      // sequence is reported; id always holds the last id tried.
      id = R.id.calendarImage;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.progressSending;
      ProgressBar progressSending = ViewBindings.findChildViewById(rootView, id);
      if (progressSending == null) {
        break missingId;
      }

      id = R.id.relativeLayout8;
      RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      id = R.id.selectedDateLayout;
      RelativeLayout selectedDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new ActivityConvivialityBinding((ConstraintLayout) rootView, calendarImage,
          commentEditText, commentTextView, dateTextView, empty, grid, progressSending,
          relativeLayout8, selectedDateLayout, sendButton, toolbar);
    }
    // getResourceName turns the numeric id into its full package:id/name form. For example, if
    // calendarImage was found but commentEditText was not, id still holds R.id.commentEditText,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, and the views already found are discarded, so
    // a caller never gets a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
