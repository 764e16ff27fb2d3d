/*
 * Binds the views of the item_eboost_pager layout: inflate builds the tree and hands its root to
 * bind, which resolves nine child views by ID in a fixed order. Only when all nine are found does
 * bind build the binding from the root and those views. The root is exposed twice, through getRoot
 * and through the public field all. A missing child ends in a NullPointerException naming the ID
 * that failed.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teltetia.R;

public final class ItemEboostPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout all;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout other;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView title;

  private ItemEboostPagerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout all,
      @NonNull TextView closeButton, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout other, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton shareButton, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView title) {
    this.rootView = rootView;
    this.all = all;
    this.closeButton = closeButton;
    this.linearLayout = linearLayout;
    this.other = other;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEboostPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEboostPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater, while parent still
    // supplies layout parameters. Passing attachToParent as true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_eboost_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEboostPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves id at the first view not found; e.g. if
    // closeButton and linearLayout are found but other is not, id stays R.id.other and the later
    // six lookups never run.
    missingId: {
      // all is not searched for: it is the root itself cast to RelativeLayout, so all and rootView
      // are the same object. A root of another type throws ClassCastException here, before any
      // child lookup.
      RelativeLayout all = (RelativeLayout) rootView;

      id = R.id.closeButton;
      // findChildViewById searches the views beneath the root, which is why the root itself is
      // taken directly above instead of looked up.
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.other;
      RelativeLayout other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemEboostPagerBinding((RelativeLayout) rootView, all, closeButton, linearLayout,
          other, progressBar, shareButton, textView1, textView2, textView3, title);
    }
    // The failing ID is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
