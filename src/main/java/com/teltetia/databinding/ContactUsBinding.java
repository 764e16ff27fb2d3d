/*
 * Binds the contact_us layout, whose RelativeLayout root also serves as the contactUsContainer
 * field, and two required TextViews, textView42 and textView65. inflate builds the tree and passes
 * it to bind. bind casts the root, looks up the two TextViews in order, and throws naming the
 * first one absent.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contactUsContainer;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView65;

  private ContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contactUsContainer, @NonNull TextView textView42,
      @NonNull TextView textView65) {
    this.rootView = rootView;
    this.contactUsContainer = contactUsContainer;
    this.textView42 = textView42;
    this.textView65 = textView65;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; with attachToParent true the
    // parent must be non-null or the next call throws NullPointerException.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    RelativeLayout contactUsContainer = (RelativeLayout) rootView;

    // The root cast above runs before any lookup, so a non-RelativeLayout root fails with
    // ClassCastException before any missing-view check.
    int id;
    // If textView42 is missing, id stays on it and textView65 is never searched.
    missingId: {
      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      // rootView and contactUsContainer are the same object, so getRoot() and the
      // contactUsContainer field return one view.
      return new ContactUsBinding((RelativeLayout) rootView, contactUsContainer, textView42,
          textView65);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource of the last id tried, which is the TextView that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
