/*
 * Gives typed access to the ppw_edit_newsfeed layout: a root FrameLayout holding six action text
 * views (block user, delete, hide post, modify, report post, report user) and five divider views.
 * The inflate overloads build the tree from the layout and pass its root to bind. bind resolves
 * all eleven children by id in alphabetical field order and either returns a holder whose public
 * final fields are fixed for its lifetime or throws a NullPointerException naming the first id it
 * could not find. Every field is therefore non-null on any returned instance.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class PpwEditNewsfeedBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose FrameLayout return type spares callers a cast
   * from View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blockUserTextView;

  @NonNull
  public final TextView deleteTextView;

  /**
   * The five dividers are plain Views, one per action except modifyTextView, which has no matching
   * divider field.
   */
  @NonNull
  public final View dividerBlockUser;

  @NonNull
  public final View dividerDelete;

  @NonNull
  public final View dividerHidePost;

  @NonNull
  public final View dividerReportPost;

  @NonNull
  public final View dividerReportUser;

  @NonNull
  public final TextView hidePostTextView;

  @NonNull
  public final TextView modifyTextView;

  @NonNull
  public final TextView reportPostTextView;

  @NonNull
  public final TextView reportUserTextView;

  /**
   * Private, so an instance exists only after bind has confirmed all eleven children are present.
   */
  private PpwEditNewsfeedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView blockUserTextView, @NonNull TextView deleteTextView,
      @NonNull View dividerBlockUser, @NonNull View dividerDelete, @NonNull View dividerHidePost,
      @NonNull View dividerReportPost, @NonNull View dividerReportUser,
      @NonNull TextView hidePostTextView, @NonNull TextView modifyTextView,
      @NonNull TextView reportPostTextView, @NonNull TextView reportUserTextView) {
    this.rootView = rootView;
    this.blockUserTextView = blockUserTextView;
    this.deleteTextView = deleteTextView;
    this.dividerBlockUser = dividerBlockUser;
    this.dividerDelete = dividerDelete;
    this.dividerHidePost = dividerHidePost;
    this.dividerReportPost = dividerReportPost;
    this.dividerReportUser = dividerReportUser;
    this.hidePostTextView = hidePostTextView;
    this.modifyTextView = modifyTextView;
    this.reportPostTextView = reportPostTextView;
    this.reportUserTextView = reportUserTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwEditNewsfeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwEditNewsfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive the root's layout params, but attach is forced
    // off; attaching is done by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ppw_edit_newsfeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwEditNewsfeedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // A child is found only if it lies beneath rootView; the root itself is never matched by these
    // lookups.
    missingId: {
      id = R.id.blockUserTextView;
      TextView blockUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (blockUserTextView == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      // The divider lookups are typed as View, so any view with the matching id satisfies them
      // regardless of its class.
      id = R.id.dividerBlockUser;
      View dividerBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (dividerBlockUser == null) {
        break missingId;
      }

      id = R.id.dividerDelete;
      View dividerDelete = ViewBindings.findChildViewById(rootView, id);
      if (dividerDelete == null) {
        break missingId;
      }

      id = R.id.dividerHidePost;
      View dividerHidePost = ViewBindings.findChildViewById(rootView, id);
      if (dividerHidePost == null) {
        break missingId;
      }

      id = R.id.dividerReportPost;
      View dividerReportPost = ViewBindings.findChildViewById(rootView, id);
      if (dividerReportPost == null) {
        break missingId;
      }

      id = R.id.dividerReportUser;
      View dividerReportUser = ViewBindings.findChildViewById(rootView, id);
      if (dividerReportUser == null) {
        break missingId;
      }

      id = R.id.hidePostTextView;
      TextView hidePostTextView = ViewBindings.findChildViewById(rootView, id);
      if (hidePostTextView == null) {
        break missingId;
      }

      id = R.id.modifyTextView;
      TextView modifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (modifyTextView == null) {
        break missingId;
      }

      id = R.id.reportPostTextView;
      TextView reportPostTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportPostTextView == null) {
        break missingId;
      }

      // Last check. Reaching the constructor means none of the eleven lookups returned null.
      id = R.id.reportUserTextView;
      TextView reportUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportUserTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, even though
      // every child lookup succeeded.
      return new PpwEditNewsfeedBinding((FrameLayout) rootView, blockUserTextView, deleteTextView,
          dividerBlockUser, dividerDelete, dividerHidePost, dividerReportPost, dividerReportUser,
          hidePostTextView, modifyTextView, reportPostTextView, reportUserTextView);
    }
    // Only reached after a break, so id is the first missing id in the checked order. If
    // deleteTextView and hidePostTextView are both absent, only deleteTextView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
