/*
 * Binds the activity_show_cp_two layout to typed fields. Its RelativeLayout tree holds an image, a
 * CustomVideoView, an AutoFitEditText, three SparkButtons, three SnowfallViews, and text and
 * progress views. inflate creates the tree and hands it to bind, which takes the root itself as
 * actiback and resolves the other 17 ids one by one. The binding is constructed only if all of
 * them are present; a missing id ends in a NullPointerException naming it, so every field of a
 * returned binding is non-null.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.autofit.et.lib.AutoFitEditText;
import com.jetradarmobile.snowfall.SnowfallView;
import com.teltetia.R;
import com.teltetia.ui.view.CustomVideoView;
import com.varunest.sparkbutton.SparkButton;

/**
 * rootView and actiback refer to the same RelativeLayout, so changes made through either are seen
 * through the other and through getRoot.
 */
public final class ActivityShowCpTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actiback;

  @NonNull
  public final ImageView action;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomvote;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final AutoFitEditText edittext;

  @NonNull
  public final SnowfallView fall;

  @NonNull
  public final SnowfallView fallpouce;

  @NonNull
  public final SnowfallView fallsourire;

  @NonNull
  public final SparkButton jaime;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final SparkButton pouce;

  @NonNull
  public final ProgressBar progressBar17;

  @NonNull
  public final TextView smalltext;

  @NonNull
  public final SparkButton sourire;

  @NonNull
  public final TextView timeField;

  @NonNull
  public final RelativeLayout topa;

  @NonNull
  public final CustomVideoView videoLayoutcp;

  /**
   * Private, with bind as the only caller, so rootView and actiback always arrive as the same
   * object.
   */
  private ActivityShowCpTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actiback, @NonNull ImageView action, @NonNull ImageView back,
      @NonNull RelativeLayout bottomvote, @NonNull LinearLayout buttons,
      @NonNull AutoFitEditText edittext, @NonNull SnowfallView fall,
      @NonNull SnowfallView fallpouce, @NonNull SnowfallView fallsourire,
      @NonNull SparkButton jaime, @NonNull ImageView mainImage, @NonNull SparkButton pouce,
      @NonNull ProgressBar progressBar17, @NonNull TextView smalltext,
      @NonNull SparkButton sourire, @NonNull TextView timeField, @NonNull RelativeLayout topa,
      @NonNull CustomVideoView videoLayoutcp) {
    this.rootView = rootView;
    this.actiback = actiback;
    this.action = action;
    this.back = back;
    this.bottomvote = bottomvote;
    this.buttons = buttons;
    this.edittext = edittext;
    this.fall = fall;
    this.fallpouce = fallpouce;
    this.fallsourire = fallsourire;
    this.jaime = jaime;
    this.mainImage = mainImage;
    this.pouce = pouce;
    this.progressBar17 = progressBar17;
    this.smalltext = smalltext;
    this.sourire = sourire;
    this.timeField = timeField;
    this.topa = topa;
    this.videoLayoutcp = videoLayoutcp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
   * the caller places the view in a container.
   */
  @NonNull
  public static ActivityShowCpTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowCpTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs. A parent, when
    // given, only supplies LayoutParams, and the addView below requires it to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_cp_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowCpTwoBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere inside leaves id set to the lookup that failed, which the code after the
    // block turns into the error message.
    missingId: {
      // The root view itself is the actiback layout.
      RelativeLayout actiback = (RelativeLayout) rootView;

      // The cast above runs before any lookup and outside the null checks, so a root that is not a
      // RelativeLayout throws ClassCastException at once instead of reporting a missing id.
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomvote;
      RelativeLayout bottomvote = ViewBindings.findChildViewById(rootView, id);
      if (bottomvote == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.edittext;
      AutoFitEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.fall;
      // fall, fallpouce and fallsourire are three separate SnowfallViews with distinct ids, and
      // each must be present. A view of another class under one of these ids throws
      // ClassCastException rather than taking the missing-id path.
      SnowfallView fall = ViewBindings.findChildViewById(rootView, id);
      if (fall == null) {
        break missingId;
      }

      id = R.id.fallpouce;
      SnowfallView fallpouce = ViewBindings.findChildViewById(rootView, id);
      if (fallpouce == null) {
        break missingId;
      }

      id = R.id.fallsourire;
      SnowfallView fallsourire = ViewBindings.findChildViewById(rootView, id);
      if (fallsourire == null) {
        break missingId;
      }

      id = R.id.jaime;
      // The three SparkButtons jaime, pouce and sourire are looked up independently, and removing
      // any of them from the layout makes bind throw rather than leave that field null.
      SparkButton jaime = ViewBindings.findChildViewById(rootView, id);
      if (jaime == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.pouce;
      SparkButton pouce = ViewBindings.findChildViewById(rootView, id);
      if (pouce == null) {
        break missingId;
      }

      id = R.id.progressBar17;
      ProgressBar progressBar17 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar17 == null) {
        break missingId;
      }

      id = R.id.smalltext;
      TextView smalltext = ViewBindings.findChildViewById(rootView, id);
      if (smalltext == null) {
        break missingId;
      }

      id = R.id.sourire;
      SparkButton sourire = ViewBindings.findChildViewById(rootView, id);
      if (sourire == null) {
        break missingId;
      }

      id = R.id.timeField;
      TextView timeField = ViewBindings.findChildViewById(rootView, id);
      if (timeField == null) {
        break missingId;
      }

      id = R.id.topa;
      RelativeLayout topa = ViewBindings.findChildViewById(rootView, id);
      if (topa == null) {
        break missingId;
      }

      id = R.id.videoLayoutcp;
      CustomVideoView videoLayoutcp = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutcp == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held as actiback, so
      // both fields end up identical.
      return new ActivityShowCpTwoBinding((RelativeLayout) rootView, actiback, action, back,
          bottomvote, buttons, edittext, fall, fallpouce, fallsourire, jaime, mainImage, pouce,
          progressBar17, smalltext, sourire, timeField, topa, videoLayoutcp);
    }
    // For example, if the timeField lookup broke out, the message reads Missing required view with
    // ID: com.teltetia:id/timeField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
