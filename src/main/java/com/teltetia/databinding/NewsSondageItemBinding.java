/*
 * Holds direct references to the child views of one inflated layout, so callers can reach each
 * child without looking it up again. A caller either uses an inflate method, which creates the
 * layout and passes its root to bind, or passes an existing root straight to bind. bind resolves
 * every required child in a fixed order and throws NullPointerException naming the first one it
 * cannot find. Only after every child is found does it run the private constructor, so every
 * public field of a returned instance is non-null. The fields are final and set once, so a binding
 * stays tied to the views it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

/**
 * Instances come only from bind, directly or through inflate, and keep no state besides the view
 * references.
 */
public final class NewsSondageItemBinding implements ViewBinding {
  /**
   * Same object as sondageparent, because bind casts the single root view for both; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar choiceProgressBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView etat;

  @NonNull
  public final TextView nbvote;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final RelativeLayout option2p;

  @NonNull
  public final TextView option3;

  @NonNull
  public final ConstraintLayout option3layout;

  @NonNull
  public final RelativeLayout option3p;

  @NonNull
  public final RelativeLayout option4;

  @NonNull
  public final TextView option44;

  @NonNull
  public final ConstraintLayout option4layout;

  @NonNull
  public final RelativeLayout option5;

  @NonNull
  public final RelativeLayout parentCardChoice2;

  @NonNull
  public final LinearLayout parentlayout;

  @NonNull
  public final TextView pourcent1;

  @NonNull
  public final TextView pourcent2;

  @NonNull
  public final TextView pourcent3;

  @NonNull
  public final TextView pourcent4;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final TextView prop1;

  @NonNull
  public final TextView prop2;

  @NonNull
  public final TextView prop3;

  @NonNull
  public final TextView prop4p;

  @NonNull
  public final TextView prop5p;

  @NonNull
  public final RelativeLayout sondageheader;

  @NonNull
  public final ImageView sondageic;

  @NonNull
  public final ConstraintLayout sondageparent;

  @NonNull
  public final ConstraintLayout sondagepro;

  @NonNull
  public final TextView titlep;

  /**
   * Private, so bind is the only caller. It stores each argument unchanged and checks nothing,
   * because bind has already rejected any missing view.
   */
  private NewsSondageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar choiceProgressBar, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView etat, @NonNull TextView nbvote, @NonNull TextView option1,
      @NonNull TextView option2, @NonNull RelativeLayout option2p, @NonNull TextView option3,
      @NonNull ConstraintLayout option3layout, @NonNull RelativeLayout option3p,
      @NonNull RelativeLayout option4, @NonNull TextView option44,
      @NonNull ConstraintLayout option4layout, @NonNull RelativeLayout option5,
      @NonNull RelativeLayout parentCardChoice2, @NonNull LinearLayout parentlayout,
      @NonNull TextView pourcent1, @NonNull TextView pourcent2, @NonNull TextView pourcent3,
      @NonNull TextView pourcent4, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull TextView prop1, @NonNull TextView prop2, @NonNull TextView prop3,
      @NonNull TextView prop4p, @NonNull TextView prop5p, @NonNull RelativeLayout sondageheader,
      @NonNull ImageView sondageic, @NonNull ConstraintLayout sondageparent,
      @NonNull ConstraintLayout sondagepro, @NonNull TextView titlep) {
    this.rootView = rootView;
    this.choiceProgressBar = choiceProgressBar;
    this.constraintLayout = constraintLayout;
    this.etat = etat;
    this.nbvote = nbvote;
    this.option1 = option1;
    this.option2 = option2;
    this.option2p = option2p;
    this.option3 = option3;
    this.option3layout = option3layout;
    this.option3p = option3p;
    this.option4 = option4;
    this.option44 = option44;
    this.option4layout = option4layout;
    this.option5 = option5;
    this.parentCardChoice2 = parentCardChoice2;
    this.parentlayout = parentlayout;
    this.pourcent1 = pourcent1;
    this.pourcent2 = pourcent2;
    this.pourcent3 = pourcent3;
    this.pourcent4 = pourcent4;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.prop1 = prop1;
    this.prop2 = prop2;
    this.prop3 = prop3;
    this.prop4p = prop4p;
    this.prop5p = prop5p;
    this.sondageheader = sondageheader;
    this.sondageic = sondageic;
    this.sondageparent = sondageparent;
    this.sondagepro = sondagepro;
    this.titlep = titlep;
  }

  /**
   * For a binding made by inflate, this is the newly inflated view, whether or not it was added to
   * a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static NewsSondageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSondageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // passed only so the root receives layout parameters suited to it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.news_sondage_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. A null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static NewsSondageItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return at its
    // end means every lookup succeeded. Each result is assigned to a variable of a fixed class. A
    // view found under the right ID but of another class therefore fails with ClassCastException,
    // not the NullPointerException below.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // For example, if the first three lookups succeed and nbvote is absent, id holds the nbvote
      // ID when the block is left.
      id = R.id.choice_progress_bar;
      ProgressBar choiceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (choiceProgressBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etat;
      TextView etat = ViewBindings.findChildViewById(rootView, id);
      if (etat == null) {
        break missingId;
      }

      id = R.id.nbvote;
      TextView nbvote = ViewBindings.findChildViewById(rootView, id);
      if (nbvote == null) {
        break missingId;
      }

      id = R.id.option1;
      TextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      TextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option2p;
      RelativeLayout option2p = ViewBindings.findChildViewById(rootView, id);
      if (option2p == null) {
        break missingId;
      }

      id = R.id.option3;
      TextView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option3layout;
      ConstraintLayout option3layout = ViewBindings.findChildViewById(rootView, id);
      if (option3layout == null) {
        break missingId;
      }

      id = R.id.option3p;
      RelativeLayout option3p = ViewBindings.findChildViewById(rootView, id);
      if (option3p == null) {
        break missingId;
      }

      id = R.id.option4;
      RelativeLayout option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option44;
      TextView option44 = ViewBindings.findChildViewById(rootView, id);
      if (option44 == null) {
        break missingId;
      }

      id = R.id.option4layout;
      ConstraintLayout option4layout = ViewBindings.findChildViewById(rootView, id);
      if (option4layout == null) {
        break missingId;
      }

      id = R.id.option5;
      RelativeLayout option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.parent_card_choice_2;
      RelativeLayout parentCardChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (parentCardChoice2 == null) {
        break missingId;
      }

      id = R.id.parentlayout;
      LinearLayout parentlayout = ViewBindings.findChildViewById(rootView, id);
      if (parentlayout == null) {
        break missingId;
      }

      id = R.id.pourcent1;
      TextView pourcent1 = ViewBindings.findChildViewById(rootView, id);
      if (pourcent1 == null) {
        break missingId;
      }

      id = R.id.pourcent2;
      TextView pourcent2 = ViewBindings.findChildViewById(rootView, id);
      if (pourcent2 == null) {
        break missingId;
      }

      id = R.id.pourcent3;
      TextView pourcent3 = ViewBindings.findChildViewById(rootView, id);
      if (pourcent3 == null) {
        break missingId;
      }

      id = R.id.pourcent4;
      TextView pourcent4 = ViewBindings.findChildViewById(rootView, id);
      if (pourcent4 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.prop1;
      TextView prop1 = ViewBindings.findChildViewById(rootView, id);
      if (prop1 == null) {
        break missingId;
      }

      id = R.id.prop2;
      TextView prop2 = ViewBindings.findChildViewById(rootView, id);
      if (prop2 == null) {
        break missingId;
      }

      id = R.id.prop3;
      TextView prop3 = ViewBindings.findChildViewById(rootView, id);
      if (prop3 == null) {
        break missingId;
      }

      id = R.id.prop4p;
      TextView prop4p = ViewBindings.findChildViewById(rootView, id);
      if (prop4p == null) {
        break missingId;
      }

      id = R.id.prop5p;
      TextView prop5p = ViewBindings.findChildViewById(rootView, id);
      if (prop5p == null) {
        break missingId;
      }

      id = R.id.sondageheader;
      RelativeLayout sondageheader = ViewBindings.findChildViewById(rootView, id);
      if (sondageheader == null) {
        break missingId;
      }

      id = R.id.sondageic;
      ImageView sondageic = ViewBindings.findChildViewById(rootView, id);
      if (sondageic == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so sondageparent and the rootView field are the
      // same view. If the root is not a ConstraintLayout, this cast throws ClassCastException.
      // That happens only after the earlier lookups succeed, because a missing view breaks out
      // first.
      ConstraintLayout sondageparent = (ConstraintLayout) rootView;

      id = R.id.sondagepro;
      ConstraintLayout sondagepro = ViewBindings.findChildViewById(rootView, id);
      if (sondagepro == null) {
        break missingId;
      }

      id = R.id.titlep;
      TextView titlep = ViewBindings.findChildViewById(rootView, id);
      if (titlep == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, giving the same object already
      // passed as sondageparent.
      return new NewsSondageItemBinding((ConstraintLayout) rootView, choiceProgressBar,
          constraintLayout, etat, nbvote, option1, option2, option2p, option3, option3layout,
          option3p, option4, option44, option4layout, option5, parentCardChoice2, parentlayout,
          pourcent1, pourcent2, pourcent3, pourcent4, progressBar2, progressBar3, progressBar4,
          prop1, prop2, prop3, prop4p, prop5p, sondageheader, sondageic, sondageparent, sondagepro,
          titlep);
    }
    // getResourceName turns the numeric ID into its full name (package, type and entry), so the
    // message names the view rather than a number. If the ID cannot be resolved, this call throws
    // its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
