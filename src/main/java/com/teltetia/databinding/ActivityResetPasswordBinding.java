package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltetia.R;

/**
 * A {@link ViewBinding} providing direct access to the views in the
 * {@code activity_reset_password} layout.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A {@link LinearLayout} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A {@link TextInputEditText} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final TextInputEditText passwordConfirmTextInputEditText;

  /**
   * A {@link TextInputLayout} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final TextInputLayout passwordConfirmTextInputLayout;

  /**
   * A {@link TextView} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final TextView passwordRulesMaj;

  /**
   * A {@link TextView} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final TextView passwordRulesMin;

  /**
   * A {@link TextView} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final TextView passwordRulesNumber;

  /**
   * A {@link TextView} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final TextView passwordRulesSize;

  /**
   * A {@link TextView} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final TextView passwordRulesSpecial;

  /**
   * A {@link TextView} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final TextView passwordRulesTitle;

  /**
   * A {@link TextInputEditText} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  /**
   * A {@link TextInputLayout} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  /**
   * A {@link ProgressBar} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A {@link TextView} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * A {@link Toolbar} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A {@link MaterialButton} instance from the corresponding {@code activity_reset_password}
   * layout file.
   */
  @NonNull
  public final MaterialButton validateButton;

  /**
   * Private so that instances only come from bind or inflate, which check that every view exists
   * before construction.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull TextInputEditText passwordConfirmTextInputEditText,
      @NonNull TextInputLayout passwordConfirmTextInputLayout,
      @NonNull TextView passwordRulesMaj, @NonNull TextView passwordRulesMin,
      @NonNull TextView passwordRulesNumber, @NonNull TextView passwordRulesSize,
      @NonNull TextView passwordRulesSpecial, @NonNull TextView passwordRulesTitle,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull MaterialButton validateButton) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.passwordConfirmTextInputEditText = passwordConfirmTextInputEditText;
    this.passwordConfirmTextInputLayout = passwordConfirmTextInputLayout;
    this.passwordRulesMaj = passwordRulesMaj;
    this.passwordRulesMin = passwordRulesMin;
    this.passwordRulesNumber = passwordRulesNumber;
    this.passwordRulesSize = passwordRulesSize;
    this.passwordRulesSpecial = passwordRulesSpecial;
    this.passwordRulesTitle = passwordRulesTitle;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; this suits
    // passing the root straight to setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent as its last child.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (attachToRoot false) so that the parent supplies
    // layout params without being attached yet; attaching is done by hand on the next lines. When
    // attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated activity_reset_password hierarchy. Every listed child must be found
   * under rootView, or a NullPointerException naming the first missing ID is thrown.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Before each
    // lookup, id is set to the view being searched for, so after a break it always names the first
    // missing view, and the views after it are never looked up.
    missingId: {
      // Lookups follow the order of the fields, so when several views are missing, the error names
      // the first one in this order.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.passwordConfirmTextInputEditText;
      TextInputEditText passwordConfirmTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmTextInputEditText == null) {
        break missingId;
      }

      id = R.id.passwordConfirmTextInputLayout;
      TextInputLayout passwordConfirmTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordRulesMaj;
      TextView passwordRulesMaj = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesMaj == null) {
        break missingId;
      }

      id = R.id.passwordRulesMin;
      TextView passwordRulesMin = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesMin == null) {
        break missingId;
      }

      id = R.id.passwordRulesNumber;
      TextView passwordRulesNumber = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesNumber == null) {
        break missingId;
      }

      id = R.id.passwordRulesSize;
      TextView passwordRulesSize = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesSize == null) {
        break missingId;
      }

      id = R.id.passwordRulesSpecial;
      TextView passwordRulesSpecial = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesSpecial == null) {
        break missingId;
      }

      id = R.id.passwordRulesTitle;
      TextView passwordRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesTitle == null) {
        break missingId;
      }

      id = R.id.passwordTextInputEditText;
      TextInputEditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validateButton;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast means the root of the bound view must be a ConstraintLayout; any other root type
      // throws a ClassCastException here, after all child lookups have passed.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, linearLayout2,
          passwordConfirmTextInputEditText, passwordConfirmTextInputLayout, passwordRulesMaj,
          passwordRulesMin, passwordRulesNumber, passwordRulesSize, passwordRulesSpecial,
          passwordRulesTitle, passwordTextInputEditText, passwordTextInputLayout, progressBar,
          titleTextView, toolbar, validateButton);
    }
    // Only reached through a break, so id holds the resource ID of the missing view.
    // getResourceName turns it into a readable name for the message, and it throws if that ID is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, rather than later as a null field, which keeps every
    // public field's @NonNull promise true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
