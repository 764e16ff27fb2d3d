/*
 * Binds the fragment_topics layout, whose root is a ConstraintLayout, to typed fields for its
 * search box, list, refresh layout and related views. inflate builds the tree and delegates to
 * bind. bind looks up each required id in turn and throws on the first one that is missing. The
 * constructor runs only after every lookup has succeeded. messagePageBg is not a separate view: it
 * is the root itself, so it and getRoot() refer to one object.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltetia.R;

/**
 * Each field is final and set once, so a binding reflects the tree as it was when bind ran.
 */
public final class FragmentTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout activate;

  @NonNull
  public final TextView activatetext;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final LinearLayout chatDisableLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Set from the root by a cast rather than an id lookup; it is the same object returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout messagePageBg;

  @NonNull
  public final FloatingActionButton newTopic;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclercontainer;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleBlock;

  /**
   * Private: instances come only from bind, after every view argument has been checked for null.
   */
  private FragmentTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activate, @NonNull TextView activatetext,
      @NonNull RelativeLayout cancel, @NonNull LinearLayout chatDisableLayout,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout linearLayout8,
      @NonNull ConstraintLayout messagePageBg, @NonNull FloatingActionButton newTopic,
      @NonNull ShimmerRecyclerView recyclerView, @NonNull LinearLayout recyclercontainer,
      @NonNull EditText searchEditText, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView titleBlock) {
    this.rootView = rootView;
    this.activate = activate;
    this.activatetext = activatetext;
    this.cancel = cancel;
    this.chatDisableLayout = chatDisableLayout;
    this.emptyView = emptyView;
    this.linearLayout8 = linearLayout8;
    this.messagePageBg = messagePageBg;
    this.newTopic = newTopic;
    this.recyclerView = recyclerView;
    this.recyclercontainer = recyclercontainer;
    this.searchEditText = searchEditText;
    this.swipeRefresh = swipeRefresh;
    this.titleBlock = titleBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that the rest of the fields sit under.
    return rootView;
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on a detached tree; the parent is still passed
    // so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_topics, parent, false);
    // attachToParent true with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Each null check leaves this block at once, so later lookups are skipped and only the first
    // missing id is reported.
    missingId: {
      id = R.id.activate;
      RelativeLayout activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.activatetext;
      TextView activatetext = ViewBindings.findChildViewById(rootView, id);
      if (activatetext == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chatDisableLayout;
      LinearLayout chatDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatDisableLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // The root cast sits after six lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only if activate through linearLayout8 are all present.
      ConstraintLayout messagePageBg = (ConstraintLayout) rootView;

      id = R.id.newTopic;
      FloatingActionButton newTopic = ViewBindings.findChildViewById(rootView, id);
      if (newTopic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The declared type comes from the assignment, so if the view with this id is a different
      // class, a ClassCastException is thrown here, not a missing-view error.
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclercontainer;
      LinearLayout recyclercontainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclercontainer == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleBlock;
      TextView titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      // Builds the binding only when all twelve id lookups have returned non-null views.
      return new FragmentTopicsBinding((ConstraintLayout) rootView, activate, activatetext, cancel,
          chatDisableLayout, emptyView, linearLayout8, messagePageBg, newTopic, recyclerView,
          recyclercontainer, searchEditText, swipeRefresh, titleBlock);
    }
    // id holds the last id tried, which is the one that failed; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
