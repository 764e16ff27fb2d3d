/*
 * Gives typed access to the views of the dialog_item layout, whose root is a FrameLayout. inflate
 * produces the tree and bind resolves thirteen required children by id. dialogRootLayout is taken
 * from the root itself and needs no lookup. The returned object holds fifteen final references.
 * Because of the shared root, dialogRootLayout and getRoot refer to one view.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.stfalcon.chatkit.utils.ShapeImageView;

public final class DialogItemBinding implements ViewBinding {
  /**
   * The same FrameLayout object stored in dialogRootLayout; bind passes that one view to both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImageViewsmall;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView dialogAvatar;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final TextView dialogDate;

  @NonNull
  public final TextView dialogLastMessage;

  /**
   * Typed as ShapeImageView from the chatkit library. The view under dialogLastMessageUserAvatar
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeImageView dialogLastMessageUserAvatar;

  @NonNull
  public final TextView dialogName;

  /**
   * Not found by a child lookup. It is the root view cast to FrameLayout, so changing it changes
   * the view getRoot returns.
   */
  @NonNull
  public final FrameLayout dialogRootLayout;

  @NonNull
  public final TextView dialogUnreadBubble;

  @NonNull
  public final ImageView fade;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final ImageView teamAvatar;

  @NonNull
  public final TextView timeago;

  private DialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarImageViewsmall, @NonNull TextView counter,
      @NonNull ImageView dialogAvatar, @NonNull RelativeLayout dialogContainer,
      @NonNull TextView dialogDate, @NonNull TextView dialogLastMessage,
      @NonNull ShapeImageView dialogLastMessageUserAvatar, @NonNull TextView dialogName,
      @NonNull FrameLayout dialogRootLayout, @NonNull TextView dialogUnreadBubble,
      @NonNull ImageView fade, @NonNull ImageView imageView61, @NonNull ImageView teamAvatar,
      @NonNull TextView timeago) {
    this.rootView = rootView;
    this.avatarImageViewsmall = avatarImageViewsmall;
    this.counter = counter;
    this.dialogAvatar = dialogAvatar;
    this.dialogContainer = dialogContainer;
    this.dialogDate = dialogDate;
    this.dialogLastMessage = dialogLastMessage;
    this.dialogLastMessageUserAvatar = dialogLastMessageUserAvatar;
    this.dialogName = dialogName;
    this.dialogRootLayout = dialogRootLayout;
    this.dialogUnreadBubble = dialogUnreadBubble;
    this.fade = fade;
    this.imageView61 = imageView61;
    this.teamAvatar = teamAvatar;
    this.timeago = timeago;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root is returned standalone, and its layout
    // parameters are not generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call. When attachToParent is true, the view is added by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and then breaks out on null, so the message after the block
    // names the earliest missing view. Example: avatarImageViewsmall, counter and dialogAvatar
    // resolve, and dialogContainer returns null. The block exits with id equal to
    // R.id.dialogContainer, and the later views are never searched.
    missingId: {
      id = R.id.avatarImageViewsmall;
      ImageView avatarImageViewsmall = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageViewsmall == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.dialogAvatar;
      ImageView dialogAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialogAvatar == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialogDate;
      TextView dialogDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogDate == null) {
        break missingId;
      }

      id = R.id.dialogLastMessage;
      TextView dialogLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogLastMessage == null) {
        break missingId;
      }

      id = R.id.dialogLastMessageUserAvatar;
      ShapeImageView dialogLastMessageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialogLastMessageUserAvatar == null) {
        break missingId;
      }

      id = R.id.dialogName;
      TextView dialogName = ViewBindings.findChildViewById(rootView, id);
      if (dialogName == null) {
        break missingId;
      }

      // The root itself, not a child, so it has no missing-id check. The cast throws
      // ClassCastException if the root is not a FrameLayout, and that happens before the remaining
      // lookups.
      FrameLayout dialogRootLayout = (FrameLayout) rootView;

      id = R.id.dialogUnreadBubble;
      TextView dialogUnreadBubble = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnreadBubble == null) {
        break missingId;
      }

      id = R.id.fade;
      ImageView fade = ViewBindings.findChildViewById(rootView, id);
      if (fade == null) {
        break missingId;
      }

      id = R.id.imageView61;
      ImageView imageView61 = ViewBindings.findChildViewById(rootView, id);
      if (imageView61 == null) {
        break missingId;
      }

      id = R.id.teamAvatar;
      ImageView teamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatar == null) {
        break missingId;
      }

      id = R.id.timeago;
      TextView timeago = ViewBindings.findChildViewById(rootView, id);
      if (timeago == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. rootView is passed twice in effect, once
      // as the root and once as dialogRootLayout.
      return new DialogItemBinding((FrameLayout) rootView, avatarImageViewsmall, counter,
          dialogAvatar, dialogContainer, dialogDate, dialogLastMessage, dialogLastMessageUserAvatar,
          dialogName, dialogRootLayout, dialogUnreadBubble, fade, imageView61, teamAvatar, timeago);
    }
    // The resource name of the failed id, such as package:id/entry, is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
