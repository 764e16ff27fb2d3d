/*
 * Wraps the settings screen layout so callers reach its views through typed final fields instead
 * of repeated lookups. A caller gets an instance either from inflate, which inflates
 * R.layout.activity_settings and hands the result to bind, or by calling bind on a view tree it
 * already has. bind resolves every required view by id in a fixed order. It builds the object only
 * when all 22 are found; otherwise it throws before any instance exists. getRoot then gives back
 * the LinearLayout at the top of that tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Instances are immutable holders. Every field is final and set once by the private constructor,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, narrowed
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout changeEmailBar;

  @NonNull
  public final RelativeLayout changeLanguageBar;

  @NonNull
  public final ImageView changeLanguageImageView;

  @NonNull
  public final TextView changeLanguageTextView;

  @NonNull
  public final RelativeLayout changePasswordBar;

  @NonNull
  public final RelativeLayout changeProfileBar;

  @NonNull
  public final RelativeLayout deleteAccountSettingsBar;

  @NonNull
  public final ImageView deleteAccountSettingsImageView;

  @NonNull
  public final TextView deleteAccountSettingsTextView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView identity;

  @NonNull
  public final ImageView imageModifiyMdp;

  @NonNull
  public final ImageView imageModifyEmail;

  @NonNull
  public final ImageView imageModifyIdentity;

  @NonNull
  public final ImageView imageModifyNotifs;

  @NonNull
  public final RelativeLayout mailNotificationsSettingsBar;

  @NonNull
  public final ImageView mailNotificationsSettingsImageView;

  @NonNull
  public final TextView mailNotificationsSettingsTextView;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final RelativeLayout notificationsBar;

  @NonNull
  public final TextView passwordLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build an instance, which means each argument has
   * passed the null checks there and every public field is non-null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout changeEmailBar, @NonNull RelativeLayout changeLanguageBar,
      @NonNull ImageView changeLanguageImageView, @NonNull TextView changeLanguageTextView,
      @NonNull RelativeLayout changePasswordBar, @NonNull RelativeLayout changeProfileBar,
      @NonNull RelativeLayout deleteAccountSettingsBar,
      @NonNull ImageView deleteAccountSettingsImageView,
      @NonNull TextView deleteAccountSettingsTextView, @NonNull TextView email,
      @NonNull TextView identity, @NonNull ImageView imageModifiyMdp,
      @NonNull ImageView imageModifyEmail, @NonNull ImageView imageModifyIdentity,
      @NonNull ImageView imageModifyNotifs, @NonNull RelativeLayout mailNotificationsSettingsBar,
      @NonNull ImageView mailNotificationsSettingsImageView,
      @NonNull TextView mailNotificationsSettingsTextView, @NonNull TextView notifications,
      @NonNull RelativeLayout notificationsBar, @NonNull TextView passwordLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changeEmailBar = changeEmailBar;
    this.changeLanguageBar = changeLanguageBar;
    this.changeLanguageImageView = changeLanguageImageView;
    this.changeLanguageTextView = changeLanguageTextView;
    this.changePasswordBar = changePasswordBar;
    this.changeProfileBar = changeProfileBar;
    this.deleteAccountSettingsBar = deleteAccountSettingsBar;
    this.deleteAccountSettingsImageView = deleteAccountSettingsImageView;
    this.deleteAccountSettingsTextView = deleteAccountSettingsTextView;
    this.email = email;
    this.identity = identity;
    this.imageModifiyMdp = imageModifiyMdp;
    this.imageModifyEmail = imageModifyEmail;
    this.imageModifyIdentity = imageModifyIdentity;
    this.imageModifyNotifs = imageModifyNotifs;
    this.mailNotificationsSettingsBar = mailNotificationsSettingsBar;
    this.mailNotificationsSettingsImageView = mailNotificationsSettingsImageView;
    this.mailNotificationsSettingsTextView = mailNotificationsSettingsTextView;
    this.notifications = notifications;
    this.notificationsBar = notificationsBar;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same top-level LinearLayout on each call; the views held in the public fields are
   * found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's layout_ attributes are not turned into LayoutParams until
   * the caller places the view in a container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it directly and a null parent would throw NullPointerException there.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself (last argument false), so inflate returns the layout root
    // rather than parent, which is what bind needs; a non-null parent only supplies LayoutParams
    // for that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root with every id below somewhere under it. It throws
   * NullPointerException naming the first id that cannot be found, or ClassCastException if the
   * root is some other type.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing. Because the lookups run in this fixed order, only the first of several missing
    // views is reported.
    int id;
    // The labeled block is a single exit for every failed lookup: a break skips the constructor
    // call and falls through to the error code after the block.
    missingId: {
      id = R.id.changeEmailBar;
      // findChildViewById looks among the views under rootView, and its generic result is cast to
      // RelativeLayout on assignment, so a view with this id but a different class throws
      // ClassCastException instead of breaking out.
      RelativeLayout changeEmailBar = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailBar == null) {
        break missingId;
      }

      id = R.id.changeLanguageBar;
      RelativeLayout changeLanguageBar = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageBar == null) {
        break missingId;
      }

      id = R.id.changeLanguageImageView;
      ImageView changeLanguageImageView = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageImageView == null) {
        break missingId;
      }

      id = R.id.changeLanguageTextView;
      TextView changeLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageTextView == null) {
        break missingId;
      }

      id = R.id.changePasswordBar;
      RelativeLayout changePasswordBar = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBar == null) {
        break missingId;
      }

      id = R.id.changeProfileBar;
      RelativeLayout changeProfileBar = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileBar == null) {
        break missingId;
      }

      id = R.id.deleteAccountSettingsBar;
      RelativeLayout deleteAccountSettingsBar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSettingsBar == null) {
        break missingId;
      }

      id = R.id.deleteAccountSettingsImageView;
      ImageView deleteAccountSettingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSettingsImageView == null) {
        break missingId;
      }

      id = R.id.deleteAccountSettingsTextView;
      TextView deleteAccountSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSettingsTextView == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.identity;
      TextView identity = ViewBindings.findChildViewById(rootView, id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.imageModifiyMdp;
      ImageView imageModifiyMdp = ViewBindings.findChildViewById(rootView, id);
      if (imageModifiyMdp == null) {
        break missingId;
      }

      id = R.id.imageModifyEmail;
      ImageView imageModifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageModifyEmail == null) {
        break missingId;
      }

      id = R.id.imageModifyIdentity;
      ImageView imageModifyIdentity = ViewBindings.findChildViewById(rootView, id);
      if (imageModifyIdentity == null) {
        break missingId;
      }

      id = R.id.imageModifyNotifs;
      ImageView imageModifyNotifs = ViewBindings.findChildViewById(rootView, id);
      if (imageModifyNotifs == null) {
        break missingId;
      }

      id = R.id.mailNotificationsSettingsBar;
      RelativeLayout mailNotificationsSettingsBar = ViewBindings.findChildViewById(rootView, id);
      if (mailNotificationsSettingsBar == null) {
        break missingId;
      }

      id = R.id.mailNotificationsSettingsImageView;
      ImageView mailNotificationsSettingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (mailNotificationsSettingsImageView == null) {
        break missingId;
      }

      id = R.id.mailNotificationsSettingsTextView;
      TextView mailNotificationsSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailNotificationsSettingsTextView == null) {
        break missingId;
      }

      id = R.id.notifications;
      TextView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notificationsBar;
      RelativeLayout notificationsBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBar == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextView passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 22 views were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup has succeeded, so a wrong
      // root type is detected after the id checks, not before them.
      return new ActivitySettingsBinding((LinearLayout) rootView, changeEmailBar,
          changeLanguageBar, changeLanguageImageView, changeLanguageTextView, changePasswordBar,
          changeProfileBar, deleteAccountSettingsBar, deleteAccountSettingsImageView,
          deleteAccountSettingsTextView, email, identity, imageModifiyMdp, imageModifyEmail,
          imageModifyIdentity, imageModifyNotifs, mailNotificationsSettingsBar,
          mailNotificationsSettingsImageView, mailNotificationsSettingsTextView, notifications,
          notificationsBar, passwordLayout, toolbar);
    }
    // Turns the failing id into its full resource name. For example, if the toolbar lookup broke
    // out, this gives com.teltetia:id/toolbar and the message Missing required view with ID:
    // com.teltetia:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
