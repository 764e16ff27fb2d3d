/*
 * Connects the activity_user_shop_payement layout to typed view fields, including a
 * CardMultilineWidget from the Stripe Android library. inflate builds the tree from that layout
 * and passes its root to bind. bind finds the twenty-one required children by id and then builds
 * the object through the private constructor. If any child is absent, bind throws, so each public
 * field of a returned object is non-null, and the root must be a RelativeLayout to pass the cast
 * in bind.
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

import com.google.android.material.button.MaterialButton;
import com.teltetia.R;
import com.stripe.android.view.CardMultilineWidget;

public final class ActivityUserShopPayementBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns this same root as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id card_input_widget; its class comes from the Stripe Android library, so that
   * library must be on the classpath for this type to load.
   */
  @NonNull
  public final CardMultilineWidget cardInputWidget;

  /**
   * A RelativeLayout inside the tree, separate from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final ImageView fade;

  @NonNull
  public final ImageView imageView109;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton orderButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView recap;

  @NonNull
  public final TextView scan;

  @NonNull
  public final TextView stripe;

  @NonNull
  public final TextView stripefee;

  @NonNull
  public final LinearLayout success;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalprice;

  @NonNull
  public final TextView transport;

  @NonNull
  public final TextView transportfee;

  /**
   * Reached only from bind once all twenty-one lookups have succeeded; it stores each reference as
   * given.
   */
  private ActivityUserShopPayementBinding(@NonNull RelativeLayout rootView,
      @NonNull CardMultilineWidget cardInputWidget, @NonNull RelativeLayout close,
      @NonNull ImageView fade, @NonNull ImageView imageView109, @NonNull TextView name,
      @NonNull MaterialButton orderButton, @NonNull TextView price, @NonNull TextView recap,
      @NonNull TextView scan, @NonNull TextView stripe, @NonNull TextView stripefee,
      @NonNull LinearLayout success, @NonNull TextView textView81, @NonNull TextView textView82,
      @NonNull TextView textView83, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView total, @NonNull TextView totalprice, @NonNull TextView transport,
      @NonNull TextView transportfee) {
    this.rootView = rootView;
    this.cardInputWidget = cardInputWidget;
    this.close = close;
    this.fade = fade;
    this.imageView109 = imageView109;
    this.name = name;
    this.orderButton = orderButton;
    this.price = price;
    this.recap = recap;
    this.scan = scan;
    this.stripe = stripe;
    this.stripefee = stripefee;
    this.success = success;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.title = title;
    this.toolbar = toolbar;
    this.total = total;
    this.totalprice = totalprice;
    this.transport = transport;
    this.transportfee = transportfee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach set to false, so the caller must add the root to a
   * parent.
   */
  @NonNull
  public static ActivityUserShopPayementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserShopPayementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while the false flag
    // leaves the attach to the next step.
    View root = inflater.inflate(R.layout.activity_user_shop_payement, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws here after the root has already been added when attachToParent was
    // true.
    return bind(root);
  }

  /**
   * Works on any RelativeLayout holding all listed ids among its descendants. Each found view is
   * assigned to a typed local, so a view of the wrong class under a listed id throws
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActivityUserShopPayementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // id is set before every lookup, so a null result leaves it naming that view. Lookups stop at
    // the first failure, so only one missing id is ever reported.
    missingId: {
      // The only id here whose spelling differs from its field name, which is cardInputWidget.
      id = R.id.card_input_widget;
      CardMultilineWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fade;
      ImageView fade = ViewBindings.findChildViewById(rootView, id);
      if (fade == null) {
        break missingId;
      }

      id = R.id.imageView109;
      ImageView imageView109 = ViewBindings.findChildViewById(rootView, id);
      if (imageView109 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderButton;
      MaterialButton orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recap;
      TextView recap = ViewBindings.findChildViewById(rootView, id);
      if (recap == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.stripe;
      TextView stripe = ViewBindings.findChildViewById(rootView, id);
      if (stripe == null) {
        break missingId;
      }

      id = R.id.stripefee;
      TextView stripefee = ViewBindings.findChildViewById(rootView, id);
      if (stripefee == null) {
        break missingId;
      }

      id = R.id.success;
      LinearLayout success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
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

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalprice;
      TextView totalprice = ViewBindings.findChildViewById(rootView, id);
      if (totalprice == null) {
        break missingId;
      }

      id = R.id.transport;
      TextView transport = ViewBindings.findChildViewById(rootView, id);
      if (transport == null) {
        break missingId;
      }

      id = R.id.transportfee;
      TextView transportfee = ViewBindings.findChildViewById(rootView, id);
      if (transportfee == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after every lookup succeeds, so a wrong root class
      // is reported only when all children exist.
      return new ActivityUserShopPayementBinding((RelativeLayout) rootView, cardInputWidget, close,
          fade, imageView109, name, orderButton, price, recap, scan, stripe, stripefee, success,
          textView81, textView82, textView83, title, toolbar, total, totalprice, transport,
          transportfee);
    }
    // Example: if success is absent, the first eleven lookups pass and id is R.id.success at the
    // break. The message then ends with the full resource name in package:id/success form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the promise that bind and inflate never return null or a binding with
    // unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
