/*
 * Binds the views of the activity_messages_new layout to typed final fields, so callers can use
 * each widget without looking it up by id again. The inflate overloads build the view tree from
 * the layout resource, attach it to a parent only if asked, and then hand the root to bind. bind
 * looks up each required child in a fixed order and calls the private constructor only when every
 * lookup succeeds; otherwise it throws. The root view must be a ConstraintLayout, and it is
 * exposed both through getRoot and as mainLayout.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.teltetia.R;
import com.stfalcon.chatkit.messages.MessageInput;

public final class ActivityMessagesNewBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout audiolayout;

  @NonNull
  public final ImageView canceledit;

  @NonNull
  public final RelativeLayout docadd;

  @NonNull
  public final TextView filename;

  @NonNull
  public final MessageInput input;

  /**
   * Holds the same object as rootView: bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar uploadprogress;

  @NonNull
  public final ImageView valide;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all
   * fourteen lookups return non-null views.
   */
  private ActivityMessagesNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout audiolayout, @NonNull ImageView canceledit,
      @NonNull RelativeLayout docadd, @NonNull TextView filename, @NonNull MessageInput input,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull RecordButton recordButton, @NonNull RecordView recordView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout7,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull ProgressBar uploadprogress, @NonNull ImageView valide) {
    this.rootView = rootView;
    this.audiolayout = audiolayout;
    this.canceledit = canceledit;
    this.docadd = docadd;
    this.filename = filename;
    this.input = input;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.recordButton = recordButton;
    this.recordView = recordView;
    this.recyclerView = recyclerView;
    this.relativeLayout7 = relativeLayout7;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.uploadprogress = uploadprogress;
    this.valide = valide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the inflated tree detached, so its root layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, because LayoutInflater
    // would then return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_messages_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must pass a non-null parent, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw with id still set to the failing view. For example, if canceledit is missing,
    // audiolayout has already been found and id holds R.id.canceledit.
    missingId: {
      id = R.id.audiolayout;
      // Searches the descendants of rootView, so a view with the same id elsewhere in the window
      // is not picked up.
      RelativeLayout audiolayout = ViewBindings.findChildViewById(rootView, id);
      if (audiolayout == null) {
        break missingId;
      }

      id = R.id.canceledit;
      ImageView canceledit = ViewBindings.findChildViewById(rootView, id);
      if (canceledit == null) {
        break missingId;
      }

      id = R.id.docadd;
      RelativeLayout docadd = ViewBindings.findChildViewById(rootView, id);
      if (docadd == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.input;
      MessageInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Needs no null check because rootView is itself the layout root; a root of any other type
      // fails here with a ClassCastException instead.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record_button;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadprogress;
      ProgressBar uploadprogress = ViewBindings.findChildViewById(rootView, id);
      if (uploadprogress == null) {
        break missingId;
      }

      id = R.id.valide;
      ImageView valide = ViewBindings.findChildViewById(rootView, id);
      if (valide == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no field of the new binding can be
      // null.
      return new ActivityMessagesNewBinding((ConstraintLayout) rootView, audiolayout, canceledit,
          docadd, filename, input, mainLayout, progressBar, recordButton, recordView, recyclerView,
          relativeLayout7, swipeRefresh, toolbar, uploadprogress, valide);
    }
    // Runs only after a break, and resolves the integer id to its full resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
