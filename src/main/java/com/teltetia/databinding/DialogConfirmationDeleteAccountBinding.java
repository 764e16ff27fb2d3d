/*
 * Gives typed access to the views of the dialog_confirmation_delete_account layout. inflate builds
 * the view tree and passes its root to bind, which looks up five required children by id and
 * stores them with the root. An instance exists only if every lookup succeeded, so callers can use
 * any field without a null check.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class DialogConfirmationDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button deleteAccountBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView textView67;

  private DialogConfirmationDeleteAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button deleteAccountBtn, @NonNull ProgressBar progress,
      @NonNull TextView textDialog, @NonNull TextView textView67) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteAccountBtn = deleteAccountBtn;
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
  public static DialogConfirmationDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root unattached, and its layout parameters are not
    // built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand when asked. Passing
    // parent still lets the root take layout parameters from it. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_confirmation_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the error path. id is set just before each lookup, so
    // it names the first missing view. Example: cancel_btn is found, delete_account_btn is absent,
    // so the block exits with id equal to R.id.delete_account_btn.
    missingId: {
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

      return new DialogConfirmationDeleteAccountBinding((RelativeLayout) rootView, cancelBtn,
          deleteAccountBtn, progress, textDialog, textView67);
    }
    // getResourceName gives the full package:id/entry name, which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
