/*
 * Binds the views of the news fragment layout so that callers reach them through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * top view to bind. bind looks up every required child by id in a fixed order and calls the
 * private constructor only after all of them are found. So each field of a returned object is set;
 * a tree lacking any one id makes bind throw instead of returning a partly filled object. The two
 * nested layouts are exposed as binding objects of their own rather than as plain views.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.teltetia.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the supplied root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout emptyViewcp;

  @NonNull
  public final TextView emptyViewcptext;

  @NonNull
  public final ImageView imageView56;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ProgressBar loadmoreprogress;

  @NonNull
  public final ProgressBar loadmoreprogressCP;

  @NonNull
  public final FloatingActionButton newPostButton;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout publishingLayout;

  @NonNull
  public final ImageView questionImageView;

  @NonNull
  public final RelativeLayout rateClassHeaderLayout;

  /**
   * Holds the binding built over the view with this id, not the view itself; rateclassheader below
   * is stored the same way.
   */
  @NonNull
  public final RateclassbodyBinding rateclassbody;

  @NonNull
  public final RateclassheaderBinding rateclassheader;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final ShimmerRecyclerView recyclerViewCP;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutCP;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout dragView,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout emptyViewcp,
      @NonNull TextView emptyViewcptext, @NonNull ImageView imageView56,
      @NonNull LinearLayout linearLayout7, @NonNull ProgressBar loadmoreprogress,
      @NonNull ProgressBar loadmoreprogressCP, @NonNull FloatingActionButton newPostButton,
      @NonNull TextView numberTextView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout publishingLayout, @NonNull ImageView questionImageView,
      @NonNull RelativeLayout rateClassHeaderLayout, @NonNull RateclassbodyBinding rateclassbody,
      @NonNull RateclassheaderBinding rateclassheader, @NonNull ShimmerRecyclerView recyclerView,
      @NonNull ShimmerRecyclerView recyclerViewCP, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutCP, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dragView = dragView;
    this.emptyView = emptyView;
    this.emptyViewcp = emptyViewcp;
    this.emptyViewcptext = emptyViewcptext;
    this.imageView56 = imageView56;
    this.linearLayout7 = linearLayout7;
    this.loadmoreprogress = loadmoreprogress;
    this.loadmoreprogressCP = loadmoreprogressCP;
    this.newPostButton = newPostButton;
    this.numberTextView = numberTextView;
    this.progressBar = progressBar;
    this.publishingLayout = publishingLayout;
    this.questionImageView = questionImageView;
    this.rateClassHeaderLayout = rateClassHeaderLayout;
    this.rateclassbody = rateclassbody;
    this.rateclassheader = rateclassheader;
    this.recyclerView = recyclerView;
    this.recyclerViewCP = recyclerViewCP;
    this.slidingLayout = slidingLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshLayoutCP = swipeRefreshLayoutCP;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the same root instance that was passed to the constructor, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view comes back unattached and LayoutInflater has no parent
   * from which to build layout parameters for the top element.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own top view; with true,
    // LayoutInflater would return the parent instead, and bind would search and cast the wrong
    // view. The parent, when given, still supplies layout parameters for the top view.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // Attaching after inflating keeps root pointing at the new view; a caller passing true must
    // also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that, after a break, the code below the block
    // knows which view was absent.
    int id;
    // Each lookup searches below rootView and breaks out at the first null, so later ids are not
    // checked and one call reports only one missing id. The result type is inferred from the
    // variable it is assigned to, so a view of another class under a required id fails with a
    // ClassCastException rather than a null.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewcp;
      LinearLayout emptyViewcp = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewcp == null) {
        break missingId;
      }

      id = R.id.emptyViewcptext;
      TextView emptyViewcptext = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewcptext == null) {
        break missingId;
      }

      id = R.id.imageView56;
      ImageView imageView56 = ViewBindings.findChildViewById(rootView, id);
      if (imageView56 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.loadmoreprogress;
      ProgressBar loadmoreprogress = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreprogress == null) {
        break missingId;
      }

      id = R.id.loadmoreprogressCP;
      ProgressBar loadmoreprogressCP = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreprogressCP == null) {
        break missingId;
      }

      id = R.id.newPostButton;
      FloatingActionButton newPostButton = ViewBindings.findChildViewById(rootView, id);
      if (newPostButton == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publishingLayout;
      LinearLayout publishingLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishingLayout == null) {
        break missingId;
      }

      id = R.id.questionImageView;
      ImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      id = R.id.rateClassHeaderLayout;
      RelativeLayout rateClassHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateClassHeaderLayout == null) {
        break missingId;
      }

      id = R.id.rateclassbody;
      // Found as a plain View because RateclassbodyBinding.bind, not this method, handles the
      // views inside it; if that bind throws, the lookups after it never run.
      View rateclassbody = ViewBindings.findChildViewById(rootView, id);
      if (rateclassbody == null) {
        break missingId;
      }
      RateclassbodyBinding binding_rateclassbody = RateclassbodyBinding.bind(rateclassbody);

      id = R.id.rateclassheader;
      View rateclassheader = ViewBindings.findChildViewById(rootView, id);
      if (rateclassheader == null) {
        break missingId;
      }
      RateclassheaderBinding binding_rateclassheader = RateclassheaderBinding.bind(rateclassheader);

      id = R.id.recyclerView;
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCP;
      ShimmerRecyclerView recyclerViewCP = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCP == null) {
        break missingId;
      }

      id = R.id.slidingLayout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutCP;
      SwipeRefreshLayout swipeRefreshLayoutCP = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutCP == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The argument order must match the
      // constructor's parameter list, and several entries share a type (for example the three
      // ProgressBars), so a swap would still compile and bind the wrong view to a field.
      return new FragmentNewsBinding((ConstraintLayout) rootView, appBarLayout, dragView, emptyView,
          emptyViewcp, emptyViewcptext, imageView56, linearLayout7, loadmoreprogress,
          loadmoreprogressCP, newPostButton, numberTextView, progressBar, publishingLayout,
          questionImageView, rateClassHeaderLayout, binding_rateclassbody, binding_rateclassheader,
          recyclerView, recyclerViewCP, slidingLayout, swipeRefreshLayout, swipeRefreshLayoutCP,
          tabLayout, titleTextView);
    }
    // Runs only after a break out of the block. getResourceName turns the numeric id into its
    // resource name, for example "com.teltetia:id/tabLayout", so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with an unset field;
    // the message ends with the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
