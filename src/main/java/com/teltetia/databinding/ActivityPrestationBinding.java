/*
 * Gives typed access to the seventeen required views of R.layout.activity_prestation, held on a
 * RelativeLayout root. Inflating parses the layout and passes the root straight to bind. bind
 * resolves every view by id in a fixed order and either builds the instance from all of them or
 * throws, naming the first view it could not find. After construction the object only holds the
 * references and returns the root on request.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ActivityPrestationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, so callers that used bind directly
   * get back their own view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RelativeLayout prestationLayout;

  @NonNull
  public final Spinner prestationSpinner;

  @NonNull
  public final ProgressBar progressSending;

  @NonNull
  public final RelativeLayout selectedDateLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final Button timeButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, which guarantees every argument is non-null; several parameters share
   * a type, so their order must match the call in bind.
   */
  private ActivityPrestationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calendarImage, @NonNull EditText commentEditText,
      @NonNull TextView commentTextView, @NonNull TextView dateTextView,
      @NonNull EditText phoneEditText, @NonNull ImageView phoneImageView,
      @NonNull TextView phoneText, @NonNull RelativeLayout prestationLayout,
      @NonNull Spinner prestationSpinner, @NonNull ProgressBar progressSending,
      @NonNull RelativeLayout selectedDateLayout, @NonNull Button sendButton,
      @NonNull TextView textView114, @NonNull TextView textView77, @NonNull TextView textView86,
      @NonNull Button timeButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.calendarImage = calendarImage;
    this.commentEditText = commentEditText;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.phoneEditText = phoneEditText;
    this.phoneImageView = phoneImageView;
    this.phoneText = phoneText;
    this.prestationLayout = prestationLayout;
    this.prestationSpinner = prestationSpinner;
    this.progressSending = progressSending;
    this.selectedDateLayout = selectedDateLayout;
    this.sendButton = sendButton;
    this.textView114 = textView114;
    this.textView77 = textView77;
    this.textView86 = textView86;
    this.timeButton = timeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrestationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is left unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so the inflater returns the layout root itself; the
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_prestation, parent, false);
    // A true flag with a null parent fails in addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrestationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // Every failed lookup leaves through this label to the code after the block, which builds the
    // error from id.
    missingId: {
      id = R.id.calendarImage;
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // class under this id throws ClassCastException instead of returning null.
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, R.id.calendarImage);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, R.id.commentEditText);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, R.id.commentTextView);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.dateTextView);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, R.id.phoneEditText);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneImageView;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, R.id.phoneImageView);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, R.id.phoneText);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.prestationLayout;
      RelativeLayout prestationLayout = ViewBindings.findChildViewById(rootView, R.id.prestationLayout);
      if (prestationLayout == null) {
        break missingId;
      }

      id = R.id.prestationSpinner;
      Spinner prestationSpinner = ViewBindings.findChildViewById(rootView, R.id.prestationSpinner);
      if (prestationSpinner == null) {
        break missingId;
      }

      id = R.id.progressSending;
      ProgressBar progressSending = ViewBindings.findChildViewById(rootView, R.id.progressSending);
      if (progressSending == null) {
        break missingId;
      }

      id = R.id.selectedDateLayout;
      RelativeLayout selectedDateLayout = ViewBindings.findChildViewById(rootView, R.id.selectedDateLayout);
      if (selectedDateLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, R.id.sendButton);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, R.id.textView114);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, R.id.textView77);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, R.id.textView86);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.timeButton;
      Button timeButton = ViewBindings.findChildViewById(rootView, R.id.timeButton);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The type here is the AppCompat Toolbar, so a platform android.widget.Toolbar under this id
      // would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Six of the arguments are TextViews and two are EditTexts, so swapping two of the same type
      // would still compile and silently bind the wrong fields.
      return new ActivityPrestationBinding((RelativeLayout) rootView, calendarImage,
          commentEditText, commentTextView, dateTextView, phoneEditText, phoneImageView, phoneText,
          prestationLayout, prestationSpinner, progressSending, selectedDateLayout, sendButton,
          textView114, textView77, textView86, timeButton, toolbar);
    }
    // id was set just before the lookup that returned null, so it names the first missing view,
    // and views later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException carrying the resource name, not the integer id, so the
    // failing view can be read from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
