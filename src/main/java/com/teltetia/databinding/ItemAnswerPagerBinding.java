/*
 * Binds a RelativeLayout page for answering a question: a title, question text, a rating bar, a
 * comment field, a switch inside its own LinearLayout, a send button, further text and image
 * views, and an inner RelativeLayout named other. The inflate overloads inflate the layout and
 * delegate to bind. bind first takes the root as the all field, then resolves the eighteen
 * remaining children in declaration order and stops at the first absent one. Only when all are
 * found does it call the private constructor, so every public field of a returned binding refers
 * to a view of the same hierarchy.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teltetia.R;

public final class ItemAnswerPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the one view passed in, so
   * either reference reaches the root.
   */
  @NonNull
  public final RelativeLayout all;

  @NonNull
  public final TextView ano;

  @NonNull
  public final TextView closel;

  @NonNull
  public final EditText comment;

  @NonNull
  public final ImageView imageView62;

  @NonNull
  public final ImageView imageView94;

  @NonNull
  public final TextView nonconcerne;

  @NonNull
  public final TextView notation;

  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout other;

  @NonNull
  public final TextView question;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final ImageView shader;

  @NonNull
  public final TextView size;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final LinearLayout switchlayout;

  @NonNull
  public final TextView title;

  /**
   * Takes twenty views, each non-null by the time bind calls it. rootView and all arrive as the
   * same instance.
   */
  private ItemAnswerPagerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout all,
      @NonNull TextView ano, @NonNull TextView closel, @NonNull EditText comment,
      @NonNull ImageView imageView62, @NonNull ImageView imageView94, @NonNull TextView nonconcerne,
      @NonNull TextView notation, @NonNull TextView number, @NonNull RelativeLayout other,
      @NonNull TextView question, @NonNull RatingBar ratingBar, @NonNull TextView schoolName,
      @NonNull MaterialButton sendButton, @NonNull ImageView shader, @NonNull TextView size,
      @NonNull SwitchCompat switch2, @NonNull LinearLayout switchlayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.all = all;
    this.ano = ano;
    this.closel = closel;
    this.comment = comment;
    this.imageView62 = imageView62;
    this.imageView94 = imageView94;
    this.nonconcerne = nonconcerne;
    this.notation = notation;
    this.number = number;
    this.other = other;
    this.question = question;
    this.ratingBar = ratingBar;
    this.schoolName = schoolName;
    this.sendButton = sendButton;
    this.shader = shader;
    this.size = size;
    this.switch2 = switch2;
    this.switchlayout = switchlayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attachToRoot false, the inflater returns
    // the RelativeLayout root itself, which bind casts and requires.
    View root = inflater.inflate(R.layout.item_answer_pager, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    // The root view itself serves as "all".
    RelativeLayout all = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.ano;
      TextView ano = ViewBindings.findChildViewById(rootView, id);
      if (ano == null) {
        break missingId;
      }

      id = R.id.closel;
      TextView closel = ViewBindings.findChildViewById(rootView, id);
      if (closel == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.imageView62;
      ImageView imageView62 = ViewBindings.findChildViewById(rootView, id);
      if (imageView62 == null) {
        break missingId;
      }

      id = R.id.imageView94;
      ImageView imageView94 = ViewBindings.findChildViewById(rootView, id);
      if (imageView94 == null) {
        break missingId;
      }

      id = R.id.nonconcerne;
      TextView nonconcerne = ViewBindings.findChildViewById(rootView, id);
      if (nonconcerne == null) {
        break missingId;
      }

      id = R.id.notation;
      TextView notation = ViewBindings.findChildViewById(rootView, id);
      if (notation == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // other is a nested RelativeLayout found by id. all, by contrast, is the root, so a child
      // search could never find it.
      id = R.id.other;
      RelativeLayout other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The id is school_name in the layout but the field is schoolName. The error message uses
      // the resource name, so a missing view is reported as school_name.
      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.shader;
      ImageView shader = ViewBindings.findChildViewById(rootView, id);
      if (shader == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.switch2;
      // switch2 is the androidx SwitchCompat, not the platform Switch. If the layout declares
      // another class under this id, the assignment throws ClassCastException.
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switchlayout;
      LinearLayout switchlayout = ViewBindings.findChildViewById(rootView, id);
      if (switchlayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice: once cast here and once as all, matching the constructor's first
      // two parameters.
      return new ItemAnswerPagerBinding((RelativeLayout) rootView, all, ano, closel, comment,
          imageView62, imageView94, nonconcerne, notation, number, other, question, ratingBar,
          schoolName, sendButton, shader, size, switch2, switchlayout, title);
    }
    // Because id is reassigned before each lookup, it holds the id that failed. If both comment
    // and title are missing, only comment is reported, since the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
