/*
 * Binds the fragment_register_relationview layout: four numbered groups of ids, each with a
 * RelativeLayout, an ImageView and a TextView, are exposed as final fields next to the
 * LinearLayout root. inflate builds the tree and passes its top view to bind. bind finds each id
 * in turn and calls the private constructor only once all twelve are present; otherwise it throws,
 * naming the first id that was not found.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class FragmentRegisterRelationviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so any other top element fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout item01;

  @NonNull
  public final RelativeLayout item02;

  @NonNull
  public final RelativeLayout item03;

  @NonNull
  public final RelativeLayout item04;

  @NonNull
  public final ImageView ivItem01;

  @NonNull
  public final ImageView ivItem02;

  @NonNull
  public final ImageView ivItem03;

  @NonNull
  public final ImageView ivItem04;

  @NonNull
  public final TextView tvItem01;

  @NonNull
  public final TextView tvItem02;

  @NonNull
  public final TextView tvItem03;

  @NonNull
  public final TextView tvItem04;

  private FragmentRegisterRelationviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout item01, @NonNull RelativeLayout item02, @NonNull RelativeLayout item03,
      @NonNull RelativeLayout item04, @NonNull ImageView ivItem01, @NonNull ImageView ivItem02,
      @NonNull ImageView ivItem03, @NonNull ImageView ivItem04, @NonNull TextView tvItem01,
      @NonNull TextView tvItem02, @NonNull TextView tvItem03, @NonNull TextView tvItem04) {
    this.rootView = rootView;
    this.item01 = item01;
    this.item02 = item02;
    this.item03 = item03;
    this.item04 = item04;
    this.ivItem01 = ivItem01;
    this.ivItem02 = ivItem02;
    this.ivItem03 = ivItem03;
    this.ivItem04 = ivItem04;
    this.tvItem01 = tvItem01;
    this.tvItem02 = tvItem02;
    this.tvItem03 = tvItem03;
    this.tvItem04 = tvItem04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterRelationviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterRelationviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the result is the layout's own top view, which bind then
    // casts; parent, when given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_register_relationview, parent, false);
    // A caller passing true must supply a non-null parent, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterRelationviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, containers first, then images, then texts, each searching below
    // rootView. The first null breaks out of the block and leaves id set to the absent view's id
    // for the message below.
    missingId: {
      id = R.id.item01;
      RelativeLayout item01 = ViewBindings.findChildViewById(rootView, id);
      if (item01 == null) {
        break missingId;
      }

      id = R.id.item02;
      RelativeLayout item02 = ViewBindings.findChildViewById(rootView, id);
      if (item02 == null) {
        break missingId;
      }

      id = R.id.item03;
      RelativeLayout item03 = ViewBindings.findChildViewById(rootView, id);
      if (item03 == null) {
        break missingId;
      }

      id = R.id.item04;
      RelativeLayout item04 = ViewBindings.findChildViewById(rootView, id);
      if (item04 == null) {
        break missingId;
      }

      id = R.id.ivItem01;
      ImageView ivItem01 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem01 == null) {
        break missingId;
      }

      id = R.id.ivItem02;
      ImageView ivItem02 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem02 == null) {
        break missingId;
      }

      id = R.id.ivItem03;
      ImageView ivItem03 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem03 == null) {
        break missingId;
      }

      id = R.id.ivItem04;
      ImageView ivItem04 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem04 == null) {
        break missingId;
      }

      id = R.id.tvItem01;
      TextView tvItem01 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem01 == null) {
        break missingId;
      }

      id = R.id.tvItem02;
      TextView tvItem02 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem02 == null) {
        break missingId;
      }

      id = R.id.tvItem03;
      TextView tvItem03 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem03 == null) {
        break missingId;
      }

      id = R.id.tvItem04;
      TextView tvItem04 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem04 == null) {
        break missingId;
      }

      // Reached once all twelve lookups succeeded. The item, ivItem and tvItem groups each share a
      // type, so passing two of them in swapped order would compile yet bind the wrong view.
      return new FragmentRegisterRelationviewBinding((LinearLayout) rootView, item01, item02, item03,
          item04, ivItem01, ivItem02, ivItem03, ivItem04, tvItem01, tvItem02, tvItem03, tvItem04);
    }
    // Resolves the id kept from the failed lookup to its resource name so that the thrown message
    // identifies the absent view; the exception takes the place of a partly built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
