/*
 * Gives typed access to the views of the dialog_delete_account layout. inflate creates the tree
 * and hands its root to bind. bind checks eight required children in a fixed order, from a through
 * textView67, and either returns an instance holding all of them or throws on the first one that
 * is absent. After construction every field is final and non-null.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout; bind casts the root to that type, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button deleteAccountBtn;

  @NonNull
  public final ImageView imageView85;

  @NonNull
  public final ImageView imageView87;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView textView67;

  private DialogDeleteAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView a, @NonNull Button cancelBtn,
      @NonNull Button deleteAccountBtn, @NonNull ImageView imageView85,
      @NonNull ImageView imageView87, @NonNull ProgressBar progress, @NonNull TextView textDialog,
      @NonNull TextView textView67) {
    this.rootView = rootView;
    this.a = a;
    this.cancelBtn = cancelBtn;
    this.deleteAccountBtn = deleteAccountBtn;
    this.imageView85 = imageView85;
    this.imageView87 = imageView87;
    this.progress = progress;
    this.textDialog = textDialog;
    this.textView67 = textView67;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root comes back detached, and no container supplies its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attach is passed as false. The view is added
    // separately only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null exits the block with id still set to
    // that view's id. Example: if imageView85 is absent, the lookups for a, cancel_btn and
    // delete_account_btn have already passed, and the thrown message names imageView85. A view
    // found under an expected id but of another type fails with ClassCastException at the
    // assignment, not through this break.
    missingId: {
      id = R.id.a;
      ImageView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.delete_account_btn;
      Button deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.imageView85;
      ImageView imageView85 = ViewBindings.findChildViewById(rootView, id);
      if (imageView85 == null) {
        break missingId;
      }

      id = R.id.imageView87;
      ImageView imageView87 = ViewBindings.findChildViewById(rootView, id);
      if (imageView87 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      // Reached only after all eight checks pass. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new DialogDeleteAccountBinding((RelativeLayout) rootView, a, cancelBtn, deleteAccountBtn,
          imageView85, imageView87, progress, textDialog, textView67);
    }
    // Reports a missing view as a NullPointerException whose message carries the resource name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
