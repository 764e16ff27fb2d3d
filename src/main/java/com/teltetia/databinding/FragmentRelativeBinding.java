/*
 * Wraps the inflated fragment_relative layout and holds a typed reference to each of its listed
 * views, so callers reach them through fields instead of repeated id lookups. The two inflate
 * methods build the view tree and pass it to bind. bind checks every required id in a fixed order
 * and then calls the private constructor, so every field of a returned instance is filled in. The
 * root RelativeLayout does double duty: getRoot() returns it, and it is also stored in the
 * background field. If a required view is absent, no binding is produced and a
 * NullPointerException names the first missing id.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.teltetia.R;

/**
 * Instances are immutable holders: all fields are final and are assigned once in the constructor,
 * which only bind calls.
 */
public final class FragmentRelativeBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot(); bind stores this same object in
   * background as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not looked up by id: bind casts the root itself, so background == getRoot() always holds for a
   * bound instance.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final FloatingActionButton convivialityActionButton;

  @NonNull
  public final RecyclerView demandsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout demandsSwipeRefresh;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RelativeLayout fade;

  @NonNull
  public final FloatingActionMenu floatingActionMenu;

  @NonNull
  public final ImageView imageView56;

  @NonNull
  public final FloatingActionButton invisibleHeaderActionButton;

  @NonNull
  public final RelativeLayout loadmore;

  @NonNull
  public final FloatingActionButton mealActionButton;

  @NonNull
  public final FloatingActionButton postalCardActionButton;

  @NonNull
  public final RecyclerView postalCardsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout postalCardsSwipeRefresh;

  @NonNull
  public final FloatingActionButton prestationActionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FloatingActionButton videoActionButton;

  @NonNull
  public final FloatingActionButton visitActionButton;

  /**
   * Private, so bind is the single path to an instance; it receives views that bind has already
   * null-checked.
   */
  private FragmentRelativeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout background,
      @NonNull FloatingActionButton convivialityActionButton,
      @NonNull RecyclerView demandsRecyclerView,
      @NonNull SwipeRefreshLayout demandsSwipeRefresh, @NonNull LinearLayout emptyView,
      @NonNull RelativeLayout fade, @NonNull FloatingActionMenu floatingActionMenu,
      @NonNull ImageView imageView56,
      @NonNull FloatingActionButton invisibleHeaderActionButton, @NonNull RelativeLayout loadmore,
      @NonNull FloatingActionButton mealActionButton,
      @NonNull FloatingActionButton postalCardActionButton,
      @NonNull RecyclerView postalCardsRecyclerView,
      @NonNull SwipeRefreshLayout postalCardsSwipeRefresh,
      @NonNull FloatingActionButton prestationActionButton, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar5, @NonNull TabLayout tabLayout,
      @NonNull FloatingActionButton videoActionButton,
      @NonNull FloatingActionButton visitActionButton) {
    // Stores references only, with no checks of its own; the NonNull guarantee rests on bind's
    // lookups running first.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.background = background;
    this.convivialityActionButton = convivialityActionButton;
    this.demandsRecyclerView = demandsRecyclerView;
    this.demandsSwipeRefresh = demandsSwipeRefresh;
    this.emptyView = emptyView;
    this.fade = fade;
    this.floatingActionMenu = floatingActionMenu;
    this.imageView56 = imageView56;
    this.invisibleHeaderActionButton = invisibleHeaderActionButton;
    this.loadmore = loadmore;
    this.mealActionButton = mealActionButton;
    this.postalCardActionButton = postalCardActionButton;
    this.postalCardsRecyclerView = postalCardsRecyclerView;
    this.postalCardsSwipeRefresh = postalCardsSwipeRefresh;
    this.prestationActionButton = prestationActionButton;
    this.progressBar = progressBar;
    this.progressBar5 = progressBar5;
    this.tabLayout = tabLayout;
    this.videoActionButton = videoActionButton;
    this.visitActionButton = visitActionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the root so the caller can, for example, return it from a fragment's
    // view-creation callback.
    return rootView;
  }

  @NonNull
  public static FragmentRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent while leaving the actual attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_relative, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and a
    // NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Either returns a fully populated binding or throws; a partly filled binding is never
    // returned.
    return bind(root);
  }

  @NonNull
  public static FragmentRelativeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Exiting this block early skips the return and goes on to build the exception; the only
    // normal way out is the return at the end of the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if both appBarLayout and fade
      // are absent, only appBarLayout is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is used directly rather than found by id; if the layout's root is not a
      // RelativeLayout, this cast throws ClassCastException rather than the missing-view error.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.convivialityActionButton;
      FloatingActionButton convivialityActionButton = ViewBindings.findChildViewById(rootView, id);
      if (convivialityActionButton == null) {
        break missingId;
      }

      id = R.id.demandsRecyclerView;
      RecyclerView demandsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (demandsRecyclerView == null) {
        break missingId;
      }

      id = R.id.demandsSwipeRefresh;
      SwipeRefreshLayout demandsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (demandsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fade;
      RelativeLayout fade = ViewBindings.findChildViewById(rootView, id);
      if (fade == null) {
        break missingId;
      }

      id = R.id.floatingActionMenu;
      FloatingActionMenu floatingActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionMenu == null) {
        break missingId;
      }

      id = R.id.imageView56;
      ImageView imageView56 = ViewBindings.findChildViewById(rootView, id);
      if (imageView56 == null) {
        break missingId;
      }

      id = R.id.invisibleHeaderActionButton;
      FloatingActionButton invisibleHeaderActionButton = ViewBindings.findChildViewById(rootView, id);
      if (invisibleHeaderActionButton == null) {
        break missingId;
      }

      id = R.id.loadmore;
      RelativeLayout loadmore = ViewBindings.findChildViewById(rootView, id);
      if (loadmore == null) {
        break missingId;
      }

      id = R.id.mealActionButton;
      FloatingActionButton mealActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mealActionButton == null) {
        break missingId;
      }

      id = R.id.postalCardActionButton;
      FloatingActionButton postalCardActionButton = ViewBindings.findChildViewById(rootView, id);
      if (postalCardActionButton == null) {
        break missingId;
      }

      id = R.id.postalCardsRecyclerView;
      RecyclerView postalCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postalCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.postalCardsSwipeRefresh;
      SwipeRefreshLayout postalCardsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (postalCardsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.prestationActionButton;
      FloatingActionButton prestationActionButton = ViewBindings.findChildViewById(rootView, id);
      if (prestationActionButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.videoActionButton;
      FloatingActionButton videoActionButton = ViewBindings.findChildViewById(rootView, id);
      if (videoActionButton == null) {
        break missingId;
      }

      id = R.id.visitActionButton;
      FloatingActionButton visitActionButton = ViewBindings.findChildViewById(rootView, id);
      if (visitActionButton == null) {
        break missingId;
      }

      // Only reached once all twenty-one lookups have succeeded; the root is cast again for the
      // typed rootView field, the same object already held in background.
      return new FragmentRelativeBinding((RelativeLayout) rootView, appBarLayout, background,
          convivialityActionButton, demandsRecyclerView, demandsSwipeRefresh, emptyView, fade,
          floatingActionMenu, imageView56, invisibleHeaderActionButton, loadmore, mealActionButton,
          postalCardActionButton, postalCardsRecyclerView, postalCardsSwipeRefresh,
          prestationActionButton, progressBar, progressBar5, tabLayout, videoActionButton,
          visitActionButton);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:type/entry string, so a missing fade gives a name ending in id/fade.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as an unchecked exception, so a layout that no longer
    // matches these ids fails when bind runs, not later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
