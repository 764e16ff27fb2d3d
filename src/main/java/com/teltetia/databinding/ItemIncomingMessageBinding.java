/*
 * Holds typed references to the views of the item_incoming_message layout, so callers reach each
 * view through a field instead of repeated lookups. Instances are created only by bind, which
 * callers reach either directly on an already inflated view or through the inflate overloads,
 * which inflate the layout and then bind it. bind looks up 39 child views by resource id in a
 * fixed order and stops at the first one not found, throwing with that view's resource name.
 * Otherwise it hands all of them, plus the root cast to RelativeLayout, to the private
 * constructor. Every field is final and set once, so a binding never changes after it is built.
 */
package com.teltetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.teltetia.R;
import com.teltetia.ui.view.CustomVideoView;
import com.varunest.sparkbutton.SparkButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is non-null for any instance, because bind refuses to construct one unless
 * every lookup succeeded; callers never null-check a field, but must expect the exception from
 * bind or inflate if the layout might lack a view.
 */
public final class ItemIncomingMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First view checked by bind, so a layout lacking several views reports audioplayer before any
   * of the others.
   */
  @NonNull
  public final LinearLayout audioplayer;

  @NonNull
  public final FlexboxLayout bubble;

  @NonNull
  public final ConstraintLayout buttonlayout;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout cardViewaudio;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final ImageView coeuricon;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final LinearLayout documentView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView error;

  @NonNull
  public final TextView extention;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final SparkButton jaime;

  @NonNull
  public final TextView likecount;

  @NonNull
  public final TextView liketext;

  @NonNull
  public final SparkButton master;

  @NonNull
  public final ImageView mediaAttachment;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final ImageView onlineIndicator;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final SparkButton pouce2;

  @NonNull
  public final ImageView pouceicon;

  @NonNull
  public final RelativeLayout reactlayout;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seenby;

  @NonNull
  public final SparkButton sourire;

  @NonNull
  public final ImageView sourireicon;

  @NonNull
  public final RelativeLayout tools;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView userName;

  /**
   * Last view checked in bind; its type is the app's own CustomVideoView, so the layout entry must
   * be that class or a subclass, or the lookup's implicit cast fails.
   */
  @NonNull
  public final CustomVideoView videoLayout;

  /**
   * Private, so bind is the only way to obtain an instance. The parameters mirror the field order,
   * and bind passes arguments in that same order; many share a type (ImageView, TextView,
   * RelativeLayout, SparkButton), so a swapped pair such as check1 and check2 would still compile
   * yet bind each field to the other's view.
   */
  private ItemIncomingMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioplayer, @NonNull FlexboxLayout bubble,
      @NonNull ConstraintLayout buttonlayout, @NonNull LinearLayout buttons,
      @NonNull RelativeLayout cardView, @NonNull RelativeLayout cardViewaudio,
      @NonNull ImageView check1, @NonNull ImageView check2, @NonNull RelativeLayout checkLayout,
      @NonNull ImageView coeuricon, @NonNull TextView currentTime,
      @NonNull LinearLayout documentView, @NonNull ImageView edit, @NonNull ImageView error,
      @NonNull TextView extention, @NonNull ImageView ivFileIcon, @NonNull SparkButton jaime,
      @NonNull TextView likecount, @NonNull TextView liketext, @NonNull SparkButton master,
      @NonNull ImageView mediaAttachment, @NonNull TextView messageText, @NonNull TextView messageTime,
      @NonNull CircleImageView messageUserAvatar, @NonNull ImageView onlineIndicator,
      @NonNull ImageView playPauseButton, @NonNull SparkButton pouce2, @NonNull ImageView pouceicon,
      @NonNull RelativeLayout reactlayout, @NonNull ImageView remove, @NonNull SeekBar seekBar,
      @NonNull TextView seenby, @NonNull SparkButton sourire, @NonNull ImageView sourireicon,
      @NonNull RelativeLayout tools, @NonNull TextView totalDuration,
      @NonNull TextView tvDocumentName, @NonNull TextView userName,
      @NonNull CustomVideoView videoLayout) {
    // Plain assignments with no null checks: non-null values are ensured by bind before this runs,
    // not by the constructor itself.
    this.rootView = rootView;
    this.audioplayer = audioplayer;
    this.bubble = bubble;
    this.buttonlayout = buttonlayout;
    this.buttons = buttons;
    this.cardView = cardView;
    this.cardViewaudio = cardViewaudio;
    this.check1 = check1;
    this.check2 = check2;
    this.checkLayout = checkLayout;
    this.coeuricon = coeuricon;
    this.currentTime = currentTime;
    this.documentView = documentView;
    this.edit = edit;
    this.error = error;
    this.extention = extention;
    this.ivFileIcon = ivFileIcon;
    this.jaime = jaime;
    this.likecount = likecount;
    this.liketext = liketext;
    this.master = master;
    this.mediaAttachment = mediaAttachment;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
    this.onlineIndicator = onlineIndicator;
    this.playPauseButton = playPauseButton;
    this.pouce2 = pouce2;
    this.pouceicon = pouceicon;
    this.reactlayout = reactlayout;
    this.remove = remove;
    this.seekBar = seekBar;
    this.seenby = seenby;
    this.sourire = sourire;
    this.sourireicon = sourireicon;
    this.tools = tools;
    this.totalDuration = totalDuration;
    this.tvDocumentName = tvDocumentName;
    this.userName = userName;
    this.videoLayout = videoLayout;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowing the View return type of the
   * ViewBinding interface so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; the returned root has
   * no parent, so the inflater has none from which to build layout params for it.
   */
  @NonNull
  public static ItemIncomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it, but always
    // passes false for attachment; any attachment happens in the next step, under the caller's
    // flag.
    View root = inflater.inflate(R.layout.item_incoming_message, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true; with a null parent this
      // call throws NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing, bind throws while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each child by id inside rootView and returns a binding only when all 39 are found;
   * rootView must be a RelativeLayout that contains a view for every listed id.
   */
  @NonNull
  public static ItemIncomingMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit: any break skips the constructor call and lands
    // on the error path after the block.
    missingId: {
      // id is overwritten before every lookup, so when a break happens it still holds the id that
      // failed, which the error path reads.
      id = R.id.audioplayer;
      // findChildViewById is generic, so this assignment casts the found view to LinearLayout; a
      // view with this id but another type raises ClassCastException here rather than the
      // missing-view error.
      LinearLayout audioplayer = ViewBindings.findChildViewById(rootView, id);
      if (audioplayer == null) {
        break missingId;
      }

      id = R.id.bubble;
      FlexboxLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.buttonlayout;
      ConstraintLayout buttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonlayout == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewaudio;
      RelativeLayout cardViewaudio = ViewBindings.findChildViewById(rootView, id);
      if (cardViewaudio == null) {
        break missingId;
      }

      id = R.id.check1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      RelativeLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.coeuricon;
      ImageView coeuricon = ViewBindings.findChildViewById(rootView, id);
      if (coeuricon == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.documentView;
      LinearLayout documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.extention;
      TextView extention = ViewBindings.findChildViewById(rootView, id);
      if (extention == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.jaime;
      SparkButton jaime = ViewBindings.findChildViewById(rootView, id);
      if (jaime == null) {
        break missingId;
      }

      id = R.id.likecount;
      TextView likecount = ViewBindings.findChildViewById(rootView, id);
      if (likecount == null) {
        break missingId;
      }

      id = R.id.liketext;
      TextView liketext = ViewBindings.findChildViewById(rootView, id);
      if (liketext == null) {
        break missingId;
      }

      id = R.id.master;
      SparkButton master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.mediaAttachment;
      ImageView mediaAttachment = ViewBindings.findChildViewById(rootView, id);
      if (mediaAttachment == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.messageUserAvatar;
      CircleImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.onlineIndicator;
      ImageView onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      // The only lookup in this method whose resource id, play_pause_button, is spelled
      // differently from its field name; search the layout for that spelling.
      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.pouce2;
      SparkButton pouce2 = ViewBindings.findChildViewById(rootView, id);
      if (pouce2 == null) {
        break missingId;
      }

      id = R.id.pouceicon;
      ImageView pouceicon = ViewBindings.findChildViewById(rootView, id);
      if (pouceicon == null) {
        break missingId;
      }

      id = R.id.reactlayout;
      RelativeLayout reactlayout = ViewBindings.findChildViewById(rootView, id);
      if (reactlayout == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seenby;
      TextView seenby = ViewBindings.findChildViewById(rootView, id);
      if (seenby == null) {
        break missingId;
      }

      id = R.id.sourire;
      SparkButton sourire = ViewBindings.findChildViewById(rootView, id);
      if (sourire == null) {
        break missingId;
      }

      id = R.id.sourireicon;
      ImageView sourireicon = ViewBindings.findChildViewById(rootView, id);
      if (sourireicon == null) {
        break missingId;
      }

      id = R.id.tools;
      RelativeLayout tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      CustomVideoView videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a rootView of another type passes all lookups but
      // fails here with ClassCastException. The argument order must match the constructor
      // parameters one for one.
      return new ItemIncomingMessageBinding((RelativeLayout) rootView, audioplayer, bubble,
          buttonlayout, buttons, cardView, cardViewaudio, check1, check2, checkLayout, coeuricon,
          currentTime, documentView, edit, error, extention, ivFileIcon, jaime, likecount, liketext,
          master, mediaAttachment, messageText, messageTime, messageUserAvatar, onlineIndicator,
          playPauseButton, pouce2, pouceicon, reactlayout, remove, seekBar, seenby, sourire,
          sourireicon, tools, totalDuration, tvDocumentName, userName, videoLayout);
    }
    // Turns the int id left by the last attempted lookup into its full resource name, for example
    // one ending in id/seekBar when the seekBar lookup returned null, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is ever reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
