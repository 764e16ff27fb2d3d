/*
 * Shows one postal card fetched by id and lets the user react to it or delete it. onCreate binds
 * the views, builds a PostalCardViewModel from the id extra and observes two LiveData streams. The
 * loaded feed drives onChanged, which records the users, marks the card seen and hands the first
 * entry to fillView. The deletion result shows a toast and closes the screen. The three reaction
 * buttons share one LinearLayout whose children are removed and re-inserted by index, so the click
 * handlers and the make helpers depend on the order jaime, pouce, sourire at indices 0, 1 and 2.
 */
package com.teltetia.ui.activity.postalcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.autofit.et.lib.AutoFitEditText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.gson.JsonObject
import com.jetradarmobile.snowfall.SnowfallView
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import com.teltetia.ui.activity.newsfeed.util.ParseSharingString
import com.teltetia.ui.activity.relative.RelativeFragment
import com.teltetia.ui.activity.topics.TopicsRepository
import com.teltetia.ui.view.CustomVideoView
import com.varunest.sparkbutton.SparkButton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own observer of the loaded feed, so onChanged runs each time the view model
 * publishes a NewsFeed.
 */
class ViewPostalCardActivity : AppCompatActivity(), Observer<NewsFeed?> {
    lateinit var viewModel: PostalCardViewModel
    lateinit var progressBar: ProgressBar
    var jaime: SparkButton? = null
    var pouce: SparkButton? = null
    var sourire: SparkButton? = null
    lateinit var postalCardid: String
    var back: ImageView? = null
    var smalltext: TextView? = null
    var bottomvote: RelativeLayout? = null
    /**
     * Stays empty until onChanged copies the loaded reference id here; the delete dialog sends
     * this value, not postalCardid.
     */
    var postalContentid: String = ""
    var videoView: CustomVideoView? = null
    var action: ImageView? = null
    var fall: SnowfallView? = null
    var fallpouce: SnowfallView? = null
    var fallsourire: SnowfallView? = null
    var edittext: AutoFitEditText? = null
    var recyclerView: RecyclerView? = null
    var buttons: LinearLayout? = null
    lateinit var mediaController: MediaController
    /**
     * Starts as an empty NewsObject and is replaced by the first feed entry in onChanged; fillView
     * reads its owner_id for the delete and title checks.
     */
    var currentPostalCard: NewsObject = NewsObject()
    var mainImage: ImageView? = null
    var fade: ImageView? = null
    var title: TextView? = null
    var size: TextView? = null
    val topicsRepository = TopicsRepository()
    /**
     * Maps user id to user for the loaded card; it is filled in onChanged and used by fillView to
     * build the title.
     */
    val users = HashMap<Int, NewsUser>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_cp_two)
        binding()
        progressBar.visibility = View.VISIBLE
        // A missing extra gives 0, so the view model is built with "0".
        postalCardid = intent.getIntExtra(
            "postalcard_id", 0
        ).toString()
        viewModel = PostalCardViewModel(postalCardid)
        viewModel.loadPostalCard()
        // Loading is started before observing; the observer still receives the value whenever it
        // is posted, because LiveData delivers the latest value once the owner is active.
        viewModel.postalCard.observe(this, this)
        // On success, a 500 ms delay lets the toast appear before RelativeFragment.refresh is set
        // and the activity finishes; on failure the screen stays open.
        viewModel.postalCardDeleted.observe(this) { deleteSuccess: Boolean ->
            if (deleteSuccess) {
                Toast.makeText(
                    this,
                    "Carte postale suprimée",
                    Toast.LENGTH_LONG
                ).show()
                val handler = Handler()
                handler.postDelayed({
                    RelativeFragment.refresh = true
                    finish()
                }, 500)
            } else {
                Toast.makeText(
                    this, "La suppression a échoué",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Looks up every view fillView uses and must run before any data arrives, because the lateinit
     * progressBar and mediaController are set only here.
     */
    private fun binding() {
        progressBar = (findViewById<View>(R.id.progressBar17) as ProgressBar?)!!

        buttons = findViewById<LinearLayout>(R.id.buttons)
        buttons = findViewById<LinearLayout>(R.id.buttons)
        jaime = findViewById<SparkButton>(R.id.jaime)
        pouce = findViewById<SparkButton>(R.id.pouce)
        sourire = findViewById<SparkButton>(R.id.sourire)
        action = findViewById<ImageView>(R.id.action)
        fall = findViewById<SnowfallView>(R.id.fall)
        fallsourire = findViewById<SnowfallView>(R.id.fallsourire)
        smalltext = findViewById<TextView>(R.id.smalltext)
        videoView = findViewById<CustomVideoView>(R.id.videoLayoutcp)

        bottomvote = findViewById<RelativeLayout>(R.id.bottomvote)

        // Users with the GUARDIAN role never see the reaction bar; every other role does.
        if (Global.getInstance().userManager.currentAccount.user.profile == Role.GUARDIAN) {
            bottomvote!!.visibility = View.GONE
        } else {
            bottomvote!!.visibility = View.VISIBLE
        }

        fallpouce = findViewById<SnowfallView>(R.id.fallpouce)

        mainImage = findViewById<ImageView>(R.id.mainImage)
        title = findViewById<TextView>(R.id.timeField)
        edittext = findViewById<AutoFitEditText>(R.id.edittext)
        back = findViewById<ImageView>(R.id.back)
        // These settings turn the auto-fit edit text into a read-only display of the card text.
        edittext!!.isCursorVisible = false
        edittext!!.isLongClickable = false
        edittext!!.isClickable = false
        edittext!!.isFocusable = false
        edittext!!.isSelected = false
        edittext!!.keyListener = null
        back!!.setOnClickListener {
            onBackPressed()
        }
        mediaController = MediaController(this)
    }

    /**
     * Every menu item, including the toolbar home button, acts as back, so the video is released
     * on that path too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only a non-null feed with at least one entry is handled; an empty or null feed leaves the
     * progress bar showing.
     */
    override fun onChanged(postalCardsList: NewsFeed?) {
        if (postalCardsList != null) {
            if (!(postalCardsList.newsList.isNullOrEmpty())) {
                // Only the first entry of the list is shown; any later entries are ignored.
                currentPostalCard = postalCardsList.newsList!!.get(0)
                progressBar.visibility = View.GONE

                // Each user is keyed by id, so a duplicate id keeps the last user in the list.
                for (newsUser in postalCardsList.users!!) {
                    users[newsUser.id] = newsUser
                }

                postalContentid = postalCardsList.newsList!!.get(0).reference!!.id.toString()

                // An unseen card is reported once and MainActivity.forceupdated is set so that
                // MainActivity can see the change.
                if (!postalCardsList.newsList!!.get(0).reference!!.viewed) {
                    MainActivity.forceupdated = true
                    viewModel.markSeen(postalCardsList.newsList!!.get(0).reference!!.id)
                }
                fillView(currentPostalCard)
            }
        }

    }

    /**
     * The video player is released on pause, on back and on destroy, so playback does not continue
     * once the screen is left.
     */
    override fun onPause() {
        if (videoView != null) videoView!!.release()
        super.onPause()
    }

    override fun onDestroy() {
        if (videoView != null) videoView!!.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (videoView != null) videoView!!.release()
        super.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    private fun fillView(postalCard: NewsObject) {
        // The delete icon appears for pro users and for the card's owner; for everyone else it
        // stays INVISIBLE, so it keeps its space in the layout.
        if (Global.getInstance().userManager.currentAccount.user.isPro || currentPostalCard.reference?.owner_id == Global.getInstance().userManager.currentAccount.user.id.toInt()) {
            action?.visibility = View.VISIBLE
            action?.setOnClickListener {
                AlertDialog.Builder(this@ViewPostalCardActivity)
                    .setTitle(R.string.deleting_messages)
                    .setMessage(R.string.confirm_delete_message)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                    .setPositiveButton(R.string.delete) { dialog, _ ->
                        dialog.dismiss()
                        // The result comes back through postalCardDeleted, which is observed in
                        // onCreate.
                        viewModel.deletePostalCard(postalContentid)
                    }.show()
            }
        } else {
            action?.visibility = View.INVISIBLE
        }

        // A click on a checked button unchecks it and re-inserts the other two at their original
        // indices; nothing is sent to the server in that case. A click on an unchecked button
        // sends the reaction through makeHeart and plays that reaction's snowfall.
        jaime!!.setOnClickListener {
            if (jaime!!.isChecked) {
                MainActivity.forceupdated = true
                jaime!!.isChecked = false
                // Worked trace: after makeHeart the layout holds only [jaime]; adding pouce at 1
                // and sourire at 2 restores [jaime, pouce, sourire].
                buttons!!.addView(pouce, 1)
                buttons!!.addView(sourire, 2)
                smalltext!!.text = "Envoyez la réaction à la famille "
            } else {
                makeHeart(postalCard.id)
                fall!!.visibility = View.VISIBLE
                fallpouce!!.visibility = View.INVISIBLE
                fallsourire!!.visibility = View.INVISIBLE
                // The fade-out is assigned at 1500 ms and the view is hidden at 2500 ms. Alpha is
                // reset to 1 so the next reaction starts fully visible.
                val handler = Handler()
                handler.postDelayed({
                    val animationFadeOut = AnimationUtils.loadAnimation(
                        applicationContext, R.anim.fadeout
                    )
                    fall!!.animation = animationFadeOut
                }, 1500)
                handler.postDelayed({
                    fall!!.visibility = View.INVISIBLE
                    fall!!.alpha = 1f
                }, 2500)


            }

        }

        // Same toggle as jaime, but forceupdated is set on both branches. Unchecking from [pouce]
        // adds jaime at 0, giving [jaime, pouce], then sourire at 2.
        pouce!!.setOnClickListener {
            MainActivity.forceupdated = true
            if (pouce!!.isChecked) {
                pouce!!.isChecked = false
                buttons!!.addView(jaime, 0)
                buttons!!.addView(sourire, 2)
                smalltext!!.text = "Envoyez la réaction à la famille "
            } else {
                makethumb(postalCard.id)

                fall!!.visibility = View.INVISIBLE
                fallsourire!!.visibility = View.INVISIBLE
                pouce!!.playAnimation()
                pouce!!.isChecked = true
                fallpouce!!.visibility = View.VISIBLE
                val handler = Handler()
                handler.postDelayed({
                    val animationFadeOut = AnimationUtils.loadAnimation(
                        baseContext, R.anim.fadeout
                    )
                    fallpouce!!.animation = animationFadeOut
                }, 1500)
                handler.postDelayed({
                    fallpouce!!.visibility = View.INVISIBLE
                    fallpouce!!.alpha = 1f
                }, 2500)

            }

        }
        // Unchecking from [sourire] adds jaime at 0, giving [jaime, sourire], then pouce at 1,
        // giving [jaime, pouce, sourire].
        sourire!!.setOnClickListener {
            MainActivity.forceupdated = true
            if (sourire!!.isChecked) {
                sourire!!.isChecked = false
                buttons!!.addView(jaime, 0)
                buttons!!.addView(pouce, 1)
                smalltext!!.text = "Envoyez la réaction à la famille "
            } else {
                makeSmile(postalCard.id)

                fallsourire!!.visibility = View.VISIBLE
                fall!!.visibility = View.INVISIBLE
                fallpouce!!.visibility = View.INVISIBLE
                val handler = Handler()
                handler.postDelayed({
                    val animationFadeOut = AnimationUtils.loadAnimation(
                        baseContext, R.anim.fadeout
                    )
                    fallsourire!!.animation = animationFadeOut
                }, 1500)
                handler.postDelayed({
                    fallsourire!!.visibility = View.INVISIBLE
                    fallsourire!!.alpha = 1f
                }, 2500)

            }

        }

        // Assumes reference is present; the text is shown in the read-only edit text.
        edittext!!.setText(postalCard.reference!!.content)
        // Media is shown only when the card has exactly one attachment; with none or several, both
        // mainImage and the video view keep their layout defaults.
        if (postalCard.attachments != null && postalCard.attachments!!.isNotEmpty() && postalCard.attachments != null) {
            if (postalCard.attachments!!.size == 1) {
                val attachment = postalCard.attachments!![0]
                // "ma" attachments are first resolved to a media URL through the repository
                if (!attachment.media_type.isNullOrEmpty() && attachment.media_type == "ma") {
                    // The path prefix_url + filename is sent to the repository. The media URL is
                    // read from the "mediaUrl" field of the JSON response body, and an
                    // unsuccessful or empty response shows nothing.
                    topicsRepository
                        .getMediaAttachmentWithCallback(
                            attachment.prefix_url + attachment.filename,
                            object : Callback<JsonObject> {

                                override fun onResponse(
                                    call: Call<JsonObject>,
                                    response: Response<JsonObject>
                                ) {
                                    if (response.isSuccessful && response.body() != null) {

                                        val url = response.body()!!.get("mediaUrl").asString

                                        Log.d("DOCUMENT URL", "DOCUMENT _ url : $url")

                                        // A VIDEO attachment plays in the custom video view, with
                                        // its title hidden. Any other type hides the video view
                                        // and loads the URL as an image into mainImage.
                                        if ("VIDEO" == attachment.attachment_type) {
                                            videoView!!.visibility = View.VISIBLE
                                            videoView!!.setUp(url, 0, "")
                                            videoView!!.titleTextView.visibility = View.INVISIBLE
                                            videoView!!.thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP

                                            // Glide's frame option is in microseconds, so the
                                            // thumbnail is taken 1000 µs (1 ms) into the video.
                                            val options = RequestOptions().frame(1000)
                                            val factory = DrawableCrossFadeFactory.Builder()
                                                .setCrossFadeEnabled(true).build()

                                            Glide.with(videoView!!.thumbImageView)
                                                .asBitmap()
                                                .load(url)
                                                .transition(BitmapTransitionOptions.withCrossFade(factory))
                                                .apply(options)
                                                .into(videoView!!.thumbImageView)
                                        } else {
                                            videoView!!.visibility = View.GONE



                                            // The image is requested at 500 by 500 pixels, with a
                                            // placeholder while loading and a 300 ms cross-fade.
                                            Glide.with(applicationContext)
                                                .load(url) // image url
                                                .apply(
                                                    RequestOptions().placeholder(R.drawable.image_load).override(500, 500)
                                                ) // any placeholder to load at start
                                                .transition(DrawableTransitionOptions.withCrossFade(300))
                                                .into(mainImage!!) // imageview object
                                        }
                                    }
                                }

                                override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                                }
                            }
                        )
                } else {

                    // Attachments not of type "ma" are addressed directly as prefix_url +
                    // attached, with no repository lookup.
                    val url = attachment.prefix_url + attachment.attached
                    if ("VIDEO" == attachment.attachment_type) {
                        videoView!!.visibility = View.VISIBLE
                        videoView!!.visibility = View.VISIBLE
                        videoView!!.setUp(url, 0, "")
                        videoView!!.titleTextView.visibility = View.INVISIBLE
                        videoView!!.thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP

                        val options = RequestOptions().frame(1000)
                        val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

                        Glide.with(videoView!!.thumbImageView)
                            .asBitmap()
                            .load(url)
                            .transition(BitmapTransitionOptions.withCrossFade(factory))
                            .apply(options)
                            .into(videoView!!.thumbImageView)
                    } else {
                        videoView!!.visibility = View.GONE
                        Glide.with(baseContext)
                            .load(url)
                            .apply(
                                RequestOptions().placeholder(R.drawable.image_load).override(500, 500)
                            )
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(mainImage!!)

                    }
                }
            }
        }

        // When the feed lists exactly one user, the title names that user as the sender, looked up
        // by the card's owner_id. Otherwise it lists the recipients built from the sharings.
        if (users.size == 1)
            title!!.text = String.format(
                Global.getInstance().getString(
                    R.string.card_from
                ), users[currentPostalCard.reference?.owner_id]
                    ?.firstname
                    .toString() + " " + users[currentPostalCard.reference?.owner_id]
                    ?.lastname
                    .toString()
            )
        else {
            var shareFormatted = Global.getInstance().getString(
                R.string.card_send_to
            )
            // parseSharing gets the sharings, the user map, two empty maps and the owner id, and
            // its result fills the card_send_to format string.
            shareFormatted = String.format(
                shareFormatted,
                ParseSharingString.parseSharing(
                    postalCard.sharings,
                    users,
                    HashMap(),
                    HashMap(),
                    postalCard.reference?.owner_id
                )
            )
            title!!.text = shareFormatted
        }

//=================REACTIONS
        val reactions = postalCard.reactions

        // Reactions already on the server lock the matching button by removing its listener. The
        // first stored type then restores the checked, single-button state, without sending it
        // again.
        if (reactions != null) {
            if (reactions.reactionKeyTypeValueUserId.TYPE1.size > 0) {
                jaime!!.setOnClickListener(null)
                showReaction(jaime!!)
            } else if (reactions.reactionKeyTypeValueUserId.TYPE2.size > 0) {
                pouce!!.setOnClickListener(null)
                showReaction(pouce!!)
            } else if (reactions.reactionKeyTypeValueUserId.TYPE3.size > 0) {
                sourire!!.setOnClickListener(null)
                showReaction(sourire!!)
            }

        }

    }

    /**
     * Removing all children and adding back only the given button leaves a single checked button.
     * It is used for reactions already stored on the server.
     */
    private fun showReaction(button: SparkButton) {
        smalltext!!.text = "Merci ! La réaction a été envoyée"
        button.isChecked = true
        buttons!!.removeAllViews()
        buttons!!.addView(button)
    }

    /**
     * Type 1 is sent for the heart. removeViews(1, 2) drops the children at indices 1 and 2, so
     * from [jaime, pouce, sourire] only jaime remains.
     */
    private fun makeHeart(postalCardid: Int) {
        viewModel.makeLike(postalCardid, 1)
        smalltext!!.text = "Merci ! La réaction a été envoyée"
        jaime!!.playAnimation()
        jaime!!.isChecked = true
        buttons!!.removeViews(1, 2)

    }

    /**
     * Type 2 is sent for the thumb. Removing index 0 turns [jaime, pouce, sourire] into [pouce,
     * sourire], and then removing index 1 leaves [pouce]. The thumb's own listener plays its
     * animation and checks it.
     */
    private fun makethumb(postalCardid: Int) {
        viewModel.makeLike(postalCardid, 2)
        smalltext!!.text = "Merci ! La réaction a été envoyée"
        buttons!!.removeViews(0, 1)
        buttons!!.removeViews(1, 1)

    }

    /**
     * Type 3 is sent for the smile. removeViews(0, 2) drops jaime and pouce from [jaime, pouce,
     * sourire], leaving [sourire].
     */
    private fun makeSmile(postalCardid: Int) {
        viewModel.makeLike(postalCardid, 3)
        smalltext!!.text = "Merci ! La réaction a été envoyée"
        sourire!!.playAnimation()
        buttons!!.removeViews(0, 2)

        sourire!!.isChecked = true

    }
}
