/*
 * Shows a topic's chat messages in a RecyclerView, using an outgoing row layout for the signed-in
 * user's messages and an incoming one for everyone else's, and draws text, relative time, read
 * receipts, reactions and at most one attachment per row. Attachment URLs are requested from
 * TopicsRepository using path plus filename and cached by attachment id in mediaattachmentUrl, so
 * later binds reuse them. Edit, delete and reaction taps go to TopicDetailsViewModel, and
 * deletions come back through its deletePosition LiveData, which init observes and passes to
 * remove. One shared MediaPlayer and one main-thread Handler serve every audio row, so only one
 * clip plays at a time. The host must assign the composer views input, canceledit, sendImage and
 * record before any outgoing row is bound.
 */
package com.teltetia.ui.activity.topics.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.devlomi.record_view.RecordButton
import com.google.common.io.Files
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.service.FileDownloader
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.activity.topics.TopicDetailsActivity
import com.teltetia.ui.activity.topics.TopicDetailsViewModel
import com.teltetia.ui.activity.topics.TopicsRepository
import com.teltetia.ui.activity.topics.model.ChatMessage
import com.teltetia.ui.activity.topics.model.ChatMessageUserReaction
import com.teltetia.ui.view.CustomVideoView
import com.teltetia.ui.view.ImageViewerGesture
import com.teltetia.util.DateFormats
import com.teltetia.util.FileUtil
import com.stfalcon.chatkit.messages.MessageInput
import com.varunest.sparkbutton.SparkButton

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Outgoing and incoming layouts both use incomingViewHolder. The activity passed in is cast to
 * LifecycleOwner in init, so it must be one, or construction throws ClassCastException.
 */
class MessagesAdapter(
    var topicDetailsViewModel: TopicDetailsViewModel,
    var messages: MutableList<ChatMessage>?,
    var activity: Activity
) :
    RecyclerView.Adapter<MessagesAdapter.incomingViewHolder>() {
    /**
     * Holds the video view most recently set up by initVideo; each video bind replaces it.
     */
    var videoview: CustomVideoView? = null
    /**
     * These composer views belong to the host screen. Every outgoing bind attaches a listener to
     * canceledit, and the edit and cancel handlers use input, sendImage and record. All must be
     * assigned before the first outgoing row is bound, or lateinit access throws.
     */
    lateinit var input: MessageInput
    /**
     * Adapter position of the message being edited, or -1 (set in init) when nothing is being
     * edited; notifyItemChanged(String) writes the edited text at this index.
     */
    var editingposition: Int = 0
    /**
     * Id of the message being edited, or -1 when none; the edit handler sets it together with
     * editingposition.
     */
    var editiongId: Int = 0
    lateinit var canceledit: ImageView
    lateinit var sendImage: Drawable
    lateinit var record: RecordButton
    lateinit var mediaattachmentLayout: RelativeLayout
    /**
     * True from an edit tap until canceledit is tapped.
     */
    var editing: Boolean = false
    /**
     * Shared by all audio rows. Every stop path calls stop and release and then sets the field to
     * null, and each new clip gets a new instance, so every use checks for null first.
     */
    var mediaPlayer: MediaPlayer?
    var mainHandler: Handler
    var topicsRepository: TopicsRepository
    /**
     * Cache from attachment id to its resolved media URL, filled by the repository callbacks; the
     * shown code never removes entries.
     */
    var mediaattachmentUrl: HashMap<Int, String>


    // Retourne l'id du dernier message, ou -1 si la liste est vide
    fun getlasMessageId(): Int {
        // Both this method and getoldestmessageId (which reads index 0) return -1 for a null or
        // empty list, so a caller cannot tell that case apart from a message whose id is -1.
        return if (messages != null && messages!!.isNotEmpty()) {
            messages!![messages!!.size - 1].id
        } else {

            -1
        }
    }




/**
 * Counterpart of getlasMessageId: returns the id of the element at index 0, with the same -1
 * result for a null or empty list.
 */
fun getoldestmessageId(): Int{
        return if (messages != null && messages!!.isNotEmpty()) {
            messages!![0].id
        } else {

            -1
        }
    }


    /**
     * A null list is replaced by an empty one before the position check, so a later add finds a
     * list to use.
     */
    fun insert(message: ChatMessage, position: Int) {
        if (messages == null) {
            messages = ArrayList()
        }
        if (position < 0 || position >= messages!!.size - 1) {
            return
        }
        // Adding at the position pushes the rows after it down by one, and only the inserted row
        // is reported to RecyclerView.
        messages!!.add(position, message)
        notifyItemInserted(position)
    }

    /**
     * Overload used to apply an edit: it writes the new text into the message at editingposition
     * and rebinds that row. It does nothing when editingposition is -1 or no longer inside the
     * list.
     */
    fun notifyItemChanged(text: String) {
        if(editingposition >= 0 && messages != null &&  editingposition < messages!!.size) {
            messages!![editingposition].jsonb.text = text
            notifyItemChanged(editingposition)
        }
    }

    fun add(message: ChatMessage) {
        if (messages == null) {
            messages = ArrayList()
        }
        messages!!.add(message)
        notifyItemInserted(messages!!.size - 1)
    }

    init {
        // -1 marks that no edit is in progress. notifyItemChanged(String) then skips its update.
        editingposition=-1
        editiongId=-1
        // The view model reports the position to delete, and -1 means nothing to delete. The
        // observer is tied to the activity's lifecycle, and remove(Int) checks bounds again before
        // removing.
        topicDetailsViewModel.deletePosition.observe(activity as LifecycleOwner) { positionToDelete ->
            if (positionToDelete != -1) {
                remove(positionToDelete)
            }
        }
        // The initial player is never prepared, so on the first audio tap it is not playing and
        // the handler goes straight to the start path.
        mediaPlayer = MediaPlayer()
        mainHandler= Handler(Looper.getMainLooper())
        topicsRepository= TopicsRepository()
        mediaattachmentUrl=HashMap()



    }

    fun clear() {
        if (messages != null) {
            messages!!.clear()
        }
    }



    /**
     * editText must be non-null because of the !!. Focus is requested first so the soft keyboard
     * has a focused view to attach to.
     */
    fun openKeyboard(editText: EditText?) {
        editText!!.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Ignores a null list or an out-of-range position, such as a stale position from the view
     * model.
     */
    fun remove(position: Int) {
        if (messages != null && position >= 0 && position < messages!!.size) {
            messages!!.removeAt(position)
            notifyItemRemoved(position)
            // Rows after the removed one move up by one. Rebinding from position to the end
            // rebuilds their listeners and closures, which capture the bind-time position, with
            // current values.
            notifyItemRangeChanged(position, itemCount)
        }
    }

    /**
     * Each element is inserted at index 0 in turn, so the batch ends up reversed in front of the
     * old rows: adding [a, b, c] to [x] gives [c, b, a, x], with one insert notification per
     * element.
     */
    fun addAllAtbegining(list: List<ChatMessage>) {
        if (messages == null) messages = ArrayList()

        for (obj in list) {
            messages!!.add(0, obj)
            notifyItemInserted(0)
        }
    }
/**
 * Appends the batch in its given order and rebinds everything; a null batch still creates the list
 * if needed and triggers a full refresh.
 */
fun addNewMessages(list: List<ChatMessage>?) {
    if (messages == null) messages = ArrayList()
    if (list != null) {
        for (obj in list) {
            messages!!.add(obj)
        }
    }
    notifyDataSetChanged()
}
    /**
     * Replaces the contents. Because every element goes to index 0, the result is the input
     * reversed: [a, b, c] becomes [c, b, a]. A full refresh follows.
     */
    fun addAll(list: List<ChatMessage>?) {
        if (messages == null) messages = ArrayList()
        else {
            messages!!.clear()
        }
        if (list != null) {
            for (obj in list) {
                messages!!.add(0, obj)
            }
        }
        notifyDataSetChanged()

    }

    /**
     * Removes the first element equal to the argument, as List.remove does.
     */
    fun remove(`object`: Any) {
        if (messages != null) {
            messages!!.remove(`object`)
        }
    }



    /**
     * Returns the adapter's own list reference, so changes made through it alter the adapter's
     * data directly.
     */
    fun getsArrayList(): List<*>? {
        return messages
    }

    /**
     * Turns seconds into the mm:ss label. For 75: minutes 1 and seconds 15 give "01:15". For 7 the
     * result is "00:07", and for 42 it is "00:42". The two-digit seconds come from padding e below
     * 10 with a leading zero.
     */
    fun textFromValue(textView: TextView, value: Int) {
        // affiche le temps au format mm:ss
        var i: Int = 0
        if ((value / 60).also { i = it } > 0) {
            val e: Int = value % 60
            if (i < 10) {
                var s = e.toString()
                s = if (e < 10) "0$s" else s
                s = "0$i:$s"
                textView.text = s
            }
        } else {
            if (value < 10) {
                textView.text = "00:0" + value
            } else {
                textView.text = "00:" + value
            }
        }
    }

    companion object {
        /**
         * Same formatting as the instance method, callable without an adapter; onBindViewHolder
         * uses the instance version.
         */
        fun textFromValue(textView: TextView, value: Int) {
            // affiche le temps au format mm:ss
            var i: Int = 0
            if ((value / 60).also { i = it } > 0) {
                val e: Int = value % 60
                if (i < 10) {
                    var s = e.toString()
                    s = if (e < 10) "0$s" else s
                    s = "0$i:$s"
                    textView.text = s
                }
            } else {
                if (value < 10) {
                    textView.text = "00:0" + value
                } else {
                    textView.text = "00:" + value
                }
            }
        }
    }


    /**
     * The outgoing layout is inflated by default and replaced by the incoming one for view type 1.
     * Both are wrapped in incomingViewHolder, so both layouts are searched for the same set of
     * ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): incomingViewHolder {
        var view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_outcoming_message, parent, false)

        if (viewType == 1) {
            view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_incoming_message, parent, false)

        }
        return incomingViewHolder(view)
    }

    /**
     * Returns 0 when the message owner equals the current account's user id converted to Int, and
     * 1 otherwise. messages must be non-null here because of the !!.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages?.get(position)


        return if (message!!.ownerUserId == Global.getInstance().userManager.currentAccount.user.id.toInt()) {
            0
        } else {
            1
        }
    }


    /**
     * Work happens in this order: text and time, read receipts with edit and delete handlers
     * (outgoing rows) or avatar handling (incoming rows), reaction summary, attachment, the tap
     * menus, reaction buttons, and finally avatar and author name. Every visibility is set on each
     * bind because holders are recycled between messages.
     */
    override fun onBindViewHolder(holder: incomingViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val message = messages!![position]

// A new task is built on every bind and captures this holder. While mediaPlayer is non-null it
// reschedules itself every 50 ms and writes progress in 10 ms units plus the seconds label. At
// 2,530 ms, for example, the progress is 253 and the label reads "00:02". removeCallbacks only
// cancels the instance from the same bind.
var updateTextTask: Runnable =object:Runnable{
    override fun run() {

if(mediaPlayer!=null){

    holder.seekBar.progress =mediaPlayer!!.getCurrentPosition() / 10
    textFromValue(holder.currentTime,mediaPlayer!!.getCurrentPosition() / 1000);
            mainHandler.postDelayed(this, 50)
        }else{
    mainHandler.removeCallbacks(this);
        }



    }}



        // Newlines become <br /> because HTML parsing would otherwise merge raw line breaks. The
        // text is parsed as HTML, so markup inside a message is rendered. API 24 and above use the
        // overload that takes flags.
        if(Build.VERSION.SDK_INT>=24) {
            var   messageText  = message.jsonb.text
            var pattern: String = "\n"
            messageText = messageText.replace(pattern, "<br />");
            holder.messageText.text = Html.fromHtml(messageText, Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING)
        }
        else{
            var   messageText  = message.jsonb.text
            var pattern: String = "\n"
            messageText = messageText.replace(pattern, "<br />");
            holder.messageText.text = Html.fromHtml(messageText)
        }
        // The author comes from TopicAdapter.users and may be null. The avatar and name at the end
        // of bind are then not set.
        val user = TopicAdapter.users[message.ownerUserId]
        // createdAt is parsed and shown as relative time in the row's context.
        val date = DateFormats.parseNewsFeedDate(message.createdAt)
        holder.messageTime.text = DateFormats.getTimeAgo(date.time, holder.messageTime.context)
        // The toolbar and the seen-by list start hidden on every bind, so a recycled row never
        // shows them expanded.
        holder.tools.visibility=View.GONE
        holder.seenby.visibility=View.GONE
        if (holder.itemViewType == 0) {
            val seenByUsers = message.seenByUsers
            // check2 stays hidden unless there are seen-by users and a non-empty participant list.
            if (seenByUsers != null && seenByUsers.isNotEmpty()) {
                val participants= TopicDetailsActivity.participants
                if(participants!=null && participants.isNotEmpty()) {
                    // Tapping the seen-by text hides it again.
                    holder.seenby.setOnClickListener {
                        holder.seenby.visibility=View.GONE
                    }
                    holder.checkLayout.setOnClickListener {
                        val participants= TopicDetailsActivity.participants
                        // Participants are read again at tap time. With three or fewer, size minus
                        // one is below 2 and the list stays hidden. With four, for example, 3 is
                        // not below 2 and the list can open.
                        if(participants.size-1<2) {
                            holder.seenby.visibility=View.GONE
                        }else{
                            if(holder.seenby.visibility==View.VISIBLE){
                                holder.seenby.visibility=View.GONE
                            }else {
                                // Starts from "Vu par" and appends every viewer's name. A viewer
                                // without a first name is looked up by id in
                                // TopicAdapter.userscomplete, which must contain that id because
                                // of the !!.
                                var seenByText = "Vu par"
                                for(user in message.seenByUsers) {
                                    if(user.firstname.isNullOrEmpty()) {
                                        val user1 = TopicAdapter.userscomplete[user.id]!!
                                        seenByText += "${user1.firstname} ${user1.lastname}, "
                                    }else{
                                        seenByText += "${user.firstname} ${user.lastname},"
                                    }
                                }
                                seenByText = seenByText.removeSuffix(", ")
                                holder.seenby.text = seenByText
                                holder.seenby.visibility=View.VISIBLE
                            }
                        }

                    }
                // Double check shows only when the viewer count equals participants minus one.
                // With 5 participants it shows for 4 viewers and stays hidden for 3.
                if (message.seenByUsers.size == participants.size - 1){
                    holder.check2.visibility =View.VISIBLE
                }
                else{
                    holder.check2.visibility =View.GONE
                }

            }
                else {
                    holder.check2.visibility =View.GONE
                }

            }
            else {
                holder.check2.visibility =View.GONE
            }


// The shared cancel button gets a new listener on every outgoing bind, so it hides the toolbar of
// the last outgoing row bound. It also leaves edit mode, puts back the send icon, clears the input
// and shows the record button again.
canceledit.setOnClickListener {
    editing=false
    input.button.setImageDrawable(sendImage)
    canceledit.visibility=View.GONE
    holder.tools.visibility =View.GONE
    input.inputEditText.setText("")
            record.visibility=                View.VISIBLE
}
                    holder.edit.setOnClickListener {
                // Any clip that is playing is stopped and released first, and the field is set to
                // null, so the next audio tap builds a new player.
                if(mediaPlayer!=null){
                    if(mediaPlayer!!.isPlaying) {
                        mediaPlayer!!.stop()
                        mediaPlayer!!.release()
                        mediaPlayer = null
                    }
                }
                        editing=true
                        record.visibility=View.GONE
                        holder.remove.visibility=View.GONE
                        canceledit.visibility=View.VISIBLE
                        // adapterPosition is read at tap time rather than the bind-time position,
                        // so rows inserted or removed since the bind are taken into account.
                        editingposition=holder.adapterPosition
                        editiongId=message.id
                        input.inputEditText.setText(message.jsonb.text)
                        // The caret goes to the end of the pre-filled text before the keyboard
                        // opens.
                        input.inputEditText.setSelection(input.inputEditText.text.length);
            openKeyboard(input.inputEditText)
            input.inputEditText.requestFocus()
    }
            // Deletion is requested by message id along with the current adapter position. The row
            // itself is removed later, when the view model emits deletePosition.
            holder.remove.setOnClickListener {
                if(mediaPlayer!=null){
                    if(mediaPlayer!!.isPlaying) {
                        mediaPlayer!!.stop()
                        mediaPlayer!!.release()
                        mediaPlayer = null
                    }
                }
                topicDetailsViewModel.removeMessage(
                    message.id.toString(),holder.adapterPosition
                )

        }

        } else {
            // Incoming rows never show the double check.
            holder.check2.visibility =View.GONE
            val user1 = TopicAdapter.userscomplete[message.ownerUserId]
            if (user1 != null &&user1.type!=Role.TEACHER) {


                holder.messageUserAvatar.setOnClickListener() {

                }


            }
        }


            // likecount shows the total number of reactions, not the number of distinct types: two
            // hearts and one smile display "3".
            val userReactions = message.userReactions
            if(userReactions!=null && userReactions.isNotEmpty()) {
                holder.reactlayout.visibility = View.VISIBLE
                holder.likecount.text=message.userReactions.size.toString()
                // All three icons are hidden and two drawables reset because the single-type cases
                // below repaint sourireicon. A recycled row would otherwise keep another message's
                // icon.
                holder.coeuricon.visibility=View.GONE
                holder.sourireicon.visibility=View.GONE
                holder.pouceicon.visibility=View.GONE
                holder.sourireicon.setImageDrawable(holder.sourireicon.context.getDrawable(R.drawable.rire233))
                holder.pouceicon.setImageDrawable(holder.pouceicon.context.getDrawable(R.drawable.pouce2))

                var pouce:Boolean=false
                var coeur:Boolean=false
                var sourire:Boolean=false
                // Only "heart", "smile" and "thumbs_up" set flags. Other type strings are counted
                // above but show no icon. The loop stops once all three flags are set.
                for(reaction in message.userReactions){
                    if("heart"==reaction.reactionType){
                        coeur=true
                    }
                    if("smile"==reaction.reactionType){
                        sourire=true
                    }
                    if("thumbs_up"==reaction.reactionType){
                        pouce=true
                    }
                    if(pouce && coeur && sourire){
                        break
                    }
                }

                // When only one type is present, the single visible slot is sourireicon, with its
                // drawable swapped to match: heart only shows the jaime drawable there.
                if (coeur &&!pouce && !sourire){
                    holder.sourireicon.visibility=View.VISIBLE
                    holder.pouceicon.visibility=View.GONE
                    holder.coeuricon.visibility=View.GONE
                    holder.sourireicon.setImageDrawable(holder.sourireicon.context.getDrawable(R.drawable.jaime))}
                if (!coeur &&pouce && !sourire){
                    holder.sourireicon.visibility=View.VISIBLE
                    holder.coeuricon.visibility=View.GONE
                    holder.pouceicon.visibility=View.GONE
                    holder.sourireicon.setImageDrawable(holder.sourireicon.context.getDrawable(R.drawable.pouce2))}
                if (!coeur && !pouce && sourire){
                    holder.sourireicon.visibility=View.VISIBLE
                    holder.coeuricon.visibility=View.GONE
                    holder.pouceicon.visibility=View.GONE
                    holder.sourireicon.setImageDrawable(holder.sourireicon.context.getDrawable(R.drawable.rire233))}
                // Combinations with smile use coeuricon and pouceicon next to sourireicon, which
                // still holds the smile drawable set above.
                if (sourire && coeur&& !pouce){
                    holder.sourireicon.visibility=View.VISIBLE
                    holder.coeuricon.visibility=View.VISIBLE
                    holder.pouceicon.visibility=View.GONE
                }
                if (sourire && !coeur&& pouce){
                    holder.sourireicon.visibility=View.VISIBLE
                    holder.coeuricon.visibility=View.GONE
                    holder.pouceicon.visibility=View.VISIBLE
                }
                if (sourire && coeur&& pouce){
                    holder.sourireicon.visibility=View.VISIBLE
                    holder.coeuricon.visibility=View.VISIBLE
                    holder.pouceicon.visibility=View.VISIBLE
                }
                // With heart and thumbs but no smile, sourireicon is repainted as the heart and
                // pouceicon as the thumb, while coeuricon stays hidden.
                if (!sourire && coeur&& pouce){
                    holder.sourireicon.setImageDrawable(holder.sourireicon.context.getDrawable(R.drawable.jaime))
                    holder.pouceicon.setImageDrawable(holder.sourireicon.context.getDrawable(R.drawable.pouce2))
                    holder.sourireicon.visibility=View.VISIBLE
                    holder.coeuricon.visibility=View.GONE
                    holder.pouceicon.visibility=View.VISIBLE
                }
            }
        else{  holder.reactlayout.visibility = View.GONE}


        // Fichiers joints : image, document, audio, vidéo
        holder.mediaAttachment.visibility =View.GONE
        // All four attachment views are hidden first. The branches below then show only the one
        // this message needs.
        holder.documentView.visibility =View.GONE
        holder.audiolayout.visibility =View.GONE
        holder.videoLayout.visibility =View.GONE

// An attachment counts as an image when its content type contains "image".
if(message.mediaAttachment!=null&& message.mediaAttachment!!.jsonb.contentType.contains("image")){
    holder.mediaAttachment.visibility =View.VISIBLE
    // URL du média : depuis le cache, sinon demandée au serveur

 if(mediaattachmentUrl[message.mediaAttachment!!.id]!=null){
     // Cached URL: the image loads with a rounded placeholder, 30 px corners and a 300 ms
     // cross-fade. A tap opens the viewer with this single URL at index 0.
     Glide.with(holder.mediaAttachment).load(mediaattachmentUrl[message.mediaAttachment!!.id])
         .placeholder(R.drawable.image_load_rounded)
         .transform(RoundedCorners(30))
         .transition(DrawableTransitionOptions.withCrossFade(300))
         .into(holder.mediaAttachment)
     holder.mediaAttachment.setOnClickListener {
         val image_urls = ArrayList<String>()
         image_urls.add(mediaattachmentUrl[message.mediaAttachment!!.id].toString())
         ImageViewerGesture.showImage(image_urls,0,null,activity,null);
     }
 }
 else {
     // An empty path falls back to tempPath, and the value is written back into the message, so
     // later binds and requests use it as well.
     if(message.mediaAttachment!!.path.isNullOrEmpty()){
   message.mediaAttachment!!.path= message.mediaAttachment!!.tempPath
 }
     // The repository receives path and filename joined directly, with no separator added here.
     topicsRepository.getMediaAttachmentWithCallback(message.mediaAttachment!!.path + message.mediaAttachment!!.filename, object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        if (response.isSuccessful && response.body() != null) {
                            val jsonObject = response.body()!!
                            val mediaUrl = jsonObject["mediaUrl"].asString


                         // The URL is cached before the binding check, so even a recycled row's
                         // next bind finds it without a new request.
                         mediaattachmentUrl[message.mediaAttachment!!.id] = mediaUrl
                         // While the request ran, the holder may have been rebound to another
                         // message. isBoundTo then fails and the views are left alone.
                         if (!isBoundTo(holder, message)) return

             // Any throwable from starting the Glide load is caught and ignored, and the tap
             // handler below is still attached.
             try{
                         Glide.with(holder.mediaAttachment).load(mediaUrl)
                             .placeholder(R.drawable.image_load_rounded)
                             .transform(RoundedCorners(30))
                             .transition(DrawableTransitionOptions.withCrossFade(300))
                             .into(holder.mediaAttachment)}
    catch (e:Throwable){}
                           holder.mediaAttachment.setOnClickListener {

                               val image_urls = ArrayList<String>()
                               image_urls.add(mediaUrl)

                                ImageViewerGesture.showImage(image_urls,0,null,activity,null);
                           }

                        }
                    }

                    // Nothing is cached on failure, so the next bind of this attachment requests
                    // the URL again.
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    }
                })

 }
    holder.mediaAttachment.visibility =View.VISIBLE
    holder.documentView.visibility =View.GONE
    holder.audiolayout.visibility =View.GONE
    holder.videoLayout.visibility =View.GONE
}
else{
    // Non-image attachments are audio, video or a generic document, chosen by filename.
    if (message.mediaAttachment!=null) {

        val nom = message.mediaAttachment!!.filename
                // Music files, and any name ending in "3gp", are treated as audio. The label is
                // always "MP3".
                if (FileUtil.isMusicFile( nom)||(nom.endsWith("3gp"))) {
                    holder.ivFileIcon.setImageResource(R.drawable.doc_music)
                    holder.extention.text="MP3"
                    holder.documentView.visibility =View.GONE
                    holder.mediaAttachment.visibility =View.GONE
                    holder.videoLayout.visibility =View.GONE
                    holder.audiolayout.visibility =View.VISIBLE
                    // url is read once, at bind time. If it is missing, it is requested, and on
                    // success notifyItemChanged(position) rebinds the row, so the new bind reads
                    // the cached URL and gives it to the tap handler.
                    var url: String = ""
                    if (mediaattachmentUrl[message.mediaAttachment!!.id] != null) {
                        url = mediaattachmentUrl[message.mediaAttachment!!.id]!!
                    } else {
                        topicsRepository.getMediaAttachmentWithCallback(
                            message.mediaAttachment!!.path + message.mediaAttachment!!.filename,
                            object : Callback<JsonObject> {
                                override fun onResponse(
                                    call: Call<JsonObject>,
                                    response: Response<JsonObject>
                                ) {
                                    if (response.isSuccessful && response.body() != null) {
                                        val jsonObject = response.body()!!
                                        val mediaUrl = jsonObject["mediaUrl"].asString
                                        mediaattachmentUrl[message.mediaAttachment!!.id] = mediaUrl
                                        notifyItemChanged(position)

                                    }
                                }
                                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                    Log.e("RETREIVE URL ERROR", "RETREIVE URL ERROR")
                                }
                            })

                    }
                    // The handler works as a toggle on the shared player. If anything is playing,
                    // the tap resets this row's seek bar, time and icon, releases the player and
                    // returns. The next tap then starts this row's clip.
                    holder.audiolayout.setOnClickListener {
                    try {
                        if(mediaPlayer!=null) {
                            if (mediaPlayer!!.isPlaying) {
                            holder.seekBar.progress = 0
                            holder.currentTime.text = "00:00"

                            holder.play.setImageDrawable(    holder.play.context.getDrawable(R.drawable.play_white))

                            mainHandler.removeCallbacks(updateTextTask)

                            if (mediaPlayer != null) {
                                mediaPlayer!!.stop()
                                mediaPlayer!!.release()
                                mediaPlayer = null
                            }
                        return@setOnClickListener
                        }
                    }
                        // With an empty url (no URL fetched yet), a tap does nothing beyond the
                        // stop check.
                        if (!url.isNullOrEmpty()) {

                            holder.play. setImageDrawable(    holder.play.context.getDrawable(R.drawable.stopplay))

                            mainHandler.removeCallbacks(updateTextTask)

                            // Any earlier player is released before a new one is created for this
                            // URL. prepareAsync prepares it in the background, and playback starts
                            // in the prepared listener.
                            if (mediaPlayer != null) {
                                mediaPlayer!!.stop()
                                mediaPlayer!!.release()
                                mediaPlayer = null
                            }
                            Log.e("MP3 URL", "MP3 _ url : $url")
                            mediaPlayer= MediaPlayer()
                            mediaPlayer!!.setDataSource(url)
                            // On completion the progress task stops, the row resets to 00:00 with
                            // the play icon, and the player is released and cleared.
                            mediaPlayer!!.setOnCompletionListener(MediaPlayer.OnCompletionListener {
                                mainHandler.removeCallbacks(updateTextTask)
                                holder.seekBar.progress = 0
                                holder.currentTime.text = "00:00"
                                mediaPlayer?.stop()
                                mediaPlayer?.release()
                                mediaPlayer = null
                                holder.play. setImageDrawable(    holder.play.context.getDrawable(R.drawable.play_white))



                            })
                            // Duration is read only once preparation has finished; with an
                            // unprepared player the value would not be usable.
                            mediaPlayer!!.setOnPreparedListener { mp ->
                                mp.start()
                                // Duration is given in milliseconds. A 95,000 ms clip shows
                                // "01:35" and gets a seek bar max of 9,500, which matches the 10
                                // ms units updateTextTask writes.
                                textFromValue(holder.totalDuration,mp.duration / 1000)

                                holder.seekBar.max= mp.getDuration() / 10
                                mainHandler.post(updateTextTask)
                            }
                            // A preparation failure resets the play icon and releases the player.
                            mediaPlayer!!.setOnErrorListener { mp, _, _ ->
                                holder.play.setImageDrawable(    holder.play.context.getDrawable(R.drawable.play_white))
                                mainHandler.removeCallbacks(updateTextTask)
                                Log.e("PREPARE ERROR", "PREPARE ERROR")
                                mp.release()
                                // The field is cleared only if it still points to this player,
                                // because a later tap may already have replaced it.
                                if (mediaPlayer === mp) mediaPlayer = null
                                // Returning true marks the error as handled, so MediaPlayer does
                                // not also call the completion listener.
                                true
                            }
                            mediaPlayer!!.prepareAsync()

                        }
                    } catch (throwable: Throwable) {
                        // Synchronous failures such as setDataSource throwing reset the icon, stop
                        // the progress task and drop the player.
                        holder.play.setImageDrawable(    holder.play.context.getDrawable(R.drawable.play_white))

                        mainHandler.removeCallbacks(updateTextTask)
                        Log.e("PREPARE ERROR", "PREPARE ERROR")
                        mediaPlayer?.stop()
                        mediaPlayer?.release()
                        mediaPlayer = null
                    }
                }}
else {
                    holder.videoLayout.visibility =View.GONE
                    holder.audiolayout.visibility =View.GONE

                    // Video attachments are chosen by FileUtil.isVideoFile on the filename.
                    if (FileUtil.isVideoFile(nom)) {




                        holder.videoLayout.visibility =View.VISIBLE
                        // The video view's back image and title are hidden, and the thumbnail is
                        // center-cropped.
                        holder.videoLayout.tinyBackImageView.visibility=View.GONE
                        holder.mediaAttachment.visibility =View.GONE
                        holder.documentView.visibility =View.GONE
                        holder.audiolayout.visibility =View.GONE
                        holder.videoLayout.titleTextView.visibility =View.INVISIBLE
                        holder.videoLayout.thumbImageView.scaleType=ImageView.ScaleType.CENTER_CROP
                        // Glide's frame option takes microseconds, so the thumbnail comes from the
                        // frame at 1,000 µs. A cross-fade factory is used for its arrival.
                        val requestOptions = RequestOptions().frame(1000)
                        val factory = DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true).build()
// A cached URL is set up at once. Otherwise it is fetched and set up only if the holder still
// shows this message. This branch does not store the fetched URL in mediaattachmentUrl, so every
// bind of an uncached video asks again.
if(mediaattachmentUrl[message.mediaAttachment!!.id]!=null){
    var urlVideo=mediaattachmentUrl[message.mediaAttachment!!.id]!!
    initVideo(holder,urlVideo, factory, requestOptions)
}
else {
    topicsRepository.getMediaAttachmentWithCallback(message.mediaAttachment!!.path + message.mediaAttachment!!.filename,
        object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val jsonObject = response.body()!!
                    val mediaUrl = jsonObject["mediaUrl"].asString
                    if (!isBoundTo(holder, message)) return
                    initVideo(holder, mediaUrl, factory, requestOptions)
                }
            }
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
}
}
                else{
                        // Guava's getFileExtension returns the extension without its dot, or an
                        // empty string when there is none. Any throwable falls back to "pdf".
                        var  extension: String = try {
                        Files.getFileExtension(nom)
                    } catch (e: Throwable) {
                            "pdf"
                        }
                        // The checks are separate prefix tests that accept dotted and undotted
                        // forms. "xlsx" matches "xl" and is labelled "xls". A name such as "docx"
                        // matches none of them, so the icon and label are not set here.
                        if (extension.startsWith(".pdf")||extension.startsWith("pdf")) {
                            holder.ivFileIcon.setImageResource(R.drawable.doc_aaa)
                            holder.extention.text="PDF"
                        }

                        if (extension.startsWith(".ppt")||extension.startsWith("ppt")) {
                            holder.ivFileIcon.setImageResource(R.drawable.doc_ppt)
                            holder.extention.text="PPT"
                        }
                        if (extension.startsWith(".ex")|| extension.startsWith(".xl")||extension.startsWith("ex")||extension.startsWith("xl")) {
                            holder.ivFileIcon.setImageResource(R.drawable.doc_excel)
                            holder.extention.text="xls"
                        }
                        if (extension.startsWith(".txt")||extension.startsWith("txt")) {
                            holder.ivFileIcon.setImageResource(R.drawable.doc_word)
                            holder.extention.text="txt"
                        }
                        holder.mediaAttachment.visibility =View.GONE
                        holder.documentView.visibility =View.VISIBLE
                        holder.tvDocumentName.text = message.mediaAttachment!!.filename
                        holder.audiolayout.visibility =View.GONE
                        holder.videoLayout.visibility =View.GONE
                        // With a cached URL, a tap on the document downloads it through
                        // FileDownloader under its original filename.
                        var url : String = ""
                        if (mediaattachmentUrl[message.mediaAttachment!!.id] != null) {
                            url = mediaattachmentUrl[message.mediaAttachment!!.id]!!
                            Log.e("DOCUMENT URL","DOCUMENT_url :$ url")
                            holder.documentView.setOnClickListener{Log.e("DOCUMENT URL","DOCUMENT_url : $url");FileDownloader.downloadFile(activity,url , message.mediaAttachment!!.filename) }
                        } else {
                            // Otherwise the URL is requested. On success it is cached and a
                            // download handler is attached directly to this holder.
                            topicsRepository.getMediaAttachmentWithCallback(message.mediaAttachment!!.path + message.mediaAttachment!!.filename, object : Callback<JsonObject> {
                                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                                    if (response.isSuccessful && response.body() != null) {
                                        val jsonObject = response.body()!!
                                        val mediaUrl = jsonObject["mediaUrl"].asString
                                        Log.e("DOCUMENT URL","DOCUMENT _ url : $mediaUrl")
                                        mediaattachmentUrl[message.mediaAttachment!!.id] = mediaUrl
                                        holder.documentView.setOnClickListener{
                                            FileDownloader.downloadFile(activity,mediaUrl , message.mediaAttachment!!.filename)
                                        }

                                    }
                                }
                                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                }
                            })
                        }

                    }
        }}else {
        // Without an attachment, every attachment view stays hidden.
        holder.mediaAttachment.visibility =View.GONE
        holder.documentView.visibility =View.GONE
        holder.audiolayout.visibility =View.GONE
        holder.videoLayout.visibility =View.GONE
    }
}



        // Outgoing rows: a long press toggles the edit/delete toolbar. Edit and remove are made
        // visible again each time because an edit tap hides remove.
        if ( holder.itemViewType == 0)
                 {
                     holder.bubble.setOnLongClickListener {


                         if (holder.tools.visibility == View.GONE) {
                             // Posting with zero delay queues the bounce and fade until after the
                             // current touch event, by which time the toolbar has been made
                             // visible below.
                             Handler(Looper.getMainLooper()).postDelayed({
                                 YoYo.with(Techniques.Bounce)
                                     .duration(900)
                                     .repeat(0)
                                     .playOn(holder.tools)
                                 YoYo.with(Techniques.FadeIn)
                                     .duration(500)
                                     .repeat(0)
                                     .playOn(holder.tools)
                             }, 0)
                             holder.tools.visibility =View.VISIBLE
                             holder.edit.visibility =View.VISIBLE
                             holder.remove.visibility =View.VISIBLE
                         } else {
                             holder.tools.visibility =View.GONE
                             holder.edit.visibility =View.VISIBLE
                             holder.remove.visibility =View.VISIBLE
                         }
                         true
                     }
                       // A plain tap only collapses an open toolbar; it never opens one.
                       holder.bubble.setOnClickListener {

                           if ( holder.tools.visibility ==View.VISIBLE) {
                               holder.tools.visibility =View.GONE
                           }
                       }



                }
                    else {
                    // Incoming rows: a tap toggles the reaction picker. Opening it shows all three
                    // buttons again, because a reaction tap hides the two it did not use.
                    holder.bubble.setOnClickListener {

                        if (holder.buttonlayout.visibility ==View.VISIBLE) {
                            holder.buttonlayout.visibility =View.GONE
                        }
                        else {
                            Handler(Looper.getMainLooper()).postDelayed({
                                YoYo.with(Techniques.Bounce)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(holder.buttonlayout)
                                YoYo.with(Techniques.FadeIn)
                                    .duration(500)
                                    .repeat(0)
                                    .playOn(holder.buttonlayout)
                            }, 0)
                            holder.buttonlayout.visibility =View.VISIBLE
                            holder.sourire.visibility =View.VISIBLE
                            holder.pouce2.visibility =View.VISIBLE
                            holder.jaime.visibility =View.VISIBLE

                        }

                    } }









        // The reaction buttons get handlers on every row. jaime sends code 1, pouce2 sends 2 and
        // sourire sends 3 to the view model. Each hides the other two buttons, plays its
        // animation, and 600 ms later collapses the picker, unchecks itself and animates the
        // reaction row into view.
        holder.jaime.setOnClickListener {
            holder.jaime.isChecked=true
            holder.jaime.playAnimation()
            topicDetailsViewModel.addReaction(message.id.toString(),1)
            holder.sourire.visibility =View.GONE
            holder.pouce2.visibility =View.GONE
            Handler(Looper.getMainLooper()).postDelayed({

                holder.buttonlayout.visibility =View.GONE
                holder.jaime.isChecked=false
                YoYo.with(Techniques.Bounce)
                    .duration(800)
                    .repeat(0)
                    .playOn(holder.reactlayout)
                YoYo.with(Techniques.FadeIn)
                    .duration(500)
                    .repeat(0)
                    .playOn(holder.reactlayout)
                holder.reactlayout.visibility=View.VISIBLE

            }, 600)}

        holder.pouce2.setOnClickListener {
            holder.sourire.visibility =View.GONE
            holder.pouce2.isChecked=true
            topicDetailsViewModel.addReaction(message.id.toString(),2)
            holder.jaime.visibility =View.GONE
            holder.pouce2.playAnimation()
            Handler(Looper.getMainLooper()).postDelayed({
                holder.pouce2.isChecked=false


                YoYo.with(Techniques.Bounce)
                    .duration(800)
                    .repeat(0)
                    .playOn(holder.reactlayout)
                YoYo.with(Techniques.FadeIn)
                    .duration(500)
                    .repeat(0)
                    .playOn(holder.reactlayout)
                holder.reactlayout.visibility=View.VISIBLE
                holder.buttonlayout.visibility =View.GONE
            }, 600)}

        holder.sourire.setOnClickListener {
            holder.pouce2.visibility =View.GONE
            holder.jaime.visibility =View.GONE
            holder.sourire.isChecked=true
            topicDetailsViewModel.addReaction(message.id.toString(),3)
            holder.sourire.playAnimation()
            Handler(Looper.getMainLooper()).postDelayed({
                holder.sourire.isChecked=false

                YoYo.with(Techniques.Bounce)
                    .duration(800)
                    .repeat(0)
                    .playOn(holder.reactlayout)
                YoYo.with(Techniques.FadeIn)
                    .duration(500)
                    .repeat(0)
                    .playOn(holder.reactlayout)
                holder.reactlayout.visibility=View.VISIBLE
                holder.buttonlayout.visibility =View.GONE
            }, 600)}




        // The avatar and author name are filled only when the author was found in
        // TopicAdapter.users. loadAvatar receives the colorsArray typed array from resources.
        user?.let {
            (holder.messageUserAvatar as ImageView).loadAvatar(
                it.media_attachment_avatar_id,
                it.id, it.firstname, it.lastname, holder.messageUserAvatar.resources?.obtainTypedArray(R.array.colorsArray)!!
            )




            holder.authorName.text = "${it.firstname} ${it.lastname}"
        }



    }
    /**
     * Gives the URL to the video view, keeps the view in videoview, and loads a bitmap thumbnail
     * from the same URL with the frame option and cross-fade built in onBindViewHolder.
     */
    private fun initVideo(holder: incomingViewHolder, url: String, factory: DrawableCrossFadeFactory, requestOptions: RequestOptions) {
    holder.videoLayout.setUp(
            url, 1, ""
        )


        videoview = holder.videoLayout
        Glide.with(holder.videoLayout.thumbImageView)
            .asBitmap().load(
            url).transition(BitmapTransitionOptions.withCrossFade(factory))
            .apply(requestOptions)

            .into(holder.videoLayout.thumbImageView )




         }





    /**
     * Callbacks from async requests use this to check that the holder still has an adapter
     * position and that the message at that position is the same instance (=== compares identity)
     * captured at bind time.
     */
    private fun isBoundTo(holder: incomingViewHolder, message: ChatMessage): Boolean {
        val current = holder.adapterPosition
        return current != RecyclerView.NO_POSITION && messages?.getOrNull(current) === message
    }

    /**
     * Adds a local reaction with the current user's id and the given type string to the message,
     * then rebinds the given position on the passed adapter 1,400 ms later.
     */
    private fun addreaction(adapter: MessagesAdapter,message: ChatMessage,position: Int,string: String){
        val reaction= ChatMessageUserReaction()
        reaction.userid=Global.getInstance().userManager.currentAccount.user.id.toInt()
        reaction.reactionType=string
        message.userReactions.add(reaction)
        Handler(Looper.getMainLooper()).postDelayed({
            adapter.notifyItemChanged(position)
        }, 1400)
       }
    /**
     * messages must be non-null whenever RecyclerView asks for the count, because of the !!.
     */
    override fun getItemCount(): Int {

        return messages!!.size
    }
    fun messageSend(position: Int?) {
        // Indexing first means a null position, a null list or an out-of-range position throws
        // before the row is rebound.
        val getItem = messages!![position!!]
        notifyItemChanged(position)
    }
fun messageError(position: Int?) {
    // Same contract as messageSend: the position is checked by indexing, then that row is rebound.
    val getItem = messages!![position!!]
    notifyItemChanged(position)
}
    fun sendChatMessage(message1: ChatMessage, position: Int?) {

    }
    /**
     * Only the first message with a matching id is replaced. forEachIndexed is inline, so return
     * leaves the whole function.
     */
    fun findAndReplace(it: ChatMessage) {
        messages?.forEachIndexed { index, message ->
            if (message.id == it.id) {
                messages!![index] = it
                notifyItemChanged(index)
                return
            }
        }
    }
    /**
     * The matching message is removed and the function returns at once, so iteration never
     * continues over the changed list. The removal is reported at its index.
     */
    fun removeMessage(it: ChatMessage) {
        messages?.forEachIndexed { index, message ->
            if (message.id == it.id) {
                messages!!.remove(message)
                notifyItemRemoved(index)
                return
            }
        }
    }
    /**
     * Every message is compared with every listed id. On a match, the viewer found in
     * userscomplete (if any) is added, the row is rebound even when the viewer is unknown, and
     * return@forEachIndexed skips to the next message. With ids [5, 7], messages 5 and 7 each get
     * the viewer once.
     */
    fun addViewsToMultipleMessages(id: Int, messagesids:List<Int>)  {
    messages?.forEachIndexed { index, message ->
        for (messageid in messagesids)
        if (message.id == messageid) {
           val user=TopicAdapter.userscomplete[id]
            if (user!= null) {
                message.seenByUsers.add(user)
            }
            notifyItemChanged(index)
            return@forEachIndexed
        }
    }
}

    /**
     * Looks up only messageText and messageTime from its item view.
     */
    inner class outcommingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var messageText: TextView
        lateinit var messageTime: TextView

        init {
            messageText=itemView.findViewById(R.id.messageText)
            messageTime=itemView.findViewById(R.id.messageTime)
        }
    }

    /**
     * Holds the views of both row layouts. Every lookup runs once in init, so binding only reads
     * fields.
     */
    inner class incomingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These four fields are nullable, so layouts without their ids leave them null.
         */
        var read: ImageView? = null
        var send: ImageView? = null
        var error: ImageView? = null
        var seen: RelativeLayout? = null
        lateinit var documentView: LinearLayout
        lateinit var reactlayout:RelativeLayout
        lateinit var buttonlayout:ConstraintLayout

        lateinit var seekBar: SeekBar

        lateinit var checkLayout: RelativeLayout
        lateinit var videoLayout: CustomVideoView
        lateinit var messageTime:TextView
        lateinit var extention:TextView
        lateinit var messageText:TextView
        lateinit var authorName: TextView
        lateinit var messageUserAvatar: CircleImageView
        lateinit var onlineIndicator: ImageView
        lateinit var tools:RelativeLayout
        lateinit var mediaAttachment:ImageView
        lateinit var sourire:SparkButton
        lateinit var coeuricon:ImageView
        lateinit var sourireicon:ImageView
        lateinit var pouceicon:ImageView
        lateinit var pouce2:SparkButton
        lateinit var master:SparkButton
        lateinit var seenby:TextView
        lateinit var totalDuration:TextView
        lateinit var audiolayout:LinearLayout
        lateinit var jaime:SparkButton
        lateinit var play:ImageView
        lateinit var currentTime:TextView

        lateinit var likecount:TextView
        lateinit var edit:ImageView
        lateinit var bubble: View
        lateinit var remove:ImageView
        lateinit var tvDocumentName: TextView
        lateinit var check2:ImageView
        lateinit var ivFileIcon: ImageView

        init {
            seenby=itemView.findViewById(R.id.seenby)
            checkLayout = itemView.findViewById(R.id.checkLayout)
            tools = itemView.findViewById(R.id.tools)
            jaime=itemView.findViewById(R.id.jaime)
            reactlayout = itemView.findViewById(R.id.reactlayout)
            sourire = itemView.findViewById(R.id.sourire)
            pouce2 = itemView.findViewById(R.id.pouce2)
            master = itemView.findViewById(R.id.master)
            sourireicon=  itemView.findViewById(R.id.sourireicon)
            coeuricon=  itemView.findViewById(R.id.coeuricon)
            pouceicon=  itemView.findViewById(R.id.pouceicon)
            check2=  itemView.findViewById(R.id.check2)
            videoLayout=   itemView.findViewById(R.id.videoLayout)
            messageUserAvatar = itemView.findViewById(R.id.messageUserAvatar)
            onlineIndicator = itemView.findViewById(R.id.onlineIndicator)
            messageText=itemView.findViewById(R.id.messageText)
            documentView = itemView.findViewById(R.id.documentView)
            tvDocumentName= itemView.findViewById(R.id.tvDocumentName)
            messageTime=itemView.findViewById(R.id.messageTime)
            ivFileIcon=itemView.findViewById(R.id.ivFileIcon)
            extention=itemView.findViewById(R.id.extention)
            authorName = itemView.findViewById(R.id.userName)
            // send is taken from the check1 id.
            send = itemView.findViewById(R.id.check1)
            error = itemView.findViewById(R.id.error)
            mediaAttachment= itemView.findViewById(R.id.mediaAttachment)
            seen = itemView.findViewById(R.id.seen)
            edit=  itemView.findViewById(R.id.edit)
            bubble =  itemView.findViewById(R.id.bubble)
            buttonlayout = itemView.findViewById(R.id.buttonlayout)
            remove=itemView.findViewById(R.id.remove)
            // The audioplayer view is cast to LinearLayout, so the layout must declare it as one
            // or construction throws.
            audiolayout=    itemView.findViewById<View>(R.id.audioplayer) as LinearLayout
            seekBar= itemView.findViewById(R.id.seekBar)
            play = itemView.findViewById(R.id.play_pause_button)
            currentTime = itemView.findViewById(R.id.currentTime)
            likecount = itemView.findViewById(R.id.likecount)
            totalDuration = itemView.findViewById(R.id.totalDuration)
        }
    }


}
