/*
 * Binds the views of the item_gallery_layout layout: inflate creates the tree and hands its root
 * to bind, which finds a card, a square image, two text views, two image buttons and a guideline
 * by ID. Bind then passes them with the root to the private constructor. Lookups run in a fixed
 * order and stop at the first absent view. So every binding holds all seven views, and otherwise a
 * NullPointerException names the missing ID.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.ui.view.SquareImageView;

public final class ItemGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView albumCardView;

  @NonNull
  public final TextView albumDescriptionTextView;

  @NonNull
  public final SquareImageView albumImageView;

  @NonNull
  public final TextView albumTitleTextView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatImageButton editButton;

  @NonNull
  public final Guideline guideline;

  private ItemGalleryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView albumCardView, @NonNull TextView albumDescriptionTextView,
      @NonNull SquareImageView albumImageView, @NonNull TextView albumTitleTextView,
      @NonNull AppCompatImageButton deleteButton, @NonNull AppCompatImageButton editButton,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.albumCardView = albumCardView;
    this.albumDescriptionTextView = albumDescriptionTextView;
    this.albumImageView = albumImageView;
    this.albumTitleTextView = albumTitleTextView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, when requested, is done by addView below, and
    // parent is passed only for layout parameters. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break leaves id naming the first view not
    // found; e.g. if albumCardView and albumDescriptionTextView are present but albumImageView is
    // not, id ends as R.id.albumImageView.
    missingId: {
      id = R.id.albumCardView;
      CardView albumCardView = ViewBindings.findChildViewById(rootView, id);
      if (albumCardView == null) {
        break missingId;
      }

      id = R.id.albumDescriptionTextView;
      TextView albumDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (albumDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.albumImageView;
      SquareImageView albumImageView = ViewBindings.findChildViewById(rootView, id);
      if (albumImageView == null) {
        break missingId;
      }

      id = R.id.albumTitleTextView;
      TextView albumTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleTextView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      AppCompatImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // The guideline is looked up and null-checked like the other views, so a layout without it
      // fails binding even though it is the last one checked.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException even after all seven lookups succeed.
      return new ItemGalleryLayoutBinding((RelativeLayout) rootView, albumCardView,
          albumDescriptionTextView, albumImageView, albumTitleTextView, deleteButton, editButton,
          guideline);
    }
    // The ID left in id is resolved to its resource name so the message states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
