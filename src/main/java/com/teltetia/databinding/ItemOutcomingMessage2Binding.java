/*
 * Binds the views of the item_outcoming_message2 layout into one object whose final fields give
 * typed access to each child view, so callers avoid repeated lookups. A caller gets an instance
 * from inflate, which builds the view tree from the layout resource and then hands its root to
 * bind, or from bind directly with a tree it already holds. bind looks up each required child by
 * resource ID in a fixed order and calls the private constructor only once all are found;
 * otherwise it throws, naming the first ID that was absent. The instance holds no state beyond
 * these references, and getRoot returns the outer RelativeLayout.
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
 * Holds one reference per child view of the layout, each fixed at construction; since bind
 * constructs only after every lookup succeeded, no field is null on a built instance.
 */
public final class ItemOutcomingMessage2Binding implements ViewBinding {
  /**
   * The view the binding was built from; bind casts it to RelativeLayout, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioplayer;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final FlexboxLayout bubble1;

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
  public final ImageView imageView84;

  @NonNull
  public final ImageView ivFileIcon;

  /**
   * jaime, master, pouce2 and sourire are the layout's SparkButton children; each field takes its
   * name unchanged from the ID bind looks it up by.
   */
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

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child, so
   * both fields refer to one view.
   */
  @NonNull
  public final RelativeLayout outcomming;

  /**
   * Looked up under R.id.play_pause_button; this field name is the camel-case form of that ID,
   * while every other child field uses its ID as written.
   */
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
  public final RelativeLayout seen;

  @NonNull
  public final TextView seenby;

  @NonNull
  public final TextView seentext;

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
   * Typed as the app's CustomVideoView; a view of another class under this ID would fail the cast
   * when bind assigns the lookup result.
   */
  @NonNull
  public final CustomVideoView videoLayout;

  /**
   * Private so the only route to an instance is bind, which checks every argument first; arguments
   * follow field order, and bind passes the root twice, as rootView and as outcomming.
   */
  private ItemOutcomingMessage2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioplayer, @NonNull LinearLayout bubble,
      @NonNull FlexboxLayout bubble1, @NonNull ConstraintLayout buttonlayout,
      @NonNull LinearLayout buttons, @NonNull RelativeLayout cardView,
      @NonNull RelativeLayout cardViewaudio, @NonNull ImageView check1, @NonNull ImageView check2,
      @NonNull RelativeLayout checkLayout, @NonNull ImageView coeuricon,
      @NonNull TextView currentTime, @NonNull LinearLayout documentView, @NonNull ImageView edit,
      @NonNull ImageView error, @NonNull TextView extention, @NonNull ImageView imageView84,
      @NonNull ImageView ivFileIcon, @NonNull SparkButton jaime, @NonNull TextView likecount,
      @NonNull TextView liketext, @NonNull SparkButton master, @NonNull ImageView mediaAttachment,
      @NonNull TextView messageText, @NonNull TextView messageTime,
      @NonNull CircleImageView messageUserAvatar, @NonNull ImageView onlineIndicator,
      @NonNull RelativeLayout outcomming, @NonNull ImageView playPauseButton,
      @NonNull SparkButton pouce2, @NonNull ImageView pouceicon,
      @NonNull RelativeLayout reactlayout, @NonNull ImageView remove, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout seen, @NonNull TextView seenby, @NonNull TextView seentext,
      @NonNull SparkButton sourire, @NonNull ImageView sourireicon, @NonNull RelativeLayout tools,
      @NonNull TextView totalDuration, @NonNull TextView tvDocumentName, @NonNull TextView userName,
      @NonNull CustomVideoView videoLayout) {
    // Plain assignment with no checks: the non-null guarantee rests on bind having verified each
    // value before calling.
    this.rootView = rootView;
    this.audioplayer = audioplayer;
    this.bubble = bubble;
    this.bubble1 = bubble1;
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
    this.imageView84 = imageView84;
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
    this.outcomming = outcomming;
    this.playPauseButton = playPauseButton;
    this.pouce2 = pouce2;
    this.pouceicon = pouceicon;
    this.reactlayout = reactlayout;
    this.remove = remove;
    this.seekBar = seekBar;
    this.seen = seen;
    this.seenby = seenby;
    this.seentext = seentext;
    this.sourire = sourire;
    this.sourireicon = sourireicon;
    this.tools = tools;
    this.totalDuration = totalDuration;
    this.tvDocumentName = tvDocumentName;
    this.userName = userName;
    this.videoLayout = videoLayout;
  }

  /**
   * Returns the outer RelativeLayout with its narrower type, which covariant return lets it do
   * while still implementing the ViewBinding interface's View-returning method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view is left detached; the caller must add it somewhere itself.
   */
  @NonNull
  public static ItemOutcomingMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment always off and adds the view afterwards only when asked, so parent
   * can still supply layout parameters while the returned binding wraps the inflated root rather
   * than the parent.
   */
  @NonNull
  public static ItemOutcomingMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it even though
    // attachment is false here.
    View root = inflater.inflate(R.layout.item_outcoming_message2, parent, false);
    // With attachToParent true the root is appended as the last child of parent before binding;
    // bind works the same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so lookups see the same tree the caller will display.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether just inflated or reused; every lookup
   * searches the root's descendants.
   */
  @NonNull
  public static ItemOutcomingMessage2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each successful lookup falls through to the next; break missingId skips the remaining
    // lookups and the constructor call, jumping to the error path below with id still holding the
    // ID that failed.
    missingId: {
      // id is set before every lookup so that, on failure, it names exactly the view being sought;
      // moving an assignment after its lookup would report the previous view instead.
      id = R.id.audioplayer;
      LinearLayout audioplayer = ViewBindings.findChildViewById(rootView, id);
      if (audioplayer == null) {
        break missingId;
      }

      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bubble1;
      FlexboxLayout bubble1 = ViewBindings.findChildViewById(rootView, id);
      if (bubble1 == null) {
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

      id = R.id.imageView84;
      ImageView imageView84 = ViewBindings.findChildViewById(rootView, id);
      if (imageView84 == null) {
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

      // outcomming is the root itself, not a child, so it has no lookup and no null check; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout outcomming = (RelativeLayout) rootView;

      // The one lookup whose ID differs in spelling from its field; renaming the ID in the layout
      // means changing this line, not the field.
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

      id = R.id.seen;
      RelativeLayout seen = ViewBindings.findChildViewById(rootView, id);
      if (seen == null) {
        break missingId;
      }

      id = R.id.seenby;
      TextView seenby = ViewBindings.findChildViewById(rootView, id);
      if (seenby == null) {
        break missingId;
      }

      id = R.id.seentext;
      TextView seentext = ViewBindings.findChildViewById(rootView, id);
      if (seentext == null) {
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

      // videoLayout is the last lookup, so getting past this check means all 43 child lookups
      // succeeded.
      id = R.id.videoLayout;
      CustomVideoView videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument; it is the same object already
      // held in outcomming.
      return new ItemOutcomingMessage2Binding((RelativeLayout) rootView, audioplayer, bubble,
          bubble1, buttonlayout, buttons, cardView, cardViewaudio, check1, check2, checkLayout,
          coeuricon, currentTime, documentView, edit, error, extention, imageView84, ivFileIcon,
          jaime, likecount, liketext, master, mediaAttachment, messageText, messageTime,
          messageUserAvatar, onlineIndicator, outcomming, playPauseButton, pouce2, pouceicon,
          reactlayout, remove, seekBar, seen, seenby, seentext, sourire, sourireicon, tools,
          totalDuration, tvDocumentName, userName, videoLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, so a failure at R.id.seen yields a name ending in id/seen and the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a partial binding returned, so a layout lacking any
    // required view fails at bind time instead of leaving a null field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
