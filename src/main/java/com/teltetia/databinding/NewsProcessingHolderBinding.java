/*
 * Holds typed references to the views of the news_processing_holder layout, so callers reach its
 * widgets through fields instead of calling findViewById repeatedly. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated view to bind. Both
 * paths end in bind, which resolves each id in a fixed order and hands the results to the private
 * constructor. All fields are final and set once. If any looked-up view is absent, bind throws
 * instead of returning a partly filled binding, so every public field is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;
import com.teltetia.ui.view.SquareImageView;

/**
 * Implements ViewBinding so code can get the root through getRoot. The constructor is private, so
 * bind is the only way to build an instance.
 */
public final class NewsProcessingHolderBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It stays private and is exposed only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView album;

  @NonNull
  public final RelativeLayout block;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final RelativeLayout cardView;

  /**
   * choice1 through choice5 are CardView fields that bind looks up in that order. Each lookup is
   * required, so the layout must contain all five ids.
   */
  @NonNull
  public final CardView choice1;

  @NonNull
  public final CardView choice2;

  @NonNull
  public final CardView choice3;

  @NonNull
  public final CardView choice4;

  @NonNull
  public final CardView choice5;

  @NonNull
  public final ProgressBar choiceProgressBar;

  /**
   * Refers to the same object as rootView. bind casts the root instead of looking it up, because
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout documentView;

  @NonNull
  public final TextView extensionTextView;

  /**
   * imageView, imageView1 and imageView2 share the SquareImageView type. The layout must declare
   * these ids with that class, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final SquareImageView imageView1;

  @NonNull
  public final SquareImageView imageView2;

  @NonNull
  public final RelativeLayout imagesLayout;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView nbphoto;

  @NonNull
  public final TextView offlineTitle;

  @NonNull
  public final RelativeLayout offlineheader;

  @NonNull
  public final ImageView ombre;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final ConstraintLayout option3Layout;

  @NonNull
  public final TextView option4;

  @NonNull
  public final ConstraintLayout option4Layout;

  @NonNull
  public final TextView option5;

  @NonNull
  public final ConstraintLayout option5Layout;

  @NonNull
  public final LinearLayout pastilleLayout;

  @NonNull
  public final TextView photosAdded;

  @NonNull
  public final ConstraintLayout pollLayout;

  @NonNull
  public final TextView pollTitleTextView;

  /**
   * pourcent1 to pourcent5 are TextView fields and progressBar2 to progressBar5 are ProgressBar
   * fields. choiceProgressBar is a separate ProgressBar field with its own id.
   */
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
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  /**
   * Despite its name, this field is typed SquareImageView, the same class as imageView, imageView1
   * and imageView2.
   */
  @NonNull
  public final SquareImageView roundedImageView;

  @NonNull
  public final RelativeLayout sondageheader;

  @NonNull
  public final ImageView sondageic;

  /**
   * textView19 through textView85 are bound only by id. Nothing in this class sets or reads their
   * content.
   */
  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView triangle;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final LinearLayout twoimageLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * arrives non-null. rootView and container receive the same object. The parameter order must
   * match the argument list at the end of bind one for one, because many parameters share a type
   * and a swapped pair would still compile.
   */
  private NewsProcessingHolderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView album,
      @NonNull RelativeLayout block, @NonNull LinearLayout body, @NonNull RelativeLayout cardView,
      @NonNull CardView choice1, @NonNull CardView choice2, @NonNull CardView choice3,
      @NonNull CardView choice4, @NonNull CardView choice5, @NonNull ProgressBar choiceProgressBar,
      @NonNull ConstraintLayout container, @NonNull TextView contentTextView,
      @NonNull ImageView deleteButton, @NonNull TextView details,
      @NonNull LinearLayout documentView, @NonNull TextView extensionTextView,
      @NonNull SquareImageView imageView, @NonNull SquareImageView imageView1,
      @NonNull SquareImageView imageView2, @NonNull RelativeLayout imagesLayout,
      @NonNull ImageView ivFileIcon, @NonNull TextView nbphoto, @NonNull TextView offlineTitle,
      @NonNull RelativeLayout offlineheader, @NonNull ImageView ombre, @NonNull TextView option1,
      @NonNull TextView option2, @NonNull TextView option3,
      @NonNull ConstraintLayout option3Layout, @NonNull TextView option4,
      @NonNull ConstraintLayout option4Layout, @NonNull TextView option5,
      @NonNull ConstraintLayout option5Layout, @NonNull LinearLayout pastilleLayout,
      @NonNull TextView photosAdded, @NonNull ConstraintLayout pollLayout,
      @NonNull TextView pollTitleTextView, @NonNull TextView pourcent1, @NonNull TextView pourcent2,
      @NonNull TextView pourcent3, @NonNull TextView pourcent4, @NonNull TextView pourcent5,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull SquareImageView roundedImageView, @NonNull RelativeLayout sondageheader,
      @NonNull ImageView sondageic, @NonNull TextView textView19, @NonNull TextView textView2,
      @NonNull TextView textView50, @NonNull TextView textView69, @NonNull TextView textView85,
      @NonNull TextView title, @NonNull ImageView triangle, @NonNull TextView tvDocumentName,
      @NonNull LinearLayout twoimageLayout) {
    // These are plain field assignments that touch no view, so building the binding does not
    // change the hierarchy.
    this.rootView = rootView;
    this.album = album;
    this.block = block;
    this.body = body;
    this.cardView = cardView;
    this.choice1 = choice1;
    this.choice2 = choice2;
    this.choice3 = choice3;
    this.choice4 = choice4;
    this.choice5 = choice5;
    this.choiceProgressBar = choiceProgressBar;
    this.container = container;
    this.contentTextView = contentTextView;
    this.deleteButton = deleteButton;
    this.details = details;
    this.documentView = documentView;
    this.extensionTextView = extensionTextView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imagesLayout = imagesLayout;
    this.ivFileIcon = ivFileIcon;
    this.nbphoto = nbphoto;
    this.offlineTitle = offlineTitle;
    this.offlineheader = offlineheader;
    this.ombre = ombre;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option3Layout = option3Layout;
    this.option4 = option4;
    this.option4Layout = option4Layout;
    this.option5 = option5;
    this.option5Layout = option5Layout;
    this.pastilleLayout = pastilleLayout;
    this.photosAdded = photosAdded;
    this.pollLayout = pollLayout;
    this.pollTitleTextView = pollTitleTextView;
    this.pourcent1 = pourcent1;
    this.pourcent2 = pourcent2;
    this.pourcent3 = pourcent3;
    this.pourcent4 = pourcent4;
    this.pourcent5 = pourcent5;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.roundedImageView = roundedImageView;
    this.sondageheader = sondageheader;
    this.sondageic = sondageic;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView50 = textView50;
    this.textView69 = textView69;
    this.textView85 = textView85;
    this.title = title;
    this.triangle = triangle;
    this.tvDocumentName = tvDocumentName;
    this.twoimageLayout = twoimageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which is also the value of container.
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater cannot build layout params for the root. The
   * root's layout_ attributes take effect only once the caller adds the view to a container.
   */
  @NonNull
  public static NewsProcessingHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates news_processing_holder and returns its binding. When attachToParent is true, parent
   * must be non-null, because it is dereferenced to add the root.
   */
  @NonNull
  public static NewsProcessingHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater create layout params for the root without
    // adding it. With true, inflate would return the parent instead, so attaching is done
    // separately and bind always receives the layout root.
    View root = inflater.inflate(R.layout.news_processing_holder, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the view is already attached to
      // parent.
      parent.addView(root);
    }
    // Every inflation path ends here, so the same missing-view checks apply whichever entry point
    // is used.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches the layout, not only freshly inflated ones. The root
   * must be a ConstraintLayout, or the casts throw ClassCastException, and every looked-up id must
   * exist beneath it.
   */
  @NonNull
  public static NewsProcessingHolderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labelled block so the
    // error path after the block can report which lookup failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // exception below. Example: if album and block are found but body is absent, id holds
    // R.id.body at the break, and the message names body.
    missingId: {
      id = R.id.album;
      // findChildViewById returns null when no descendant has the id. The lookups run in a fixed
      // order, so only the first missing id is reported, even if several are absent.
      CardView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.block;
      RelativeLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The ids choice_1 to choice_5 are spelled differently from the field names, so renaming a
      // field does not change what is looked up.
      id = R.id.choice_1;
      CardView choice1 = ViewBindings.findChildViewById(rootView, id);
      if (choice1 == null) {
        break missingId;
      }

      id = R.id.choice_2;
      CardView choice2 = ViewBindings.findChildViewById(rootView, id);
      if (choice2 == null) {
        break missingId;
      }

      id = R.id.choice_3;
      CardView choice3 = ViewBindings.findChildViewById(rootView, id);
      if (choice3 == null) {
        break missingId;
      }

      id = R.id.choice_4;
      CardView choice4 = ViewBindings.findChildViewById(rootView, id);
      if (choice4 == null) {
        break missingId;
      }

      id = R.id.choice_5;
      CardView choice5 = ViewBindings.findChildViewById(rootView, id);
      if (choice5 == null) {
        break missingId;
      }

      id = R.id.choice_progress_bar;
      ProgressBar choiceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (choiceProgressBar == null) {
        break missingId;
      }

      // The root is cast directly, so unlike the other entries it cannot be missing, needs no null
      // check and leaves id unchanged.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.documentView;
      LinearLayout documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.extensionTextView;
      TextView extensionTextView = ViewBindings.findChildViewById(rootView, id);
      if (extensionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      SquareImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      SquareImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imagesLayout;
      RelativeLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.nbphoto;
      TextView nbphoto = ViewBindings.findChildViewById(rootView, id);
      if (nbphoto == null) {
        break missingId;
      }

      id = R.id.offlineTitle;
      TextView offlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineTitle == null) {
        break missingId;
      }

      id = R.id.offlineheader;
      RelativeLayout offlineheader = ViewBindings.findChildViewById(rootView, id);
      if (offlineheader == null) {
        break missingId;
      }

      id = R.id.ombre;
      ImageView ombre = ViewBindings.findChildViewById(rootView, id);
      if (ombre == null) {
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

      id = R.id.option3Layout;
      ConstraintLayout option3Layout = ViewBindings.findChildViewById(rootView, id);
      if (option3Layout == null) {
        break missingId;
      }

      id = R.id.option4;
      TextView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option4Layout;
      ConstraintLayout option4Layout = ViewBindings.findChildViewById(rootView, id);
      if (option4Layout == null) {
        break missingId;
      }

      id = R.id.option5;
      TextView option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option5Layout;
      ConstraintLayout option5Layout = ViewBindings.findChildViewById(rootView, id);
      if (option5Layout == null) {
        break missingId;
      }

      id = R.id.pastilleLayout;
      LinearLayout pastilleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastilleLayout == null) {
        break missingId;
      }

      id = R.id.photosAdded;
      TextView photosAdded = ViewBindings.findChildViewById(rootView, id);
      if (photosAdded == null) {
        break missingId;
      }

      id = R.id.pollLayout;
      ConstraintLayout pollLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollLayout == null) {
        break missingId;
      }

      id = R.id.pollTitleTextView;
      TextView pollTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollTitleTextView == null) {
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

      id = R.id.roundedImageView;
      SquareImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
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

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.twoimageLayout;
      LinearLayout twoimageLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoimageLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // parameter, so the same view is passed twice, once as rootView and once as container.
      return new NewsProcessingHolderBinding((ConstraintLayout) rootView, album, block, body,
          cardView, choice1, choice2, choice3, choice4, choice5, choiceProgressBar, container,
          contentTextView, deleteButton, details, documentView, extensionTextView, imageView,
          imageView1, imageView2, imagesLayout, ivFileIcon, nbphoto, offlineTitle, offlineheader,
          ombre, option1, option2, option3, option3Layout, option4, option4Layout, option5,
          option5Layout, pastilleLayout, photosAdded, pollLayout, pollTitleTextView, pourcent1,
          pourcent2, pourcent3, pourcent4, pourcent5, progressBar2, progressBar3, progressBar4,
          progressBar5, roundedImageView, sondageheader, sondageic, textView19, textView2, textView50,
          textView69, textView85, title, triangle, tvDocumentName, twoimageLayout);
    }
    // Turns the last attempted id into its resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the non-null return contract, so callers see the failure at bind time rather
    // than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
