/*
 * Connects the activity_user_shop_info layout to typed view fields. inflate builds the tree from
 * that layout and hands its root to bind. bind finds the thirteen required children by id, in a
 * fixed order, and passes them to the private constructor. The four text inputs and the four
 * TextInputLayout fields are looked up independently, and bind does not check how they are nested.
 * If any child is absent, bind throws instead of returning, so each field of a returned object is
 * non-null.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltetia.R;

public final class ActivityUserShopInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailil;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final TextInputLayout firstnameil;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final TextInputLayout lastnameil;

  @NonNull
  public final MaterialButton orderButton;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneil;

  @NonNull
  public final ProgressBar progressBar16;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so no argument can
   * be null here.
   */
  private ActivityUserShopInfoBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailil,
      @NonNull TextInputEditText firstname, @NonNull TextInputLayout firstnameil,
      @NonNull TextInputEditText lastname, @NonNull TextInputLayout lastnameil,
      @NonNull MaterialButton orderButton, @NonNull TextInputEditText phone,
      @NonNull TextInputLayout phoneil, @NonNull ProgressBar progressBar16,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.email = email;
    this.emailil = emailil;
    this.firstname = firstname;
    this.firstnameil = firstnameil;
    this.lastname = lastname;
    this.lastnameil = lastnameil;
    this.orderButton = orderButton;
    this.phone = phone;
    this.phoneil = phoneil;
    this.progressBar16 = progressBar16;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static ActivityUserShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_user_shop_info, parent, false);
    // When attachToParent is true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a failed lookup throws with the root already attached to
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any view that is a RelativeLayout containing all thirteen ids. A view found under an
   * id but of another class than its local variable throws ClassCastException at that assignment.
   */
  @NonNull
  public static ActivityUserShopInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // The id is set before each lookup, so after a break it holds the id whose view was not found.
    // Later ids are never checked.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailil;
      TextInputLayout emailil = ViewBindings.findChildViewById(rootView, id);
      if (emailil == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.firstnameil;
      TextInputLayout firstnameil = ViewBindings.findChildViewById(rootView, id);
      if (firstnameil == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.lastnameil;
      TextInputLayout lastnameil = ViewBindings.findChildViewById(rootView, id);
      if (lastnameil == null) {
        break missingId;
      }

      id = R.id.orderButton;
      MaterialButton orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneil;
      TextInputLayout phoneil = ViewBindings.findChildViewById(rootView, id);
      if (phoneil == null) {
        break missingId;
      }

      id = R.id.progressBar16;
      ProgressBar progressBar16 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar16 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once every child is found.
      return new ActivityUserShopInfoBinding((RelativeLayout) rootView, cardview, email, emailil,
          firstname, firstnameil, lastname, lastnameil, orderButton, phone, phoneil, progressBar16,
          title, toolbar);
    }
    // Example: if phone is missing, the first six lookups pass and id holds R.id.phone. The
    // message then ends in the resource's full name in package:id/phone form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
