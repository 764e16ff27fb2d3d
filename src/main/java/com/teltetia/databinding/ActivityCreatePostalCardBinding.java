/*
 * Wraps the activity_create_postal_card layout in an object whose final fields point at its ten
 * child views, and whose root is a RelativeLayout. inflate creates the view tree and delegates to
 * bind, which resolves each view by id one after another. If all ten are present, bind builds the
 * binding; if any is missing, it throws and reports that id. Library and app view types such as
 * AutoFitEditText, MKLoader and SquareImageView are looked up the same way as platform widgets.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.autofit.et.lib.AutoFitEditText;
import com.teltetia.R;
import com.teltetia.ui.view.SquareImageView;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivityCreatePostalCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView editImage;

  @NonNull
  public final AutoFitEditText edittext;

  @NonNull
  public final ImageView fade;

  @NonNull
  public final MKLoader loader;

  @NonNull
  public final SquareImageView mainImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView size;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout top;

  /**
   * Only bind calls this, and only once every view has been found, so every field is set to a
   * non-null view.
   */
  private ActivityCreatePostalCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addImage, @NonNull TextView editImage, @NonNull AutoFitEditText edittext,
      @NonNull ImageView fade, @NonNull MKLoader loader, @NonNull SquareImageView mainImage,
      @NonNull RecyclerView recycler, @NonNull TextView size, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.editImage = editImage;
    this.edittext = edittext;
    this.fade = fade;
    this.loader = loader;
    this.mainImage = mainImage;
    this.recycler = recycler;
    this.size = size;
    this.toolbar = toolbar;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false; the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added below only on request, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_create_postal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostalCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView and returns the generic type expected by the
      // local variable; if a view with this id exists but has an incompatible class, the
      // assignment throws ClassCastException rather than breaking out.
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.editImage;
      TextView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.edittext;
      AutoFitEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.fade;
      ImageView fade = ViewBindings.findChildViewById(rootView, id);
      if (fade == null) {
        break missingId;
      }

      id = R.id.loader;
      MKLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mainImage;
      SquareImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Only reached after the tenth lookup, for top, succeeds; the order of the arguments must
      // match the constructor's parameter list.
      return new ActivityCreatePostalCardBinding((RelativeLayout) rootView, addImage, editImage,
          edittext, fade, loader, mainImage, recycler, size, toolbar, top);
    }
    // id names the lookup that failed. For example, if only loader is missing, the five views
    // before it are found, id is R.id.loader, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops the binding from being built at all, so no partially filled object can
    // escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
