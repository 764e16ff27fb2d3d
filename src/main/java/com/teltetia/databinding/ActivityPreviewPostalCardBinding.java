/*
 * Gives typed access to the nine required views of R.layout.activity_preview_postal_card,
 * including classes from two external libraries. The inflate overloads build the view tree and
 * delegate to bind. bind checks every id in turn and constructs the instance only when all nine
 * are present; otherwise it throws, naming the first one missing.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.autofit.et.lib.AutoFitEditText;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.teltetia.R;

public final class ActivityPreviewPostalCardBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the view it receives to RelativeLayout before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoFitEditText edittext;

  @NonNull
  public final ImageView fade;

  @NonNull
  public final GridView grid;

  @NonNull
  public final ImageView imageView93;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final RelativeLayout sendCardButton;

  @NonNull
  public final SwitchMaterial switch1;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so every stored view has already passed its null check.
   */
  private ActivityPreviewPostalCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoFitEditText edittext, @NonNull ImageView fade, @NonNull GridView grid,
      @NonNull ImageView imageView93, @NonNull ImageView mainImage,
      @NonNull RelativeLayout sendCardButton, @NonNull SwitchMaterial switch1,
      @NonNull TextView textView68, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.fade = fade;
    this.grid = grid;
    this.imageView93 = imageView93;
    this.mainImage = mainImage;
    this.sendCardButton = sendCardButton;
    this.switch1 = switch1;
    this.textView68 = textView68;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPostalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with no attaching; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPostalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root, which bind expects, instead of
    // the parent.
    View root = inflater.inflate(R.layout.activity_preview_postal_card, parent, false);
    // Needs a non-null parent when true, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPostalCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // Reaching the statement after this block means a lookup broke out, with id set to the view it
    // was seeking.
    missingId: {
      id = R.id.edittext;
      // The found view is cast to the library class on assignment, so a view of another class with
      // this id throws ClassCastException.
      AutoFitEditText edittext = ViewBindings.findChildViewById(rootView, R.id.edittext);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.fade;
      ImageView fade = ViewBindings.findChildViewById(rootView, R.id.fade);
      if (fade == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, R.id.grid);
      if (grid == null) {
        break missingId;
      }

      id = R.id.imageView93;
      ImageView imageView93 = ViewBindings.findChildViewById(rootView, R.id.imageView93);
      if (imageView93 == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, R.id.mainImage);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.sendCardButton;
      RelativeLayout sendCardButton = ViewBindings.findChildViewById(rootView, R.id.sendCardButton);
      if (sendCardButton == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchMaterial switch1 = ViewBindings.findChildViewById(rootView, R.id.switch1);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, R.id.textView68);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all nine lookups; the root must also be a RelativeLayout or the cast
      // throws here.
      return new ActivityPreviewPostalCardBinding((RelativeLayout) rootView, edittext, fade, grid,
          imageView93, mainImage, sendCardButton, switch1, textView68, toolbar);
    }
    // Because lookups stop at the first failure, only one missing view is reported even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
