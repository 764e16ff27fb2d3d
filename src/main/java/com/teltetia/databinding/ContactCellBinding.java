/*
 * Binds the contact_cell layout, exposing its RelativeLayout root and thirteen required views,
 * among them a CircleImageView, two CardViews, three TextViews, three ImageViews, three
 * LinearLayouts and a RelativeLayout. inflate builds the tree and hands it to bind. bind finds
 * each view by id in a fixed order, builds an instance only when all thirteen are present and
 * otherwise throws for the first id missing. Each field is final and set once in the constructor,
 * so a binding keeps pointing at the views it was built with.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final CardView call;

  @NonNull
  public final LinearLayout child;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView jobTitleField;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView nameField;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView phoneNumberField;

  @NonNull
  public final CardView sendMessage;

  @NonNull
  public final ImageView videoimage;

  /**
   * Private; bind passes the root and thirteen views, all non-null, in the same order as the
   * fields.
   */
  private ContactCellBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actions,
      @NonNull CircleImageView avatarView, @NonNull ImageView badge, @NonNull CardView call,
      @NonNull LinearLayout child, @NonNull RelativeLayout header, @NonNull TextView jobTitleField,
      @NonNull ImageView messageImage, @NonNull TextView nameField,
      @NonNull LinearLayout nameLayout, @NonNull TextView phoneNumberField,
      @NonNull CardView sendMessage, @NonNull ImageView videoimage) {
    this.rootView = rootView;
    this.actions = actions;
    this.avatarView = avatarView;
    this.badge = badge;
    this.call = call;
    this.child = child;
    this.header = header;
    this.jobTitleField = jobTitleField;
    this.messageImage = messageImage;
    this.nameField = nameField;
    this.nameLayout = nameLayout;
    this.phoneNumberField = phoneNumberField;
    this.sendMessage = sendMessage;
    this.videoimage = videoimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no LayoutParams from a parent and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the contact_cell root rather than the parent;
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.contact_cell, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent when attachToParent is true; a null one throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCellBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was absent; for
    // example, a layout lacking call but holding every other view ends with id equal to R.id.call,
    // and child through videoimage are never searched.
    missingId: {
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.avatarView;
      // The CircleImageView type comes from this assignment; a view with this id of another class
      // throws ClassCastException instead of reaching the null check.
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.call;
      // call and sendMessage are typed as CardView, so the layout views with these ids must be
      // CardViews or this assignment fails.
      CardView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.child;
      LinearLayout child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.jobTitleField;
      TextView jobTitleField = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleField == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextView nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberField;
      TextView phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      CardView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.videoimage;
      ImageView videoimage = ViewBindings.findChildViewById(rootView, id);
      if (videoimage == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ContactCellBinding((RelativeLayout) rootView, actions, avatarView, badge, call,
          child, header, jobTitleField, messageImage, nameField, nameLayout, phoneNumberField,
          sendMessage, videoimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from the line above, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
