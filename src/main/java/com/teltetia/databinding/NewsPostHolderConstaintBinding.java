/*
 * Gives typed access to the news_post_holder_constaint layout, which nests two other layouts.
 * inflate creates it and calls bind. bind takes the root as body and finds nine plain child views.
 * For the include and include2 ids, it wraps the found view by calling
 * NewsHeaderHolderBinding.bind and BottomCellV3Binding.bind. A returned binding therefore means
 * this layout's views and the header's six views were all found. A failure inside the header's
 * bind throws from there, naming an id of the header layout.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.ui.view.SquareImageView;

public final class NewsPostHolderConstaintBinding implements ViewBinding {
  /**
   * This is the same ConstraintLayout object as body.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final SquareImageView childAvatar;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final SquareImageView imageView2;

  @NonNull
  public final ConstraintLayout imagesLayout;

  /**
   * Binding for the header section, whose getRoot is the view found under id include.
   */
  @NonNull
  public final NewsHeaderHolderBinding include;

  /**
   * Binding built by BottomCellV3Binding.bind from the view found under id include2.
   */
  @NonNull
  public final BottomCellV3Binding include2;

  @NonNull
  public final TextView nbphoto;

  @NonNull
  public final ImageView ombre;

  @NonNull
  public final TextView photosAdded;

  @NonNull
  public final ConstraintLayout twoimageLayout;

  private NewsPostHolderConstaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull SquareImageView childAvatar,
      @NonNull TextView contentTextView, @NonNull SquareImageView imageView,
      @NonNull SquareImageView imageView2, @NonNull ConstraintLayout imagesLayout,
      @NonNull NewsHeaderHolderBinding include, @NonNull BottomCellV3Binding include2,
      @NonNull TextView nbphoto, @NonNull ImageView ombre, @NonNull TextView photosAdded,
      @NonNull ConstraintLayout twoimageLayout) {
    this.rootView = rootView;
    this.body = body;
    this.childAvatar = childAvatar;
    this.contentTextView = contentTextView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imagesLayout = imagesLayout;
    this.include = include;
    this.include2 = include2;
    this.nbphoto = nbphoto;
    this.ombre = ombre;
    this.photosAdded = photosAdded;
    this.twoimageLayout = twoimageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPostHolderConstaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPostHolderConstaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.news_post_holder_constaint, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPostHolderConstaintBinding bind(@NonNull View rootView) {
    // Every lookup leaves the block on a missing view; id then holds the view not found.
    int id;
    missingId: {
      // body is the root, and this cast runs before any lookup. A non-ConstraintLayout root
      // therefore throws ClassCastException before any missing child is reported.
      ConstraintLayout body = (ConstraintLayout) rootView;

      // Looks up id child_avatar, whose spelling differs from the field childAvatar, so searching
      // the layout for childAvatar will not find this view.
      id = R.id.child_avatar;
      SquareImageView childAvatar = ViewBindings.findChildViewById(rootView, id);
      if (childAvatar == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      SquareImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imagesLayout;
      ConstraintLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View, and its null check comes before the nested bind. A wholly absent
      // include is therefore reported under this layout's id include.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind does its own six lookups and throws its own NullPointerException on a gap.
      // For example, if the header lacks avatarImageView, that id is named rather than include,
      // and the lookups below never run.
      NewsHeaderHolderBinding binding_include = NewsHeaderHolderBinding.bind(include);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Whatever BottomCellV3Binding.bind checks happens here, before nbphoto is looked up.
      BottomCellV3Binding binding_include2 = BottomCellV3Binding.bind(include2);

      id = R.id.nbphoto;
      TextView nbphoto = ViewBindings.findChildViewById(rootView, id);
      if (nbphoto == null) {
        break missingId;
      }

      id = R.id.ombre;
      ImageView ombre = ViewBindings.findChildViewById(rootView, id);
      if (ombre == null) {
        break missingId;
      }

      id = R.id.photosAdded;
      TextView photosAdded = ViewBindings.findChildViewById(rootView, id);
      if (photosAdded == null) {
        break missingId;
      }

      id = R.id.twoimageLayout;
      ConstraintLayout twoimageLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoimageLayout == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the raw include views, so callers reach header
      // views through include, for example include.nameTextView.
      return new NewsPostHolderConstaintBinding((ConstraintLayout) rootView, body, childAvatar,
          contentTextView, imageView, imageView2, imagesLayout, binding_include, binding_include2,
          nbphoto, ombre, photosAdded, twoimageLayout);
    }
    // Reached only through a break in this method. Failures inside the nested binds throw from
    // those binds instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
