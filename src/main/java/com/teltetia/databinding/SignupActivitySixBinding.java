/*
 * Wraps the view tree inflated from R.layout.signup_activity_six and exposes twenty-seven of its
 * descendants as typed, non-null final fields next to the RelativeLayout root. Callers start from
 * an inflate overload or, if they already hold an inflated view, from bind, and both paths end in
 * bind. bind resolves every id and either builds the instance or throws. Once built, the object
 * only holds references: it never searches the tree again, so a view later replaced or removed is
 * not reflected in these fields.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class SignupActivitySixBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which satisfies ViewBinding with a
   * RelativeLayout return type instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once, from bind's lookups. Its declared widget type must match the
   * class in the layout, or the typed assignment inside bind fails with a ClassCastException
   * before this object exists.
   */
  @NonNull
  public final TextView birth;

  @NonNull
  public final TextView birth2;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final RelativeLayout bottom2;

  @NonNull
  public final ImageView chicken;

  @NonNull
  public final ImageView chicken2;

  @NonNull
  public final RelativeLayout child;

  @NonNull
  public final RelativeLayout child2;

  @NonNull
  public final ImageView childAvatar;

  @NonNull
  public final ImageView childAvatar2;

  @NonNull
  public final LinearLayout childLinear;

  @NonNull
  public final RadioButton childbutton;

  @NonNull
  public final RadioButton childbutton2;

  @NonNull
  public final TextView childname;

  @NonNull
  public final TextView childname2;

  @NonNull
  public final ImageView fond;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final TextView nexttext;

  @NonNull
  public final ProgressBar progressbar14;

  @NonNull
  public final TextView school;

  @NonNull
  public final TextView school2;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textview77;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final LinearLayout topa;

  @NonNull
  public final LinearLayout topa2;

  /**
   * Private, so bind is the only caller, and every argument has already passed a null check. The
   * parameter order matches the argument order in bind's return statement; both must change
   * together when a view is added.
   */
  private SignupActivitySixBinding(@NonNull RelativeLayout rootView, @NonNull TextView birth,
      @NonNull TextView birth2, @NonNull RelativeLayout bottom, @NonNull RelativeLayout bottom2,
      @NonNull ImageView chicken, @NonNull ImageView chicken2, @NonNull RelativeLayout child,
      @NonNull RelativeLayout child2, @NonNull ImageView childAvatar,
      @NonNull ImageView childAvatar2, @NonNull LinearLayout childLinear,
      @NonNull RadioButton childbutton, @NonNull RadioButton childbutton2,
      @NonNull TextView childname, @NonNull TextView childname2, @NonNull ImageView fond,
      @NonNull RelativeLayout head, @NonNull RelativeLayout next, @NonNull TextView nexttext,
      @NonNull ProgressBar progressbar14, @NonNull TextView school, @NonNull TextView school2,
      @NonNull TextView textView70, @NonNull TextView textview77, @NonNull RelativeLayout top,
      @NonNull LinearLayout topa, @NonNull LinearLayout topa2) {
    this.rootView = rootView;
    this.birth = birth;
    this.birth2 = birth2;
    this.bottom = bottom;
    this.bottom2 = bottom2;
    this.chicken = chicken;
    this.chicken2 = chicken2;
    this.child = child;
    this.child2 = child2;
    this.childAvatar = childAvatar;
    this.childAvatar2 = childAvatar2;
    this.childLinear = childLinear;
    this.childbutton = childbutton;
    this.childbutton2 = childbutton2;
    this.childname = childname;
    this.childname2 = childname2;
    this.fond = fond;
    this.head = head;
    this.next = next;
    this.nexttext = nexttext;
    this.progressbar14 = progressbar14;
    this.school = school;
    this.school2 = school2;
    this.textView70 = textView70;
    this.textview77 = textview77;
    this.top = top;
    this.topa = topa;
    this.topa2 = topa2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view that bind received, already cast to RelativeLayout; it is the outer layout
    // itself, not any of the fields.
    return rootView;
  }

  @NonNull
  public static SignupActivitySixBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams, so the root's layout_* attributes
    // from the XML are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupActivitySixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still lets the inflater build
    // matching LayoutParams, while the returned view stays the layout root rather than the parent,
    // so bind can search it and cast it.
    View root = inflater.inflate(R.layout.signup_activity_six, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupActivitySixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves exactly the failing id behind.
    // Ids are checked in the fixed order below: if child2 and school are both absent, the error
    // names child2 because it is reached first.
    missingId: {
      id = R.id.birth;
      // findChildViewById searches the root's children and their subtrees. Its generic result is
      // cast to this local's type, so a view of an unrelated class under this id throws
      // ClassCastException instead of breaking out.
      TextView birth = ViewBindings.findChildViewById(rootView, id);
      if (birth == null) {
        break missingId;
      }

      id = R.id.birth2;
      TextView birth2 = ViewBindings.findChildViewById(rootView, id);
      if (birth2 == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom2;
      RelativeLayout bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.chicken;
      ImageView chicken = ViewBindings.findChildViewById(rootView, id);
      if (chicken == null) {
        break missingId;
      }

      id = R.id.chicken2;
      ImageView chicken2 = ViewBindings.findChildViewById(rootView, id);
      if (chicken2 == null) {
        break missingId;
      }

      id = R.id.child;
      RelativeLayout child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.child2;
      RelativeLayout child2 = ViewBindings.findChildViewById(rootView, id);
      if (child2 == null) {
        break missingId;
      }

      id = R.id.child_avatar;
      ImageView childAvatar = ViewBindings.findChildViewById(rootView, id);
      if (childAvatar == null) {
        break missingId;
      }

      id = R.id.child_avatar2;
      ImageView childAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (childAvatar2 == null) {
        break missingId;
      }

      id = R.id.childLinear;
      LinearLayout childLinear = ViewBindings.findChildViewById(rootView, id);
      if (childLinear == null) {
        break missingId;
      }

      id = R.id.childbutton;
      // RadioButton lookups follow the same rule: a plain Button or TextView with this id fails
      // the cast rather than reporting the view as missing.
      RadioButton childbutton = ViewBindings.findChildViewById(rootView, id);
      if (childbutton == null) {
        break missingId;
      }

      id = R.id.childbutton2;
      RadioButton childbutton2 = ViewBindings.findChildViewById(rootView, id);
      if (childbutton2 == null) {
        break missingId;
      }

      id = R.id.childname;
      TextView childname = ViewBindings.findChildViewById(rootView, id);
      if (childname == null) {
        break missingId;
      }

      id = R.id.childname2;
      TextView childname2 = ViewBindings.findChildViewById(rootView, id);
      if (childname2 == null) {
        break missingId;
      }

      id = R.id.fond;
      ImageView fond = ViewBindings.findChildViewById(rootView, id);
      if (fond == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.next;
      RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.nexttext;
      TextView nexttext = ViewBindings.findChildViewById(rootView, id);
      if (nexttext == null) {
        break missingId;
      }

      id = R.id.progressbar14;
      ProgressBar progressbar14 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar14 == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.school2;
      TextView school2 = ViewBindings.findChildViewById(rootView, id);
      if (school2 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textview77;
      TextView textview77 = ViewBindings.findChildViewById(rootView, id);
      if (textview77 == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topa;
      LinearLayout topa = ViewBindings.findChildViewById(rootView, id);
      if (topa == null) {
        break missingId;
      }

      id = R.id.topa2;
      LinearLayout topa2 = ViewBindings.findChildViewById(rootView, id);
      if (topa2 == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed. The cast of rootView happens last, so
      // a root that is not a RelativeLayout fails here even after every child was found.
      return new SignupActivitySixBinding((RelativeLayout) rootView, birth, birth2, bottom, bottom2,
          chicken, chicken2, child, child2, childAvatar, childAvatar2, childLinear, childbutton,
          childbutton2, childname, childname2, fond, head, next, nexttext, progressbar14, school,
          school2, textView70, textview77, top, topa, topa2);
    }
    // getResourceName converts the numeric id into its package:type/entry form, so the message
    // identifies the view by name. Throwing here means callers never receive a partially filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
