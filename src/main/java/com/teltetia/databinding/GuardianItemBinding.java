/*
 * Binds the guardian_item layout, whose root is a RelativeLayout, to typed fields for an avatar
 * image, several text views and two inner layouts. inflate creates the tree and passes it to bind.
 * bind finds each of the seven required views by id, in declaration order, and the constructor
 * runs only when all are present. Otherwise a NullPointerException names the first id that could
 * not be found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Instances are built only through bind, so every public field of a returned binding is non-null.
 */
public final class GuardianItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView guardianEmail;

  /**
   * Found by id below the root rather than taken from the root, so this is a view distinct from
   * getRoot(), unlike the root-aliasing fields in the fragment bindings.
   */
  @NonNull
  public final RelativeLayout guardianLayout;

  @NonNull
  public final TextView guardianName;

  @NonNull
  public final TextView guardianRelation;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView referentTextView;

  /**
   * Private constructor; its argument order must match the call in bind, since several parameters
   * share the TextView type and a swap would still compile.
   */
  private GuardianItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView guardianEmail,
      @NonNull RelativeLayout guardianLayout, @NonNull TextView guardianName,
      @NonNull TextView guardianRelation, @NonNull LinearLayout linearLayout,
      @NonNull TextView referentTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.guardianEmail = guardianEmail;
    this.guardianLayout = guardianLayout;
    this.guardianName = guardianName;
    this.guardianRelation = guardianRelation;
    this.linearLayout = linearLayout;
    this.referentTextView = referentTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is created detached; attaching is left to the caller's flag, and when the item goes
    // into a list the list itself normally adds it, so false is the usual choice.
    View root = inflater.inflate(R.layout.guardian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardianItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The block exits on the first null lookup, skipping the rest; for example, if guardianEmail
    // is absent, guardianLayout and the later ids are never checked.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.guardianEmail;
      TextView guardianEmail = ViewBindings.findChildViewById(rootView, id);
      if (guardianEmail == null) {
        break missingId;
      }

      id = R.id.guardianLayout;
      RelativeLayout guardianLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardianLayout == null) {
        break missingId;
      }

      id = R.id.guardianName;
      TextView guardianName = ViewBindings.findChildViewById(rootView, id);
      if (guardianName == null) {
        break missingId;
      }

      id = R.id.guardianRelation;
      TextView guardianRelation = ViewBindings.findChildViewById(rootView, id);
      if (guardianRelation == null) {
        break missingId;
      }

      // The id is the generic name linearLayout, and the message for a missing one will show that
      // name as it is.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.referentTextView;
      TextView referentTextView = ViewBindings.findChildViewById(rootView, id);
      if (referentTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView is cast here, so a root that is not
      // a RelativeLayout throws ClassCastException at this point.
      return new GuardianItemBinding((RelativeLayout) rootView, avatarImageView, guardianEmail,
          guardianLayout, guardianName, guardianRelation, linearLayout, referentTextView);
    }
    // Turns the failing id into its resource name, so the message shows a readable id name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
