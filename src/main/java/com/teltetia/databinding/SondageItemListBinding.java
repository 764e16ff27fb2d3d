/*
 * Holds typed references to the child views of the sondage_item_list layout, so callers can reach
 * them without repeated id lookups. Instances come only from the static bind method. The inflate
 * overloads inflate the layout and then hand the new root to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind looks up each required child under the root and
 * throws a NullPointerException naming the first id it cannot find. If every lookup succeeds, bind
 * passes the views to the private constructor, which stores them in final fields that never change
 * afterwards. The root must be a ConstraintLayout, and it is exposed both through getRoot and the
 * sondageparent field.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

import droidninja.filepicker.views.SmoothCheckBox;

/**
 * Implements ViewBinding, so generic code that only knows the interface can still reach the root
 * through getRoot. There are no setters: every reference is fixed at bind time. If views are later
 * removed from the hierarchy, these fields still point at them.
 */
public final class SondageItemListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is the same object as the public
   * sondageparent field, so either can be used to reach the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmoothCheckBox checkBox1;

  @NonNull
  public final SmoothCheckBox checkBox2;

  @NonNull
  public final SmoothCheckBox checkBox3;

  @NonNull
  public final SmoothCheckBox checkBox4;

  @NonNull
  public final SmoothCheckBox checkBox5;

  /**
   * A descendant of the root with its own id, constraintLayout; it is not the root itself, which
   * is held in rootView and sondageparent.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final Switch etat;

  @NonNull
  public final TextView nbvote;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final ConstraintLayout option3layout;

  /**
   * Bound to the id option44, not option4, so code that wants that view must use this field name
   * even though its neighbours are option3 and option5.
   */
  @NonNull
  public final TextView option44;

  @NonNull
  public final ConstraintLayout option4layout;

  @NonNull
  public final TextView option5;

  @NonNull
  public final ConstraintLayout option5layout;

  @NonNull
  public final CardView parentCardChoice1;

  @NonNull
  public final CardView parentCardChoice2;

  @NonNull
  public final CardView parentCardChoice3;

  @NonNull
  public final CardView parentCardChoice4;

  @NonNull
  public final CardView parentCardChoice5;

  @NonNull
  public final LinearLayout parentlayout;

  @NonNull
  public final TextView pollDetail;

  @NonNull
  public final TextView pourcent1;

  @NonNull
  public final TextView pourcent2;

  @NonNull
  public final TextView pourcent3;

  @NonNull
  public final TextView pourcent4;

  @NonNull
  public final TextView pourcent5;

  @NonNull
  public final CardView proCardChoice1;

  @NonNull
  public final CardView proCardChoice2;

  @NonNull
  public final CardView proCardChoice3;

  @NonNull
  public final CardView proCardChoice4;

  @NonNull
  public final CardView proCardChoice5;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView prop1;

  @NonNull
  public final TextView prop2;

  @NonNull
  public final TextView prop3;

  @NonNull
  public final TextView prop4;

  @NonNull
  public final TextView prop5;

  @NonNull
  public final RelativeLayout removeheader;

  @NonNull
  public final TextView share;

  /**
   * Differs from sondageheader only in letter case. The two fields are bound to two distinct ids
   * and hold two distinct views. Both are RelativeLayout, so using one in place of the other still
   * compiles but acts on the wrong view.
   */
  @NonNull
  public final RelativeLayout sondageHeader;

  @NonNull
  public final RelativeLayout sondageheader;

  @NonNull
  public final ImageView sondageic;

  /**
   * Not found by lookup: bind fills it by casting the root view, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout sondageparent;

  @NonNull
  public final ConstraintLayout sondagepro;

  /**
   * The textView fields are listed in text order, which puts textView100 and textView102 before
   * textView87. Each field still matches its own id exactly.
   */
  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView titlep;

  /**
   * Private, so the only way to obtain an instance is through bind, after all lookups have
   * succeeded. The parameters are positional, and long runs of them share a type, such as the many
   * TextViews. A new view must therefore be added at the same position here, in the assignments
   * and in the call in bind. Swapping two same-typed arguments would compile and silently bind the
   * wrong views.
   */
  private SondageItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothCheckBox checkBox1, @NonNull SmoothCheckBox checkBox2,
      @NonNull SmoothCheckBox checkBox3, @NonNull SmoothCheckBox checkBox4,
      @NonNull SmoothCheckBox checkBox5, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView date, @NonNull ImageView edit, @NonNull Switch etat, @NonNull TextView nbvote,
      @NonNull TextView option1, @NonNull TextView option2, @NonNull TextView option3,
      @NonNull ConstraintLayout option3layout, @NonNull TextView option44,
      @NonNull ConstraintLayout option4layout, @NonNull TextView option5,
      @NonNull ConstraintLayout option5layout, @NonNull CardView parentCardChoice1,
      @NonNull CardView parentCardChoice2, @NonNull CardView parentCardChoice3,
      @NonNull CardView parentCardChoice4, @NonNull CardView parentCardChoice5,
      @NonNull LinearLayout parentlayout, @NonNull TextView pollDetail, @NonNull TextView pourcent1,
      @NonNull TextView pourcent2, @NonNull TextView pourcent3, @NonNull TextView pourcent4,
      @NonNull TextView pourcent5, @NonNull CardView proCardChoice1,
      @NonNull CardView proCardChoice2, @NonNull CardView proCardChoice3,
      @NonNull CardView proCardChoice4, @NonNull CardView proCardChoice5,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull ProgressBar progressBar5, @NonNull TextView prop1, @NonNull TextView prop2,
      @NonNull TextView prop3, @NonNull TextView prop4, @NonNull TextView prop5,
      @NonNull RelativeLayout removeheader, @NonNull TextView share,
      @NonNull RelativeLayout sondageHeader, @NonNull RelativeLayout sondageheader,
      @NonNull ImageView sondageic, @NonNull ConstraintLayout sondageparent,
      @NonNull ConstraintLayout sondagepro, @NonNull TextView textView100,
      @NonNull TextView textView102, @NonNull TextView textView87, @NonNull TextView textView88,
      @NonNull TextView textView89, @NonNull TextView textView90, @NonNull TextView textView91,
      @NonNull TextView textView97, @NonNull TextView textView98, @NonNull TextView textView99,
      @NonNull TextView titlep) {
    // Plain assignments with no checks; null-safety rests entirely on bind having rejected any
    // missing view before calling this constructor.
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.constraintLayout = constraintLayout;
    this.date = date;
    this.edit = edit;
    this.etat = etat;
    this.nbvote = nbvote;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option3layout = option3layout;
    this.option44 = option44;
    this.option4layout = option4layout;
    this.option5 = option5;
    this.option5layout = option5layout;
    this.parentCardChoice1 = parentCardChoice1;
    this.parentCardChoice2 = parentCardChoice2;
    this.parentCardChoice3 = parentCardChoice3;
    this.parentCardChoice4 = parentCardChoice4;
    this.parentCardChoice5 = parentCardChoice5;
    this.parentlayout = parentlayout;
    this.pollDetail = pollDetail;
    this.pourcent1 = pourcent1;
    this.pourcent2 = pourcent2;
    this.pourcent3 = pourcent3;
    this.pourcent4 = pourcent4;
    this.pourcent5 = pourcent5;
    this.proCardChoice1 = proCardChoice1;
    this.proCardChoice2 = proCardChoice2;
    this.proCardChoice3 = proCardChoice3;
    this.proCardChoice4 = proCardChoice4;
    this.proCardChoice5 = proCardChoice5;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.prop1 = prop1;
    this.prop2 = prop2;
    this.prop3 = prop3;
    this.prop4 = prop4;
    this.prop5 = prop5;
    this.removeheader = removeheader;
    this.share = share;
    this.sondageHeader = sondageHeader;
    this.sondageheader = sondageheader;
    this.sondageic = sondageic;
    this.sondageparent = sondageparent;
    this.sondagepro = sondagepro;
    this.textView100 = textView100;
    this.textView102 = textView102;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView91 = textView91;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.textView99 = textView99;
    this.titlep = titlep;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent. It passes a null parent and false, so the
   * inflated root gets no layout params derived from a parent; LayoutInflater only builds those
   * params when a parent is supplied.
   */
  @NonNull
  public static SondageItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to the parent, and then binds it. parent may be
   * null only when attachToParent is false: with true and a null parent, the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static SondageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. With true,
    // LayoutInflater.inflate would return the parent instead of the inflated layout, and bind
    // needs the layout root itself. Passing a non-null parent still lets the inflater build layout
    // params suited to that parent type.
    View root = inflater.inflate(R.layout.sondage_item_list, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned root as the layout itself while still
      // adding it to the parent's children.
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains all the required ids, not only on views made by
   * inflate. It returns a new binding on each call, so repeated calls on the same root give
   * separate objects that refer to the same views.
   */
  @NonNull
  public static SondageItemListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup break out past the return statement to the error
    // path below. The variable id always holds the id last tried, so after a break it names the
    // missing view. For example, if the five check boxes are found but constraintLayout is not, id
    // equals R.id.constraintLayout when control leaves the block.
    missingId: {
      // ViewBindings.findChildViewById searches the children below rootView, not rootView itself,
      // which is why the root is taken by a cast further down rather than by lookup. The result
      // type is inferred from the variable, so a view that has this id but a different class
      // causes a ClassCastException here rather than a null.
      id = R.id.checkBox1;
      SmoothCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      SmoothCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      SmoothCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      SmoothCheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      SmoothCheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.etat;
      Switch etat = ViewBindings.findChildViewById(rootView, id);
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
      TextView option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option5layout;
      ConstraintLayout option5layout = ViewBindings.findChildViewById(rootView, id);
      if (option5layout == null) {
        break missingId;
      }

      // Resource ids in this group use underscores, such as parent_card_choice_1, while the field
      // names are camel case. Any rename in the layout must change the R.id reference here, not
      // the field name.
      id = R.id.parent_card_choice_1;
      CardView parentCardChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (parentCardChoice1 == null) {
        break missingId;
      }

      id = R.id.parent_card_choice_2;
      CardView parentCardChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (parentCardChoice2 == null) {
        break missingId;
      }

      id = R.id.parent_card_choice_3;
      CardView parentCardChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (parentCardChoice3 == null) {
        break missingId;
      }

      id = R.id.parent_card_choice_4;
      CardView parentCardChoice4 = ViewBindings.findChildViewById(rootView, id);
      if (parentCardChoice4 == null) {
        break missingId;
      }

      id = R.id.parent_card_choice_5;
      CardView parentCardChoice5 = ViewBindings.findChildViewById(rootView, id);
      if (parentCardChoice5 == null) {
        break missingId;
      }

      id = R.id.parentlayout;
      LinearLayout parentlayout = ViewBindings.findChildViewById(rootView, id);
      if (parentlayout == null) {
        break missingId;
      }

      // The id is poll_detail while the field is pollDetail; the same underscore-to-camel-case
      // mapping applies as for the card groups.
      id = R.id.poll_detail;
      TextView pollDetail = ViewBindings.findChildViewById(rootView, id);
      if (pollDetail == null) {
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

      id = R.id.pourcent5;
      TextView pourcent5 = ViewBindings.findChildViewById(rootView, id);
      if (pourcent5 == null) {
        break missingId;
      }

      // The second set of five cards, with ids pro_card_choice_1 to pro_card_choice_5, is looked
      // up separately from the parent_card_choice set. Each set must be present in full, or bind
      // fails at the first missing one.
      id = R.id.pro_card_choice_1;
      CardView proCardChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (proCardChoice1 == null) {
        break missingId;
      }

      id = R.id.pro_card_choice_2;
      CardView proCardChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (proCardChoice2 == null) {
        break missingId;
      }

      id = R.id.pro_card_choice_3;
      CardView proCardChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (proCardChoice3 == null) {
        break missingId;
      }

      id = R.id.pro_card_choice_4;
      CardView proCardChoice4 = ViewBindings.findChildViewById(rootView, id);
      if (proCardChoice4 == null) {
        break missingId;
      }

      id = R.id.pro_card_choice_5;
      CardView proCardChoice5 = ViewBindings.findChildViewById(rootView, id);
      if (proCardChoice5 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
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

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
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

      id = R.id.prop4;
      TextView prop4 = ViewBindings.findChildViewById(rootView, id);
      if (prop4 == null) {
        break missingId;
      }

      id = R.id.prop5;
      TextView prop5 = ViewBindings.findChildViewById(rootView, id);
      if (prop5 == null) {
        break missingId;
      }

      id = R.id.removeheader;
      RelativeLayout removeheader = ViewBindings.findChildViewById(rootView, id);
      if (removeheader == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The two header lookups that follow use ids differing only in case, sondageHeader and
      // sondageheader. Both must exist in the layout, and each is stored in the field of matching
      // case.
      id = R.id.sondageHeader;
      RelativeLayout sondageHeader = ViewBindings.findChildViewById(rootView, id);
      if (sondageHeader == null) {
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

      // The root is cast rather than looked up. If the view passed to bind is not a
      // ConstraintLayout, a ClassCastException is thrown here, only after all the earlier lookups
      // have succeeded. Unlike the other views, this one is not reported through the missing-id
      // path.
      ConstraintLayout sondageparent = (ConstraintLayout) rootView;

      // The lookups resume after the cast in the same pattern; a missing view still breaks out
      // with id set to the id that failed.
      id = R.id.sondagepro;
      ConstraintLayout sondagepro = ViewBindings.findChildViewById(rootView, id);
      if (sondagepro == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.titlep;
      TextView titlep = ViewBindings.findChildViewById(rootView, id);
      if (titlep == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null. The
      // root is cast again for the rootView parameter and also passed through as sondageparent, so
      // both constructor slots receive the same object.
      return new SondageItemListBinding((ConstraintLayout) rootView, checkBox1, checkBox2,
          checkBox3, checkBox4, checkBox5, constraintLayout, date, edit, etat, nbvote, option1,
          option2, option3, option3layout, option44, option4layout, option5, option5layout,
          parentCardChoice1, parentCardChoice2, parentCardChoice3, parentCardChoice4,
          parentCardChoice5, parentlayout, pollDetail, pourcent1, pourcent2, pourcent3, pourcent4,
          pourcent5, proCardChoice1, proCardChoice2, proCardChoice3, proCardChoice4, proCardChoice5,
          progressBar1, progressBar2, progressBar3, progressBar4, progressBar5, prop1, prop2, prop3,
          prop4, prop5, removeheader, share, sondageHeader, sondageheader, sondageic, sondageparent,
          sondagepro, textView100, textView102, textView87, textView88, textView89, textView90,
          textView91, textView97, textView98, textView99, titlep);
    }
    // Converts the numeric id left by the failed lookup into its resource name, in the
    // package:type/entry form, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of later on field access. A layout that lacks any one of the
    // required ids, for example an alternate layout resource without one of the cards, cannot
    // produce a binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
