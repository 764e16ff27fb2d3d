/*
 * Binds the login screen's layout to typed view references. Either inflate method builds the
 * activity_login layout and hands its root to bind. bind finds 21 required views under that root
 * in a fixed order, and stops at the first one it cannot find. On success it returns an instance
 * whose public fields hold every view; on failure it throws and names the missing ID. Callers read
 * the fields directly and attach getRoot() to their screen.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltetia.R;

/**
 * Instances come only from bind, through the private constructor, so every field is filled and
 * final once an instance exists.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout; getRoot returns it and mainLayout
   * holds it too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button change;

  /**
   * Holds a nested binding rather than a raw view: bind finds the container view and passes it to
   * ContactUsBinding.bind.
   */
  @NonNull
  public final ContactUsBinding contactUsLayout;

  @NonNull
  public final Button dSponsor;

  @NonNull
  public final Button dchild;

  @NonNull
  public final Button dcoordo;

  @NonNull
  public final Button ddirector;

  @NonNull
  public final LinearLayout debug;

  @NonNull
  public final Button dparent;

  @NonNull
  public final Button dteacher;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final Button forgetPassword;

  @NonNull
  public final RelativeLayout localServerChangeLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logo;

  /**
   * Not looked up by ID: bind fills this with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final EditText urlField;

  /**
   * Private so that only bind creates instances, after it has checked that every view was found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button change,
      @NonNull ContactUsBinding contactUsLayout, @NonNull Button dSponsor, @NonNull Button dchild,
      @NonNull Button dcoordo, @NonNull Button ddirector, @NonNull LinearLayout debug,
      @NonNull Button dparent, @NonNull Button dteacher,
      @NonNull TextInputEditText emailTextInputEditText,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull Button forgetPassword,
      @NonNull RelativeLayout localServerChangeLayout, @NonNull Button loginButton,
      @NonNull ImageView logo, @NonNull LinearLayout mainLayout,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull Button signUpButton, @NonNull EditText urlField) {
    this.rootView = rootView;
    this.change = change;
    this.contactUsLayout = contactUsLayout;
    this.dSponsor = dSponsor;
    this.dchild = dchild;
    this.dcoordo = dcoordo;
    this.ddirector = ddirector;
    this.debug = debug;
    this.dparent = dparent;
    this.dteacher = dteacher;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgetPassword = forgetPassword;
    this.localServerChangeLayout = localServerChangeLayout;
    this.loginButton = loginButton;
    this.logo = logo;
    this.mainLayout = mainLayout;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.signUpButton = signUpButton;
    this.urlField = urlField;
  }

  /**
   * Returns the LinearLayout passed to bind, not a fresh lookup; it is the view to attach when the
   * caller shows the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root gets no layout params from a parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, supplies layout params to the inflated root; attachToParent decides
   * whether the root is also added to that parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned View is the layout's own root; a true
    // flag would return the parent instead, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A parent is required when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so inflated and pre-existing layouts go through the same
    // required-view checks.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in this fixed order, so only the first missing view is reported even if several
    // are absent.
    missingId: {
      id = R.id.change;
      Button change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.contactUsLayout;
      View contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }
      // The nested binding's own lookups run here, before dSponsor is checked, so a fault inside
      // the contact-us layout is raised by ContactUsBinding.bind.
      ContactUsBinding binding_contactUsLayout = ContactUsBinding.bind(contactUsLayout);

      id = R.id.dSponsor;
      Button dSponsor = ViewBindings.findChildViewById(rootView, id);
      if (dSponsor == null) {
        break missingId;
      }

      id = R.id.dchild;
      Button dchild = ViewBindings.findChildViewById(rootView, id);
      if (dchild == null) {
        break missingId;
      }

      id = R.id.dcoordo;
      Button dcoordo = ViewBindings.findChildViewById(rootView, id);
      if (dcoordo == null) {
        break missingId;
      }

      id = R.id.ddirector;
      Button ddirector = ViewBindings.findChildViewById(rootView, id);
      if (ddirector == null) {
        break missingId;
      }

      id = R.id.debug;
      LinearLayout debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.dparent;
      Button dparent = ViewBindings.findChildViewById(rootView, id);
      if (dparent == null) {
        break missingId;
      }

      id = R.id.dteacher;
      Button dteacher = ViewBindings.findChildViewById(rootView, id);
      if (dteacher == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      Button forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.localServerChangeLayout;
      RelativeLayout localServerChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (localServerChangeLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast at this point, before the remaining lookups, so a root that is not a
      // LinearLayout fails with a ClassCastException here rather than with a missing-view message.
      LinearLayout mainLayout = (LinearLayout) rootView;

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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.urlField;
      EditText urlField = ViewBindings.findChildViewById(rootView, id);
      if (urlField == null) {
        break missingId;
      }

      // Reached only if all 21 lookups returned non-null views; the arguments follow the
      // constructor's parameter order.
      return new ActivityLoginBinding((LinearLayout) rootView, change, binding_contactUsLayout,
          dSponsor, dchild, dcoordo, ddirector, debug, dparent, dteacher, emailTextInputEditText,
          emailTextInputLayout, forgetPassword, localServerChangeLayout, loginButton, logo,
          mainLayout, passwordTextInputEditText, passwordTextInputLayout, progressBar, scrollView,
          signUpButton, urlField);
    }
    // Turns the numeric ID into a readable name: if R.id.dchild were missing, the loop stops after
    // change, contactUsLayout and dSponsor, and the name has the form package:id/dchild.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
