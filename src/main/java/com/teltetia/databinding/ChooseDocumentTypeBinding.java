/*
 * Binds the choose_document_type layout: a RelativeLayout root holding fourteen required views,
 * six ImageViews, seven RelativeLayouts and one LinearLayout. inflate builds the tree and passes
 * it to bind. bind looks up every view by id in a fixed order and either returns an instance with
 * all fields set or throws for the first id it could not find. getRoot hands back the root that
 * bind was given, so callers attach or show that view and reach children through the fields.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltetia.R;

public final class ChooseDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final RelativeLayout albumLayout;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final RelativeLayout audiolayout;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final RelativeLayout cameraLayout;

  @NonNull
  public final RelativeLayout cancellayout;

  @NonNull
  public final ImageView document;

  @NonNull
  public final RelativeLayout documentlayout;

  @NonNull
  public final RelativeLayout selectVideoLayout;

  @NonNull
  public final LinearLayout selectorlayout;

  @NonNull
  public final ImageView takeVideo;

  @NonNull
  public final RelativeLayout takeVideoLayout;

  @NonNull
  public final ImageView video;

  /**
   * Private, so instances come only from bind, which passes a non-null value for each of the
   * fifteen parameters, with the root first.
   */
  private ChooseDocumentTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView album,
      @NonNull RelativeLayout albumLayout, @NonNull ImageView audio,
      @NonNull RelativeLayout audiolayout, @NonNull ImageView camera,
      @NonNull RelativeLayout cameraLayout, @NonNull RelativeLayout cancellayout,
      @NonNull ImageView document, @NonNull RelativeLayout documentlayout,
      @NonNull RelativeLayout selectVideoLayout, @NonNull LinearLayout selectorlayout,
      @NonNull ImageView takeVideo, @NonNull RelativeLayout takeVideoLayout,
      @NonNull ImageView video) {
    this.rootView = rootView;
    this.album = album;
    this.albumLayout = albumLayout;
    this.audio = audio;
    this.audiolayout = audiolayout;
    this.camera = camera;
    this.cameraLayout = cameraLayout;
    this.cancellayout = cancellayout;
    this.document = document;
    this.documentlayout = documentlayout;
    this.selectVideoLayout = selectVideoLayout;
    this.selectorlayout = selectorlayout;
    this.takeVideo = takeVideo;
    this.takeVideoLayout = takeVideoLayout;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's own
    // layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the result is the layout root itself; a true flag would make
    // the inflater return the parent instead.
    View root = inflater.inflate(R.layout.choose_document_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDocumentTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the last id tried, so after a break it names the missing view; for example,
    // if album is found but albumLayout is not, the break leaves id equal to R.id.albumLayout and
    // none of the later twelve lookups run.
    missingId: {
      id = R.id.album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.albumLayout;
      // findChildViewById is generic, so the view's type is fixed by this assignment; a view with
      // this id but of another class fails here with ClassCastException instead of reaching the
      // null check.
      RelativeLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audiolayout;
      RelativeLayout audiolayout = ViewBindings.findChildViewById(rootView, id);
      if (audiolayout == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      RelativeLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cancellayout;
      RelativeLayout cancellayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellayout == null) {
        break missingId;
      }

      id = R.id.document;
      ImageView document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.documentlayout;
      RelativeLayout documentlayout = ViewBindings.findChildViewById(rootView, id);
      if (documentlayout == null) {
        break missingId;
      }

      id = R.id.selectVideoLayout;
      RelativeLayout selectVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectVideoLayout == null) {
        break missingId;
      }

      id = R.id.selectorlayout;
      LinearLayout selectorlayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorlayout == null) {
        break missingId;
      }

      id = R.id.takeVideo;
      ImageView takeVideo = ViewBindings.findChildViewById(rootView, id);
      if (takeVideo == null) {
        break missingId;
      }

      id = R.id.takeVideoLayout;
      RelativeLayout takeVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeVideoLayout == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ChooseDocumentTypeBinding((RelativeLayout) rootView, album, albumLayout, audio,
          audiolayout, camera, cameraLayout, cancellayout, document, documentlayout,
          selectVideoLayout, selectorlayout, takeVideo, takeVideoLayout, video);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows which view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
