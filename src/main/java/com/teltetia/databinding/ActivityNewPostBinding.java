/*
 * Binds the new-post screen's layout by turning an inflated view tree into one object with a
 * typed, non-null field for each view it needs. Callers either use inflate, which builds the tree
 * from the layout and then binds it, or call bind on a tree they already hold. bind finds each
 * view by id in a fixed order and passes the views it found to the private constructor. If any id
 * is missing, bind throws before any object is built, so callers never get a partly filled
 * binding. Once built, the object only hands out references and keeps no other state.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.google.android.material.textview.MaterialTextView;
import com.teltetia.R;
import com.teltetia.ui.view.SquareImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityNewPostBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public alllayout
   * field, since bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor and is final, so it keeps pointing at
   * the view bind found, even if that view is later detached from the tree.
   */
  @NonNull
  public final ImageView action3;

  @NonNull
  public final ImageView action4;

  @NonNull
  public final ImageView action5;

  /**
   * bind checks this field and every other id-based field for null before construction, so reading
   * one never needs a null check.
   */
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final RelativeLayout addOption;

  @NonNull
  public final ImageView addOptionic;

  @NonNull
  public final CardView albumCardView;

  @NonNull
  public final ImageView albumImageButton;

  @NonNull
  public final RelativeLayout albumLayout;

  @NonNull
  public final EditText albumTitleEditText;

  /**
   * Not looked up by id: bind fills this with the root view cast to ConstraintLayout, so writing
   * to it is the same as writing to getRoot().
   */
  @NonNull
  public final ConstraintLayout alllayout;

  @NonNull
  public final RelativeLayout block;

  @NonNull
  public final TextView cancelSondageTextView;

  /**
   * This field and the three child-switch fields after it come from ids written with underscores
   * in the layout; their names here are camel case, so searching the layout needs the underscore
   * form.
   */
  @NonNull
  public final SwitchCompat childSwitch;

  @NonNull
  public final ImageView childSwitchIcon;

  @NonNull
  public final LinearLayoutCompat childSwitchLayout;

  @NonNull
  public final MaterialTextView childSwitchText;

  /**
   * The five compt fields are looked up one by one and are all required; removing any one from the
   * layout makes bind throw, not just leave that field unset.
   */
  @NonNull
  public final TextView compt1;

  @NonNull
  public final TextView compt2;

  @NonNull
  public final TextView compt3;

  @NonNull
  public final TextView compt4;

  @NonNull
  public final TextView compt5;

  /**
   * Typed as EditText, so the matching layout view must be an EditText or a subclass; any other
   * class fails with a ClassCastException at the lookup in bind.
   */
  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final ImageView documentImageButton;

  /**
   * The guardian group of four fields mirrors the child group above it; each of these ids also
   * uses underscores in the layout.
   */
  @NonNull
  public final SwitchCompat guardianSwitch;

  @NonNull
  public final ImageView guardianSwitchIcon;

  @NonNull
  public final LinearLayoutCompat guardianSwitchLayout;

  @NonNull
  public final MaterialTextView guardianSwitchText;

  @NonNull
  public final ImageView imageView83;

  @NonNull
  public final ImageView mapImageButton;

  /**
   * The option fields, like the prop fields further down, are five separate required lookups and
   * not a list; a sixth entry would need a new field, a new lookup in bind and a new constructor
   * parameter.
   */
  @NonNull
  public final RelativeLayout option1;

  @NonNull
  public final RelativeLayout option2;

  @NonNull
  public final RelativeLayout option3;

  @NonNull
  public final RelativeLayout option4;

  @NonNull
  public final RelativeLayout option5;

  @NonNull
  public final LinearLayout optionlayout;

  @NonNull
  public final ImageView photoImageButton;

  @NonNull
  public final RelativeLayout previewDocLayout;

  /**
   * These three fields use the project's SquareImageView type, so the layout must declare that
   * exact class or a subclass for these ids.
   */
  @NonNull
  public final SquareImageView previewSquareImageView;

  @NonNull
  public final SquareImageView previewVideo;

  @NonNull
  public final SquareImageView previewVideoImage;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final EditText prop1;

  @NonNull
  public final EditText prop2;

  @NonNull
  public final EditText prop3;

  @NonNull
  public final EditText prop4;

  @NonNull
  public final EditText prop5;

  /**
   * Only the view reference is bound here; nothing in this class sets an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton removePreviewButton;

  @NonNull
  public final ImageView roundedImageView;

  @NonNull
  public final ImageView shaderImageView;

  @NonNull
  public final RelativeLayout sharedListBar;

  /**
   * Typed as the sliding-panel library's layout class, so that library must be on the classpath
   * for bind to load this class.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final LinearLayout sondage;

  @NonNull
  public final ImageView sondageImageButton;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final EditText title;

  @NonNull
  public final EditText titleQuestion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tools;

  @NonNull
  public final RelativeLayout uploadLayout;

  /**
   * Typed as the bootstrap library's progress bar, with the same need for that library to be on
   * the classpath.
   */
  @NonNull
  public final BootstrapProgressBar uploadprogressbar;

  @NonNull
  public final ImageView videoImageButton;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument
   * against null; this constructor does no checks of its own.
   */
  private ActivityNewPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView action3,
      @NonNull ImageView action4, @NonNull ImageView action5, @NonNull ImageView addImage,
      @NonNull RelativeLayout addOption, @NonNull ImageView addOptionic,
      @NonNull CardView albumCardView, @NonNull ImageView albumImageButton,
      @NonNull RelativeLayout albumLayout, @NonNull EditText albumTitleEditText,
      @NonNull ConstraintLayout alllayout, @NonNull RelativeLayout block,
      @NonNull TextView cancelSondageTextView, @NonNull SwitchCompat childSwitch,
      @NonNull ImageView childSwitchIcon, @NonNull LinearLayoutCompat childSwitchLayout,
      @NonNull MaterialTextView childSwitchText, @NonNull TextView compt1, @NonNull TextView compt2,
      @NonNull TextView compt3, @NonNull TextView compt4, @NonNull TextView compt5,
      @NonNull EditText contentEditText, @NonNull ImageView documentImageButton,
      @NonNull SwitchCompat guardianSwitch, @NonNull ImageView guardianSwitchIcon,
      @NonNull LinearLayoutCompat guardianSwitchLayout,
      @NonNull MaterialTextView guardianSwitchText, @NonNull ImageView imageView83,
      @NonNull ImageView mapImageButton, @NonNull RelativeLayout option1,
      @NonNull RelativeLayout option2, @NonNull RelativeLayout option3,
      @NonNull RelativeLayout option4, @NonNull RelativeLayout option5,
      @NonNull LinearLayout optionlayout, @NonNull ImageView photoImageButton,
      @NonNull RelativeLayout previewDocLayout, @NonNull SquareImageView previewSquareImageView,
      @NonNull SquareImageView previewVideo, @NonNull SquareImageView previewVideoImage,
      @NonNull TextView progressText, @NonNull EditText prop1, @NonNull EditText prop2,
      @NonNull EditText prop3, @NonNull EditText prop4, @NonNull EditText prop5,
      @NonNull RecyclerView recyclerView, @NonNull ImageButton removePreviewButton,
      @NonNull ImageView roundedImageView, @NonNull ImageView shaderImageView,
      @NonNull RelativeLayout sharedListBar, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull LinearLayout sondage, @NonNull ImageView sondageImageButton,
      @NonNull TextView textView78, @NonNull EditText title, @NonNull EditText titleQuestion,
      @NonNull Toolbar toolbar, @NonNull LinearLayout tools, @NonNull RelativeLayout uploadLayout,
      @NonNull BootstrapProgressBar uploadprogressbar, @NonNull ImageView videoImageButton) {
    // The root is stored apart from alllayout, although bind passes the same view for both.
    this.rootView = rootView;
    this.action3 = action3;
    this.action4 = action4;
    this.action5 = action5;
    this.addImage = addImage;
    this.addOption = addOption;
    this.addOptionic = addOptionic;
    this.albumCardView = albumCardView;
    this.albumImageButton = albumImageButton;
    this.albumLayout = albumLayout;
    this.albumTitleEditText = albumTitleEditText;
    this.alllayout = alllayout;
    this.block = block;
    this.cancelSondageTextView = cancelSondageTextView;
    this.childSwitch = childSwitch;
    this.childSwitchIcon = childSwitchIcon;
    this.childSwitchLayout = childSwitchLayout;
    this.childSwitchText = childSwitchText;
    this.compt1 = compt1;
    this.compt2 = compt2;
    this.compt3 = compt3;
    this.compt4 = compt4;
    this.compt5 = compt5;
    this.contentEditText = contentEditText;
    this.documentImageButton = documentImageButton;
    this.guardianSwitch = guardianSwitch;
    this.guardianSwitchIcon = guardianSwitchIcon;
    this.guardianSwitchLayout = guardianSwitchLayout;
    this.guardianSwitchText = guardianSwitchText;
    this.imageView83 = imageView83;
    this.mapImageButton = mapImageButton;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.optionlayout = optionlayout;
    this.photoImageButton = photoImageButton;
    this.previewDocLayout = previewDocLayout;
    this.previewSquareImageView = previewSquareImageView;
    this.previewVideo = previewVideo;
    this.previewVideoImage = previewVideoImage;
    this.progressText = progressText;
    this.prop1 = prop1;
    this.prop2 = prop2;
    this.prop3 = prop3;
    this.prop4 = prop4;
    this.prop5 = prop5;
    this.recyclerView = recyclerView;
    this.removePreviewButton = removePreviewButton;
    this.roundedImageView = roundedImageView;
    this.shaderImageView = shaderImageView;
    this.sharedListBar = sharedListBar;
    this.slidingLayout = slidingLayout;
    this.sondage = sondage;
    this.sondageImageButton = sondageImageButton;
    this.textView78 = textView78;
    this.title = title;
    this.titleQuestion = titleQuestion;
    this.toolbar = toolbar;
    this.tools = tools;
    this.uploadLayout = uploadLayout;
    this.uploadprogressbar = uploadprogressbar;
    this.videoImageButton = videoImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed as rootView to bind; for the inflate overloads this is the tree they
    // inflated.
    return rootView;
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build layout params for the root from,
    // and the root's own layout params stay unset until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below; the parent, when
    // given, is used only to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_new_post, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException. The
    // view is added before bind runs, so if bind then throws, the root stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not inflate, decides whether a binding is returned, so a layout missing any required
    // id makes both inflate overloads throw.
    return bind(root);
  }

  /**
   * Requires a root that is a ConstraintLayout holding all the required ids. A root of another
   * class fails only at the cast after the first ten lookups, with a ClassCastException rather
   * than the missing-id error.
   */
  @NonNull
  public static ActivityNewPostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // Each break jumps past the return to the code that builds the error, with id still holding
    // the id that was last tried. For example, if action3 and action4 are found but action5 is
    // not, id holds R.id.action5 and the message names that entry.
    missingId: {
      id = R.id.action3;
      // ViewBindings.findChildViewById searches under rootView and returns null when no view has
      // the id; its generic result is cast to the declared local type at this assignment.
      ImageView action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action4;
      ImageView action4 = ViewBindings.findChildViewById(rootView, id);
      if (action4 == null) {
        break missingId;
      }

      id = R.id.action5;
      ImageView action5 = ViewBindings.findChildViewById(rootView, id);
      if (action5 == null) {
        break missingId;
      }

      // The order of these blocks only decides which missing id is reported first; when several
      // are missing, just the earliest in this order appears in the message.
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.addOption;
      RelativeLayout addOption = ViewBindings.findChildViewById(rootView, id);
      if (addOption == null) {
        break missingId;
      }

      id = R.id.addOptionic;
      ImageView addOptionic = ViewBindings.findChildViewById(rootView, id);
      if (addOptionic == null) {
        break missingId;
      }

      id = R.id.albumCardView;
      CardView albumCardView = ViewBindings.findChildViewById(rootView, id);
      if (albumCardView == null) {
        break missingId;
      }

      id = R.id.albumImageButton;
      ImageView albumImageButton = ViewBindings.findChildViewById(rootView, id);
      if (albumImageButton == null) {
        break missingId;
      }

      id = R.id.albumLayout;
      RelativeLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.albumTitleEditText;
      EditText albumTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleEditText == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup, so this step cannot break out of the block; it
      // throws a ClassCastException instead if the root is not a ConstraintLayout.
      ConstraintLayout alllayout = (ConstraintLayout) rootView;

      id = R.id.block;
      RelativeLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.cancelSondageTextView;
      TextView cancelSondageTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelSondageTextView == null) {
        break missingId;
      }

      // The layout id is child_switch while the local and field are childSwitch; the same holds
      // for the three child_switch lookups after it.
      id = R.id.child_switch;
      SwitchCompat childSwitch = ViewBindings.findChildViewById(rootView, id);
      if (childSwitch == null) {
        break missingId;
      }

      id = R.id.child_switch_icon;
      ImageView childSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (childSwitchIcon == null) {
        break missingId;
      }

      id = R.id.child_switch_layout;
      LinearLayoutCompat childSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (childSwitchLayout == null) {
        break missingId;
      }

      id = R.id.child_switch_text;
      MaterialTextView childSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (childSwitchText == null) {
        break missingId;
      }

      id = R.id.compt1;
      TextView compt1 = ViewBindings.findChildViewById(rootView, id);
      if (compt1 == null) {
        break missingId;
      }

      id = R.id.compt2;
      TextView compt2 = ViewBindings.findChildViewById(rootView, id);
      if (compt2 == null) {
        break missingId;
      }

      id = R.id.compt3;
      TextView compt3 = ViewBindings.findChildViewById(rootView, id);
      if (compt3 == null) {
        break missingId;
      }

      id = R.id.compt4;
      TextView compt4 = ViewBindings.findChildViewById(rootView, id);
      if (compt4 == null) {
        break missingId;
      }

      id = R.id.compt5;
      TextView compt5 = ViewBindings.findChildViewById(rootView, id);
      if (compt5 == null) {
        break missingId;
      }

      id = R.id.contentEditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.documentImageButton;
      ImageView documentImageButton = ViewBindings.findChildViewById(rootView, id);
      if (documentImageButton == null) {
        break missingId;
      }

      // Same underscore-to-camel-case naming as the child group, for all four guardian lookups.
      id = R.id.guardian_switch;
      SwitchCompat guardianSwitch = ViewBindings.findChildViewById(rootView, id);
      if (guardianSwitch == null) {
        break missingId;
      }

      id = R.id.guardian_switch_icon;
      ImageView guardianSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (guardianSwitchIcon == null) {
        break missingId;
      }

      id = R.id.guardian_switch_layout;
      LinearLayoutCompat guardianSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardianSwitchLayout == null) {
        break missingId;
      }

      id = R.id.guardian_switch_text;
      MaterialTextView guardianSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (guardianSwitchText == null) {
        break missingId;
      }

      id = R.id.imageView83;
      ImageView imageView83 = ViewBindings.findChildViewById(rootView, id);
      if (imageView83 == null) {
        break missingId;
      }

      id = R.id.mapImageButton;
      ImageView mapImageButton = ViewBindings.findChildViewById(rootView, id);
      if (mapImageButton == null) {
        break missingId;
      }

      // option1 to option5 are checked in number order, so when several are gone the error always
      // names the lowest-numbered missing one.
      id = R.id.option1;
      RelativeLayout option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      RelativeLayout option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      RelativeLayout option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      RelativeLayout option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option5;
      RelativeLayout option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.optionlayout;
      LinearLayout optionlayout = ViewBindings.findChildViewById(rootView, id);
      if (optionlayout == null) {
        break missingId;
      }

      id = R.id.photoImageButton;
      ImageView photoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (photoImageButton == null) {
        break missingId;
      }

      id = R.id.previewDocLayout;
      RelativeLayout previewDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewDocLayout == null) {
        break missingId;
      }

      id = R.id.previewSquareImageView;
      SquareImageView previewSquareImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewSquareImageView == null) {
        break missingId;
      }

      id = R.id.previewVideo;
      SquareImageView previewVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewVideo == null) {
        break missingId;
      }

      id = R.id.previewVideoImage;
      SquareImageView previewVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoImage == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The same rule applies to prop1 to prop5: each is required and checked in order.
      id = R.id.prop1;
      EditText prop1 = ViewBindings.findChildViewById(rootView, id);
      if (prop1 == null) {
        break missingId;
      }

      id = R.id.prop2;
      EditText prop2 = ViewBindings.findChildViewById(rootView, id);
      if (prop2 == null) {
        break missingId;
      }

      id = R.id.prop3;
      EditText prop3 = ViewBindings.findChildViewById(rootView, id);
      if (prop3 == null) {
        break missingId;
      }

      id = R.id.prop4;
      EditText prop4 = ViewBindings.findChildViewById(rootView, id);
      if (prop4 == null) {
        break missingId;
      }

      id = R.id.prop5;
      EditText prop5 = ViewBindings.findChildViewById(rootView, id);
      if (prop5 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.removePreviewButton;
      ImageButton removePreviewButton = ViewBindings.findChildViewById(rootView, id);
      if (removePreviewButton == null) {
        break missingId;
      }

      id = R.id.roundedImageView;
      ImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.shaderImageView;
      ImageView shaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (shaderImageView == null) {
        break missingId;
      }

      id = R.id.sharedListBar;
      RelativeLayout sharedListBar = ViewBindings.findChildViewById(rootView, id);
      if (sharedListBar == null) {
        break missingId;
      }

      // The sliding layout is found like the other views, by id under the root, not by its place
      // in the tree.
      id = R.id.slidingLayout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.sondage;
      LinearLayout sondage = ViewBindings.findChildViewById(rootView, id);
      if (sondage == null) {
        break missingId;
      }

      id = R.id.sondageImageButton;
      ImageView sondageImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sondageImageButton == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleQuestion;
      EditText titleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (titleQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tools;
      LinearLayout tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.uploadLayout;
      RelativeLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.uploadprogressbar;
      BootstrapProgressBar uploadprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (uploadprogressbar == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all the id-based lookups returned non-null
      // views.
      id = R.id.videoImageButton;
      ImageView videoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (videoImageButton == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter and passed as alllayout too, so
      // both fields hold one object. The arguments must follow the constructor's parameter order
      // exactly, since many neighbours share a type and a swap would still compile.
      return new ActivityNewPostBinding((ConstraintLayout) rootView, action3, action4, action5,
          addImage, addOption, addOptionic, albumCardView, albumImageButton, albumLayout,
          albumTitleEditText, alllayout, block, cancelSondageTextView, childSwitch, childSwitchIcon,
          childSwitchLayout, childSwitchText, compt1, compt2, compt3, compt4, compt5,
          contentEditText, documentImageButton, guardianSwitch, guardianSwitchIcon,
          guardianSwitchLayout, guardianSwitchText, imageView83, mapImageButton, option1, option2,
          option3, option4, option5, optionlayout, photoImageButton, previewDocLayout,
          previewSquareImageView, previewVideo, previewVideoImage, progressText, prop1, prop2,
          prop3, prop4, prop5, recyclerView, removePreviewButton, roundedImageView, shaderImageView,
          sharedListBar, slidingLayout, sondage, sondageImageButton, textView78, title,
          titleQuestion, toolbar, tools, uploadLayout, uploadprogressbar, videoImageButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message names the layout entry, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the NonNull promise on bind and on both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
