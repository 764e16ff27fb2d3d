/*
 * Binds one news-feed post into a RecyclerView row: a header with author, avatar and date, HTML
 * content, a footer that depends on the viewer's role, and an overflow menu. handleShareParts is
 * the entry point. It fills the header and content from the post's reference, wires the menu,
 * attaches the reaction popup for profiles other than GUARDIAN and CHILD, and then builds the
 * footer. Reactions live in three sets of user ids on the post, one per type. Each toggle edits
 * those sets locally first so the row redraws at once, then asks NewsFeedViewModel to add or
 * remove the like for adapterPosition. Hidden posts and blocked users are kept as string sets in
 * default shared preferences, and image lists and posts to edit reach other screens as Gson JSON
 * in the same preferences.
 */
package com.teltetia.ui.activity.newsfeed.adapter.holder

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.github.pgreze.reactions.ReactionPopup
import com.github.pgreze.reactions.ReactionsConfig
import com.google.gson.Gson
import com.teltetia.R
import com.teltetia.data.model.NewsImage
import com.teltetia.data.model.User
import com.teltetia.data.model.news.Attachment
import com.teltetia.data.model.news.Reference
import com.teltetia.data.model.news.Views
import com.teltetia.global.Global
import com.teltetia.ui.activity.album.PhotoGridViewModel
import com.teltetia.ui.activity.album.PhotosGridActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.helper.AvatarHelper
import com.teltetia.ui.activity.helper.loadAvatar
import com.teltetia.ui.activity.newsfeed.NewsFeedFragment
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.NewsSchool
import com.teltetia.ui.activity.newsfeed.model.NewsSection
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import com.teltetia.ui.activity.newsfeed.model.ReferenceType
import com.teltetia.ui.activity.newsfeed.util.ParseSharingString
import com.teltetia.ui.activity.newsfeed.util.ViewerPopup
import com.teltetia.ui.activity.post.NewPostActivity
import com.teltetia.ui.view.ImageViewerGesture
import com.teltetia.util.DateFormats
import com.teltetia.util.RoundedPicasso
import com.squareup.picasso.Picasso
import com.varunest.sparkbutton.SparkButton

import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Looks up the row's views once at construction and reuses them on every bind. The view model
 * receives like and delete requests, the config drives the reaction popup, and the activity
 * launches screens and dims its window. The class is open, so a subclass can override the two mail
 * report methods.
 */
open class DefaultHolder(
    itemView: View,
    var newsFeedViewModel: NewsFeedViewModel,
    var config: ReactionsConfig,
    var activity : FragmentActivity) :
    RecyclerView.ViewHolder(itemView) {


    /**
     * Animates the alpha of the whole activity window from its current value to endAlpha.
     * Brightening takes 600 ms and dimming takes 300 ms. For example, going from 1 to 0.4 takes
     * 300 ms, and going from 0.4 back to 1 takes 600 ms.
     */
    private fun changeWndBgAlpha(endAlpha: Float) {
        val lp = activity.window.attributes
        var startAlpha = lp.alpha
        var duration: Int = if (endAlpha > startAlpha) 600 else 300
        val valueAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha)
        valueAnimator.addUpdateListener { animation ->
            lp.alpha = animation.animatedValue as Float
            // The same LayoutParams object is written back on every frame, because changes to the
            // attributes only reach the window when they are assigned.
            activity.window.attributes = lp
        }
        valueAnimator.duration = duration.toLong()
        valueAnimator.start()
    }

    /**
     * Delivers a single value and then unregisters itself, so repeated taps on images do not pile
     * extra observers on the shared LiveData. A value the LiveData already holds when observing
     * starts counts as that single delivery.
     */
    private fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                removeObserver(this)
            }
        })
    }

    companion object {
        /**
         * One instance is shared by every holder. clickOnImage replaces its result LiveData before
         * each request.
         */
        var photoGridViewModel: PhotoGridViewModel = PhotoGridViewModel()
        val mediaattachmentUrl = HashMap<Int, String>()
    }
    private val viewlayout : ConstraintLayout = itemView.findViewById(R.id.viewlayout)
    private val liketext : TextView = itemView.findViewById(R.id.liketext)
    private val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
    private val avatarImageView: ImageView = itemView.findViewById(R.id.avatarImageView)

    var contentTextView: TextView = itemView.findViewById(R.id.contentTextView)

    //like button & text
    private val like: SparkButton = itemView.findViewById(R.id.pouce)
    /**
     * The parent footer has three reaction buttons: jaime sends type 1, pouce2 sends type 2 and
     * sourire sends type 3.
     */
    private val jaime: SparkButton = itemView.findViewById(R.id.jaime)
    private val pouce2: SparkButton = itemView.findViewById(R.id.pouce2)
    private val sourire: SparkButton = itemView.findViewById(R.id.sourire)
    private val tvViewCount: TextView = itemView.findViewById(R.id.tv_view_count)
    private val tvShareTo: TextView = itemView.findViewById(R.id.tv_share_to)
    private val likecount: TextView = itemView.findViewById(R.id.likecount)

    var downloadic : ImageView = itemView.findViewById(R.id.downloadic)

    //bottom reactions
    private val thirdLikeType = itemView.findViewById<ImageView>(R.id.pouceicon)
    /**
     * These three summary icons in the pro footer are shown or hidden by handeLikeIcons according
     * to which reaction types the post has.
     */
    private val secondLikeType = itemView.findViewById<ImageView>(R.id.coeuricon)
    private val firstLikeType = itemView.findViewById<ImageView>(R.id.sourireicon)
    private val reactlayout =itemView.findViewById<RelativeLayout>(R.id.reactlayout)
    /**
     * handleBottom shows either parentFooter or proFooter, never both, depending on the current
     * user's profile.
     */
    private val parentFooter = itemView.findViewById<ConstraintLayout>(R.id.parent)
    private val proFooter = itemView.findViewById<ConstraintLayout>(R.id.pro)
    private val menuButton: ImageView = itemView.findViewById(R.id.menuButton)
    /**
     * react is the single reaction button of the pro footer. Touches on it are handled by the
     * ReactionPopup.
     */
    private val react: SparkButton = itemView.findViewById(R.id.react)

    /**
     * The popup is rebuilt on every bind by handleAddLikeForPro, so it always refers to the post
     * currently bound.
     */
    private var popup : ReactionPopup? = null
    /**
     * Turns the attachments into NewsImage entries of prefix_url plus filename. With fewer than 4
     * images it opens the in-place viewer, and with 4 or more it opens PhotosGridActivity. Null or
     * empty attachments do nothing. For example, 3 images open the viewer and 4 images open the
     * grid.
     */
    fun clickOnImage(attachments: List<Attachment>?, position: Int?, transition : View?,album :  Boolean,titre : String = "titre") {
        val images = ArrayList<NewsImage>()
        attachments?.let {
            it.forEach { medias ->
                if (medias.attached.isNullOrEmpty()) {
                    // The flag is true when the attachment's attached value is null or empty, and
                    // false otherwise.
                    images.add(NewsImage(medias.id, medias.prefix_url + medias.filename, true))
                }else
                    images.add(NewsImage(medias.id, medias.prefix_url + medias.filename, false))
            }
        }



        if (images.isNotEmpty()) {
            // Sets the feed fragment's shared noreload flag before either screen opens.
            NewsFeedFragment.noreload = true
            if(images.size < 4) {
                // A fresh LiveData ensures that observeOnce cannot receive a result left over from
                // a previous post.
                photoGridViewModel.imagesUrlsResult = MutableLiveData()
                photoGridViewModel.handleViewer(images)
                // The URLs arrive asynchronously. A null or empty result shows nothing, and a null
                // position opens the viewer at index 0.
                photoGridViewModel.imagesUrlsResult.observeOnce(activity) {
                    if (it != null && it.isNotEmpty()) {
                        val images = ArrayList<String>()
                        images.addAll(it)

                        ImageViewerGesture.showImage(
                            images, position ?: 0, null, activity as Activity?, null

                        )
                    }
                }
            }else {
                 val intent=Intent(itemView.context, PhotosGridActivity::class.java)
                // The grid screen receives its images through the "photogrid" preference key, not
                // through the intent. apply updates the in-memory preferences at once and writes
                // to disk later.
                val editor = PreferenceManager.getDefaultSharedPreferences(itemView.context).edit()
                editor.putString("photogrid", Gson().toJson(images))
                editor.apply()
                // The shared-element transition, together with the title and date extras, is used
                // only when a transition view is given and album is true. The !! throws if that
                // view has no transition name.
                if(transition!=null && album) {
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        transition,
                        ViewCompat.getTransitionName(transition)!!
                    )
                    intent.putExtra("title", titre)
                    intent.putExtra("dateFormatted", timeTextView.text)

                    activity.startActivity(intent, options.toBundle())
                } else  activity.startActivity(intent)
            }

        }
    }

    /**
     * When newsObject or its reference is null, the header, content and menu are left untouched
     * and keep whatever an earlier bind showed. The reaction popup is still attached for
     * non-guardian, non-child users; handleAddLikeForPro itself ignores a null post. The footer is
     * built last.
     */
    fun handleShareParts(newsObject: NewsObject?,current: User,users : HashMap<Int,NewsUser>,
                         schools : HashMap<Int,NewsSchool>,
                         sections : HashMap<Int,NewsSection>) {

        newsObject?.reference?.let {
            handleHeader(it, users,current)

            // Newlines become <br /> because HTML collapses raw line breaks. For example, "a\nb"
            // is rendered as two lines.
            if (!it.content.isNullOrEmpty()) {
                contentTextView.visibility = View.VISIBLE
                // The separator flag exists only from API 24, so older devices use the
                // single-argument overload.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                    contentTextView.text =
                        Html.fromHtml(it.content?.replace("\n", "<br />"), Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING)
                else
                    contentTextView.text = Html.fromHtml(it.content?.replace("\n", "<br />"))
            } else {
                // Empty content hides the text view. Non-empty content sets it back to VISIBLE.
                contentTextView.visibility = View.GONE
            }
    
            // The author is looked up by the reference's owner_id and may be null. Menu entries
            // that name the author then read "null null".
            handleRightsEdition(newsObject,users[newsObject.reference?.owner_id])
        }
        
        if (Global.getInstance().userManager.currentAccount.user.profile != Role.GUARDIAN &&
            Global.getInstance().userManager.currentAccount.user.profile != Role.CHILD) {
            handleAddLikeForPro(newsObject)
        }
       
        newsObject?.let {
            handleBottom(
                newsObject,
                newsObject.referenceType,
                users,
                schools,
                sections
            )
        }
        
    }
    
    /**
     * On confirmation, the post is reported by mail through messageUsReportPost. Cancel does
     * nothing.
     */
    private fun reportPostDialog(view : View,id: Int) {
        AlertDialog.Builder(view.context)
            .setTitle(R.string.confirm)
            .setMessage(R.string.report_post_confirm)
            .setPositiveButton(R.string.yes) { _, _ ->
                messageUsReportPost(id)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->

            }
            .show()
    }

    /**
     * On confirmation, the post id is stored locally as hidden and a toast is shown. Nothing is
     * sent to the server here.
     */
    private fun hidePostDialog(view: View, id: Int) {
        AlertDialog.Builder(view.context)
            .setTitle(R.string.confirm)
            .setMessage(R.string.hide_text)
            .setPositiveButton(R.string.yes) { _, _ ->
                hidePost(id, view.context)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->

            }
            .show()
    }

    /**
     * The confirmation text shows the author's full name. When newsUser is null, the report goes
     * out with user id 0.
     */
    private fun reportUserDialog(view : View,newsUser: NewsUser?) {
        val message = view.resources.getString(R.string.report_user_confirm,
            "${newsUser?.firstname} ${newsUser?.lastname}")
        AlertDialog.Builder(view.context)
            .setTitle(R.string.confirm)
            .setMessage(message)
            .setPositiveButton(R.string.yes) { _, _ ->
                messageUsReportUser(newsUser?.id ?: 0)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->

            }
            .show()
    }

    /**
     * The block is stored only when newsUser has an id. Otherwise, confirming does nothing.
     */
    private fun blockUserDialog(view: View, id: Int, newsUser: NewsUser?) {
        val message = view.resources.getString(R.string.block_user_confirm,
            "${newsUser?.firstname} ${newsUser?.lastname}")
        AlertDialog.Builder(view.context)
            .setTitle(R.string.confirm)
            .setMessage(message)
            .setPositiveButton(R.string.yes) { _, _ ->
                newsUser?.id?.let {
                    blockUser(it, view.context)
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ ->

            }
            .show()
    }

    /**
     * The stored set is copied into a new LinkedHashSet before adding, because Android does not
     * allow the set returned by getStringSet to be modified. Ids are stored as strings, so hiding
     * the same post twice leaves a single entry.
     */
    private fun hidePost(postId: Int, context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        val list = prefs.getStringSet("postsBlocked", LinkedHashSet())
        Log.e("PostsBLOCKED", list.toString())
        val newList: MutableSet<String> = LinkedHashSet()
        if (list != null)
            newList.addAll(list)
        newList.add(postId.toString())

        editor.putStringSet("postsBlocked", newList)
        editor.apply()
        Toast.makeText(context, context.getString(R.string.hide_post_confirm_toast), Toast.LENGTH_LONG).show()
    }

    /**
     * Works like hidePost, but on the "usersBlocked" key, and shows the block confirmation toast.
     */
    private fun blockUser(userId: Int, context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        val list = prefs.getStringSet("usersBlocked", LinkedHashSet())
        Log.e("UsersBLOCKED", list.toString())
        val newList: MutableSet<String> = LinkedHashSet()
        if (list != null)
            newList.addAll(list)
        newList.add(userId.toString())

        editor.putStringSet("usersBlocked", newList)
        editor.apply()
        Toast.makeText(context, context.getString(R.string.block_user_confirm_toast), Toast.LENGTH_LONG).show()
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI restricts the chooser to email apps. The body carries
     * the post id inside a fixed template, and the subject and chooser title are fixed French
     * strings.
     */
    open fun messageUsReportPost(newsId: Int) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("signalement@app.example"))
        intent.putExtra(Intent.EXTRA_CC, arrayOf(""))
        intent.putExtra(Intent.EXTRA_TEXT, """
     -------------------------
     Platform : ANDROID
     Application : demoapp
     Version : 4.3.8
     ******* News ID : $newsId   ******
     -------------------------
     """.trimIndent())
        intent.putExtra(Intent.EXTRA_SUBJECT, "Signaler une publication")
        activity.startActivity(Intent.createChooser(intent, "Signaler une publication"))
    }

    /**
     * Same mail template as messageUsReportPost, but the body carries the reported user's id and
     * the subject differs.
     */
    open fun messageUsReportUser(userId: Int) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("signalement@app.example"))
        intent.putExtra(Intent.EXTRA_CC, arrayOf(""))
        intent.putExtra(Intent.EXTRA_TEXT, """
     -------------------------
     Platform : ANDROID
     Application : demoapp
     Version : 4.3.8
     ******* User ID : $userId   ******
     -------------------------
     """.trimIndent())
        intent.putExtra(Intent.EXTRA_SUBJECT, "Signaler un utilisateur")
        activity.startActivity(Intent.createChooser(intent, "Signaler un utilisateur"))
    }


    /**
     * Refreshes the three parent buttons from the post's reactions without animation, then binds
     * each button to its reaction type (1, 2 or 3).
     */
    private fun handleLikeForParent(newsObject: NewsObject?) {
        newsObject?.let {
            initIcons(it, false)
            jaime.setOnClickListener {
                makeLike(newsObject, 1, it, newsObject.id)
            }
            pouce2.setOnClickListener {
                makeLike(newsObject, 2, it, newsObject.id)
            }
            sourire.setOnClickListener {
                makeLike(newsObject, 3, it, newsObject.id)
            }
        }
    }

    /**
     * First removes the current user from all three reaction sets, so a user never holds more than
     * one reaction. A checked button means the user is removing their reaction. Example: a user
     * with no reaction taps pouce2, which is unchecked, so it becomes checked, the user is added
     * to TYPE2, only pouce2 stays visible and animates, and makeLike is sent with type 2.
     */
    private fun makeLike(newsObject: NewsObject, pos: Int, view: View, id: Int) {
        val button = view as SparkButton
        // The user id is a String converted with toInt, so a non-numeric id throws a
        // NumberFormatException.
        val currentUserId = Global.getInstance().userManager.currentAccount.user.id
        newsObject.reactions.reactionKeyTypeValueUserId.TYPE1.remove(currentUserId.toInt())
        newsObject.reactions.reactionKeyTypeValueUserId.TYPE2.remove(currentUserId.toInt())
        newsObject.reactions.reactionKeyTypeValueUserId.TYPE3.remove(currentUserId.toInt())

        if (button.isChecked) {
            liketext.visibility = View.INVISIBLE
            initIcons(newsObject, true)
            button.isChecked = false
            // The adapter position is passed on so the view model can tell which row to refresh.
            newsFeedViewModel.removeLike(newsObject.id, adapterPosition)
        } else {
            button.isChecked = true
            when (pos) {
                1 -> {
                    newsObject.reactions.reactionKeyTypeValueUserId.TYPE1.add(currentUserId.toInt())
                }
                2 -> {
                    newsObject.reactions.reactionKeyTypeValueUserId.TYPE2.add(currentUserId.toInt())
                }
                3 -> {
                    newsObject.reactions.reactionKeyTypeValueUserId.TYPE3.add(currentUserId.toInt())
                }
            }
            initIcons(newsObject, true)
            newsFeedViewModel.makeLike(id, pos, adapterPosition)
        }
    }

    /**
     * Sets the look of react from the set that holds the current user, checking TYPE1, then TYPE2,
     * then TYPE3. It then builds a popup whose choices 0, 1 and 2 map to types 1, 2 and 3. The
     * three flags are captured by the lambda, so they carry over between popup uses within one
     * bind.
     */
    private fun handleAddLikeForPro(newsObject: NewsObject?) {
        if(newsObject != null && newsObject.reactions != null && newsObject.reactions.reactionKeyTypeValueUserId != null)   {
            val reactions = newsObject.reactions.reactionKeyTypeValueUserId
            val currentUserId = Global.getInstance().userManager.currentAccount.user.id
            var isLoved  = false
            var isPouce  = false
            var isLaugh  = false

            // If the user appears in more than one set, the earliest type wins.
            if (reactions.let { it.TYPE1.contains(currentUserId.toInt()) }) {
                react.setColors(R.color.coeur2, R.color.coeur1)
                react.setActiveImage(R.drawable.jaime)
                react.setInactiveImage(R.drawable.jaime2)
                isLoved = true
                react.isChecked = true
            }
            else if (reactions.let { it.TYPE2.contains(currentUserId.toInt()) }) {
                react.setColors(R.color.blue, R.color.coeur1)
                react.setActiveImage(R.drawable.pouce)
                react.setInactiveImage(R.drawable.pouce22)
                isPouce = true
                react.isChecked = true
            } else if (reactions.let { it.TYPE3.contains(currentUserId.toInt()) }) {
                react.setColors(R.color.coeur1, R.color.coeur2)
                react.setActiveImage(R.drawable.rire233)
                react.setInactiveImage(R.drawable.rire23)
                isLaugh = true
                react.isChecked = true
            }
            else {
                // With no reaction, the button shows the heart images, unchecked.
                react.setColors(R.color.coeur2, R.color.coeur1)
                react.setActiveImage(R.drawable.jaime)
                react.setInactiveImage(R.drawable.jaime2)
                react.isChecked = false
            }


           popup =  ReactionPopup(react.context, config) {
                // A new MediaPlayer is created on each selection. The sound plays for both adding
                // and removing a reaction.
                val soundPlayer = MediaPlayer.create(react.context, R.raw.heart_soud)
                when (it) {

                    0 -> {
                        soundPlayer.start()
                        react.setColors(R.color.coeur2, R.color.coeur1)
                        react.setActiveImage(R.drawable.jaime)
                        react.setInactiveImage(R.drawable.jaime2)
                        react.playAnimation()
                        // Choosing the same reaction again while the button is checked removes it.
                        // Any other choice replaces the user's reaction with this one.
                        if (isLoved && react.isChecked == true) {
                            newsObject.reactions.reactionKeyTypeValueUserId.TYPE1.remove(currentUserId.toInt())
                            newsFeedViewModel.removeLike(newsObject.id, adapterPosition)
                            react.isChecked = false
                            isLoved = false
                        }
                        else {
                            react.isChecked = true
                            isLoved = true
                            isPouce = false
                            isLaugh = false
                            // setReactions clears every set and then adds type 1, so this branch
                            // ends in the same state as the branches that add first.
                            setReactions(newsObject, currentUserId, 1)
                            newsFeedViewModel.makeLike(newsObject.id, 1, adapterPosition)
                        }

                    }
                    1 -> {
                        soundPlayer.start()
                        react.setColors(R.color.blue, R.color.coeur1)
                        react.setActiveImage(R.drawable.pouce)
                        react.setInactiveImage(R.drawable.pouce22)
                        react.playAnimation()

                        if (isPouce && react.isChecked == true) {
                            react.isChecked = false
                            newsObject.reactions.reactionKeyTypeValueUserId.TYPE2.remove(currentUserId.toInt())
                            isPouce = false
                            newsFeedViewModel.removeLike(newsObject.id, adapterPosition)
                        } else {
                            react.isChecked = true
                            newsObject.reactions.reactionKeyTypeValueUserId.TYPE2.add(currentUserId.toInt())
                            setReactions(newsObject, currentUserId, 2)
                            isPouce = true
                            isLoved = false
                            isLaugh = false
                            newsFeedViewModel.makeLike(newsObject.id, 2, adapterPosition)
                        }
                    }
                    2 -> {
                        soundPlayer.start()
                        react.setColors(R.color.coeur1, R.color.coeur2)
                        react.setActiveImage(R.drawable.rire233)
                        react.setInactiveImage(R.drawable.rire23)
                        react.playAnimation()

                        if (isLaugh && react.isChecked == true) {
                            newsObject.reactions.reactionKeyTypeValueUserId.TYPE3.remove(currentUserId.toInt())
                            isLaugh = false
                            react.isChecked = false
                            newsFeedViewModel.removeLike(newsObject.id, adapterPosition)
                        } else {
                            isLaugh = true
                            isLoved = false
                            isPouce = false
                            newsObject.reactions.reactionKeyTypeValueUserId.TYPE3.add(currentUserId.toInt())
                            setReactions(newsObject, currentUserId, 3)
                            react.isChecked = true
                            newsFeedViewModel.makeLike(newsObject.id, 3, adapterPosition)
                        }

                    }
                }
                true
            }
            // The popup reads the button's touch events and reports the selected reaction index to
            // the callback above.
            react.setOnTouchListener(popup)
        }
    }


    /**
     * Leaves the user in exactly the set for type i. A value of i outside 1 to 3 leaves the user
     * with no reaction.
     */
    private fun setReactions(newsObject: NewsObject, currentUserId: String, i: Int) {
        newsObject.reactions.reactionKeyTypeValueUserId.TYPE1.remove(currentUserId.toInt())
        newsObject.reactions.reactionKeyTypeValueUserId.TYPE2.remove(currentUserId.toInt())
        newsObject.reactions.reactionKeyTypeValueUserId.TYPE3.remove(currentUserId.toInt())
        when (i) {
            1 -> {
                newsObject.reactions.reactionKeyTypeValueUserId.TYPE1.add(currentUserId.toInt())
            }
            2 -> {
                newsObject.reactions.reactionKeyTypeValueUserId.TYPE2.add(currentUserId.toInt())
            }
            3 -> {
                newsObject.reactions.reactionKeyTypeValueUserId.TYPE3.add(currentUserId.toInt())
            }
        }
    }

    private fun handleBottom(
        newsObject: NewsObject?,
        referenceType: ReferenceType?,
        users: HashMap<Int, NewsUser>,
        schools: HashMap<Int, NewsSchool>,
        sections: HashMap<Int, NewsSection>
    ) {
         // Nothing is done when the post has no reference or there is no current user, so both
         // footers keep their earlier state.
         newsObject?.let {newsObject->
             if(newsObject.reference != null) {
                 Global.getInstance().userManager.currentAccount.user?.let {
                     if (it.profile != Role.GUARDIAN && it.profile != Role.CHILD) {
                         // Staff profiles, meaning anything other than GUARDIAN or CHILD, get the
                         // pro footer with share targets, view count and reaction summary.
                         parentFooter.visibility = View.GONE
                         proFooter.visibility = View.VISIBLE
                         val sharingShareTo = ParseSharingString.parseSharing(
                             sharings = newsObject.sharings,
                             users = users,
                             schools = schools,
                             sections = sections,
                             ownerId = newsObject.reference?.owner_id
                         )
                         // An empty sharing description is shown as the localized "all" string.
                         if (sharingShareTo.isEmpty()) {
                             tvShareTo.text = tvShareTo.context.resources.getString(R.string.all)
                         } else {
                             tvShareTo.text = sharingShareTo
                         }
                         var viewCount = 0
                         // When views or userIds is null, the count text and its click listener
                         // are not set on this bind.
                         if(newsObject.views!= null && newsObject.views?.userIds != null) {
                             if (newsObject.views?.userIds?.size!! > 0)
                                 viewCount = newsObject.views?.userIds!!.size
                             // The format fills in the number of viewer ids. For example, 3 ids
                             // give the view_count text with 3.
                             val tvCount = String.format(tvViewCount.context.getText(R.string.view_count).toString(), viewCount)
                             tvViewCount.text = tvCount

                             viewlayout.setOnClickListener {
                                 // The viewer list opens only while the row is still in the
                                 // adapter and at least one view exists.
                                 if (adapterPosition != RecyclerView.NO_POSITION && viewCount > 0) {
                                     if (it != null) {
                                         ViewerPopup.showViewerList(it.context, newsObject.views!!, users, false)
                                     }
                                 }
                             }
                         }

                         handleBottomLikePro(referenceType, newsObject, users)
                     } else {
                         proFooter.visibility = View.GONE
                         // Guardians and children see no footer at all on polls.
                         if (referenceType == ReferenceType.POLL) {
                             parentFooter.visibility = View.GONE
                         } else {
                             parentFooter.visibility = View.VISIBLE
                             handleLikeForParent(newsObject)
                         }
                     }
                 }
             }

         }

    }


    private fun handleBottomLikePro(
        referenceType: ReferenceType?,
        newsObject: NewsObject,
        users: HashMap<Int, NewsUser>
    ) {

        // Polls show no reaction button and no summary. Any other post shows the total count of
        // all three types. For example, sizes 2, 1 and 0 show "3" and the summary, while a total
        // of 0 hides it.
        if (referenceType == ReferenceType.POLL) {
            react.visibility = View.GONE
            reactlayout.visibility = View.GONE
        } else {
            react.visibility = View.VISIBLE
            val reactions = newsObject.reactions.reactionKeyTypeValueUserId
            val count = reactions.TYPE1.size + reactions.TYPE2.size + reactions.TYPE3.size
            if (count > 0) {
                likecount.text = count.toString()
                reactlayout.visibility = View.VISIBLE
                handeLikeIcons(newsObject)
                reactlayout.setOnClickListener {
                    // The list is built from the reactions alone, so an empty Views and an empty
                    // user map are passed, with the flag set to true.
                    ViewerPopup.showViewerList(it.context, Views(), HashMap<Int, NewsUser>(), true, ViewerPopup.createReactions(reactions, users))
                }
            } else {
                reactlayout.visibility = View.GONE
            }
        }
    }

    /**
     * Starts with all three icons hidden. Local flags record which types are present: TYPE1 sets
     * pouce, TYPE2 sets coeur and TYPE3 sets sourire. Later blocks override earlier ones. The
     * second and third icons keep whatever image the layout gives them.
     */
    private fun handeLikeIcons(newsObject: NewsObject) {
        firstLikeType.visibility = View.GONE
        secondLikeType.visibility = View.GONE
        thirdLikeType.visibility = View.GONE
        if(newsObject.reactions != null && newsObject.reactions.reactionKeyTypeValueUserId != null) {
            var pouce = false
            var coeur = false
            var sourire = false
            newsObject.reactions.reactionKeyTypeValueUserId.let {
                if (it.TYPE1.size > 0) pouce = true
                if (it.TYPE2.size > 0) coeur = true
                if (it.TYPE3.size > 0) sourire = true
            }

            // With exactly one type present, only the first icon shows: jaime for TYPE1, pouce for
            // TYPE2 and rire233 for TYPE3.
            if ((pouce && !coeur && !sourire) || (coeur && !pouce && !sourire) || (sourire && !pouce && !coeur)) {
                firstLikeType.visibility = View.VISIBLE
                if (pouce) firstLikeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        firstLikeType.context,
                        R.drawable.jaime
                    )
                )
                if (coeur) firstLikeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        firstLikeType.context,
                        R.drawable.pouce
                    )
                )
                if (sourire) firstLikeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        firstLikeType.context,
                        R.drawable.rire233
                    )
                )
            }


            // Traced pairs: TYPE1 with TYPE3 shows rire233 plus the second icon, TYPE2 with TYPE3
            // shows rire233 plus the third, and TYPE1 with TYPE2 shows jaime plus the third.
            if (sourire && pouce) {
                firstLikeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        firstLikeType.context,
                        R.drawable.rire233
                    )
                )
                firstLikeType.visibility = View.VISIBLE
                secondLikeType.visibility = View.VISIBLE
            }

            if (sourire && coeur) {
                firstLikeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        firstLikeType.context,
                        R.drawable.rire233
                    )
                )
                firstLikeType.visibility = View.VISIBLE
                thirdLikeType.visibility = View.VISIBLE
            }

            if (pouce && coeur) {
                firstLikeType.visibility = View.VISIBLE
                firstLikeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        firstLikeType.context,
                        R.drawable.jaime
                    )
                )
                thirdLikeType.visibility = View.VISIBLE
            }

            // When all three types are present, the earlier pair blocks have already run. This
            // block sets rire233 as the first icon and shows all three.
            if (pouce && coeur && sourire) {
                firstLikeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        firstLikeType.context,
                        R.drawable.rire233
                    )
                )
                firstLikeType.visibility = View.VISIBLE
                secondLikeType.visibility = View.VISIBLE
                thirdLikeType.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Returns early when there is no current user or no reference, leaving the menu button as it
     * was. For a DAILY_TRANSMISSION post the button is hidden, but the click listener is still
     * attached.
     */
    private fun handleRightsEdition(newsObject: NewsObject?,newsUser: NewsUser?) {
        val user = Global.getInstance().userManager.currentAccount.user
        val ref = newsObject?.reference
        if (user == null || ref == null)
            return
        if(newsObject!!.referenceType == ReferenceType.DAILY_TRANSMISSION)
            menuButton.visibility = View.GONE
        else
            menuButton.visibility = View.VISIBLE
        // Context.getColor(int) exists only from API 23, so the tint is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            menuButton.setColorFilter(menuButton.context.getColor(R.color.primary))
        }
        menuButton.setOnClickListener {
            // The position is read at click time, so a row that has left the adapter opens no
            // menu.
            if(adapterPosition != RecyclerView.NO_POSITION) {
                showPopupMenu(it, newsObject, adapterPosition,newsUser)
            }
        }
    }

    /**
     * Uses the platform AlertDialog. Deletion happens only after the positive button is pressed,
     * and it passes the reference id, the row position and the reference type.
     */
    private fun deleteNews(context: Context, adapterPosition: Int, id: Int, referenceType: ReferenceType?) {
        val alertDialogBuilder = android.app.AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(R.string.confirm)
            .setMessage(R.string.sure_to_delete_news)
            .setPositiveButton(R.string.delete) { _, _ ->
                newsFeedViewModel.deletePost(id, adapterPosition,referenceType)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Owners of the post lose the report, hide and block entries. For other viewers, edit and
     * delete depend on the author's role. A null newsObject means the popup is never shown.
     */
    private fun showPopupMenu(
        v: View?,
        newsObject: NewsObject?,
        adapterPosition: Int,
        newsUser: NewsUser?
    ) {
        val popupView: View =
            LayoutInflater.from(v?.context).inflate(R.layout.ppw_edit_newsfeed, null)
        val popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Being focusable and touchable outside lets a tap outside the popup or the back key close
        // it, and the dismiss listener then restores the window.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        val modify = popupView.findViewById<TextView>(R.id.modifyTextView)
        val delete = popupView.findViewById<TextView>(R.id.deleteTextView)
        val reportPost = popupView.findViewById<TextView>(R.id.reportPostTextView)
        val hidePost = popupView.findViewById<TextView>(R.id.hidePostTextView)
        val reportUser = popupView.findViewById<TextView>(R.id.reportUserTextView)
        val blockUser = popupView.findViewById<TextView>(R.id.blockUserTextView)
        val dividerDelete = popupView.findViewById<View>(R.id.dividerDelete)
        val dividerReportPost = popupView.findViewById<View>(R.id.dividerReportPost)
        val dividerHidePost = popupView.findViewById<View>(R.id.dividerHidePost)
        val dividerReportUser = popupView.findViewById<View>(R.id.dividerReportUser)
        val dividerBlockUser = popupView.findViewById<View>(R.id.dividerBlockUser)
        newsObject?.let {
            dividerDelete.visibility = View.VISIBLE
            dividerReportPost.visibility = View.VISIBLE
            dividerHidePost.visibility = View.VISIBLE
            dividerReportUser.visibility = View.VISIBLE
            dividerBlockUser.visibility = View.VISIBLE
            reportUser.text = reportUser.resources.getString(R.string.report_user, "${newsUser?.firstname} ${newsUser?.lastname}")
            blockUser.text = blockUser.resources.getString(R.string.block_user, "${newsUser?.firstname} ${newsUser?.lastname}")
            // A poll that already has any optionOwnerIds cannot be edited.
            if (it.referenceType == ReferenceType.POLL) {
                it.poll?.let { poll ->
                    if (poll.optionOwnerIds.isNotEmpty()) {
                        dividerDelete.visibility = View.GONE
                        modify.visibility = View.GONE
                    }
                }
            }



            val currentUser = Global.getInstance().userManager.currentAccount.user
            val reference = newsObject.reference
//check if is his news if it is, disable report post, hide post, report user, block user
            if (reference?.owner_id.toString() == currentUser.id.toString()) {
                reportPost.visibility = View.GONE
                hidePost.visibility = View.GONE
                reportUser.visibility = View.GONE
                blockUser.visibility = View.GONE
                dividerReportPost.visibility = View.GONE
                dividerHidePost.visibility = View.GONE
                dividerReportUser.visibility = View.GONE
                dividerBlockUser.visibility = View.GONE
            } else {
// depending on the author's role, disable edit and delete if the user is not authorized
                when (newsUser?.role) {
                    Role.SPONSOR -> { modify.visibility = View.GONE
                        dividerDelete.visibility = View.GONE
                        delete.visibility = View.GONE
                        dividerReportPost.visibility = View.GONE
                         }
                    Role.COORDINATOR -> { modify.visibility = View.GONE
                        dividerDelete.visibility = View.GONE
                        delete.visibility = View.GONE
                        dividerReportPost.visibility = View.GONE

                         }
                    Role.DIRECTOR -> { if (currentUser.profile != Role.COORDINATOR) {
                            modify.visibility = View.GONE
                            dividerDelete.visibility = View.GONE
                            delete.visibility = View.GONE
                            dividerReportPost.visibility = View.GONE
                        } }
                    Role.TEACHER -> { if (currentUser.profile != Role.DIRECTOR &&
                        currentUser.profile != Role.COORDINATOR) {
                        modify.visibility = View.GONE
                        dividerDelete.visibility = View.GONE
                        delete.visibility = View.GONE
                        dividerReportPost.visibility = View.GONE
                    } }
                    else -> { modify.visibility = View.GONE
                        dividerDelete.visibility = View.GONE
                        delete.visibility = View.GONE
                        dividerReportPost.visibility = View.GONE
                    }

                }
            }

            // The whole post goes to NewPostActivity as JSON under the "newsObject" preference
            // key, not as an intent extra.
            modify.setOnClickListener {
                val intent = Intent(it.context, NewPostActivity::class.java)
                val prefs = PreferenceManager.getDefaultSharedPreferences(it.context)
                val editor = prefs.edit()
                editor.putString("newsObject", Gson().toJson(newsObject))
                editor.apply()
                popupWindow.dismiss()
                activity.startActivity(intent)
            }
            delete.setOnClickListener {
                // Delete uses the reference id, while report and hide use newsObject.id. The !!
                // throws if the reference is null.
                deleteNews(delete.context, adapterPosition, newsObject.reference!!.id, newsObject.referenceType)
                popupWindow.dismiss()
            }
            reportPost.setOnClickListener {
                popupWindow.dismiss()
                // The dialogs use menuButton's context, because the popup is dismissed before they
                // appear.
                reportPostDialog(menuButton, newsObject.id)
            }
            hidePost.setOnClickListener {
                popupWindow.dismiss()
                hidePostDialog(menuButton, newsObject.id)
            }
            reportUser.setOnClickListener {
                popupWindow.dismiss()
                reportUserDialog(menuButton, newsUser)
            }
            blockUser.setOnClickListener {
                popupWindow.dismiss()
                blockUserDialog(menuButton, newsObject.id, newsUser)
            }
            popupWindow.showAsDropDown(v)
            // The window dims to 0.4 while the menu is open and goes back to 1 on dismiss.
            changeWndBgAlpha(0.4f)
            popupWindow.setOnDismissListener { changeWndBgAlpha(1f) }
        }
    }

    /**
     * A date that fails to parse hides the time but keeps its space. A known author gets their
     * avatar and name. Without an author in the map, the header shows the current user's selected
     * child and a full weekday date format, which replaces the first date text. Errors in the name
     * and avatar steps are swallowed and leave the previous values.
     */
    private fun handleHeader(ref: Reference, users: HashMap<Int, NewsUser>,currentUser : User) {
        try {
            timeTextView.visibility = View.VISIBLE
            val date = DateFormats.parseNewsFeedDate(ref.created_at)
            timeTextView.text = DateFormats.format24H(date,true,timeTextView.resources.configuration.locale)
        } catch (e: ParseException) {
            timeTextView.visibility = View.INVISIBLE
        }
        val user = users[ref.owner_id]
        if (user != null) {
            val avatarId = user.mediaAttachmentAvatarId
            val userId = user.id
            val firstName = user.firstname.toString()
            val lastName = user.lastname.toString()
            // The !! throws if the context or its resources are null.
            val colorArray = itemView.context?.resources?.obtainTypedArray(R.array.colorsArray)!!
            loadAvatar(avatarImageView, avatarId,userId,firstName,lastName,colorArray)
            try {
                nameTextView.text = "${user.firstname} ${user.lastname}"
            } catch (e: Throwable) {
            }

        } else {
            try {
                // A missing child, or a currentChildPos outside the list, is caught, and the old
                // name and avatar stay.
                nameTextView.text = nameTextView.context.getString(R.string.daily_childTitle,currentUser.children[currentUser.currentChildPos].firstname)
            
                Picasso.get().load(AvatarHelper.getAvatarMap()[currentUser.children[currentUser.currentChildPos].id.toInt()])
                    .fit().centerCrop().transform(RoundedPicasso()).placeholder(R.drawable.avatar_default_rounded)
                    .into(avatarImageView)
            
            } catch (e: Throwable) {
            }
            try {
                timeTextView.visibility = View.VISIBLE
                val date = DateFormats.parseNewsFeedDate(ref.created_at)
                timeTextView.text = SimpleDateFormat("EEEE dd MMMM yyyy",avatarImageView.context.resources.configuration.locale).format(date)
            } catch (e: ParseException) {
                timeTextView.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * Resets the three parent buttons to visible and unchecked, and hides liketext. If the user
     * has reacted, only the matching button stays visible and checked, and liketext takes that
     * type's color. TYPE1 is checked first, then TYPE2, then TYPE3. With no reaction, all three
     * buttons remain visible.
     */
    private fun initIcons(
        newsObject: NewsObject, animation: Boolean
    ) {
        val reactions = newsObject.reactions.reactionKeyTypeValueUserId
        val currentUserId = Global.getInstance().userManager.currentAccount.user.id
        sourire.visibility = View.VISIBLE
        pouce2.visibility = View.VISIBLE
        jaime.visibility = View.VISIBLE
        pouce2.isChecked = false
        jaime.isChecked = false
        sourire.isChecked = false
        liketext.visibility = View.INVISIBLE
        if (reactions.TYPE1.contains(currentUserId.toInt())) {
            jaime.visibility = View.VISIBLE
            pouce2.visibility = View.GONE
            sourire.visibility = View.GONE
            liketext.visibility = View.VISIBLE
            liketext.setTextColor(liketext.context.resources.getColor(R.color.coeur1))
            // Animation is requested only after a tap, not on a plain bind, so scrolling does not
            // replay it.
            if (animation)
                jaime.playAnimation()
            jaime.isChecked = true
        } else if (reactions.TYPE2.contains(currentUserId.toInt())) {
            pouce2.visibility = View.VISIBLE
            jaime.visibility = View.GONE
            sourire.visibility = View.GONE
            liketext.visibility = View.VISIBLE
            liketext.setTextColor(liketext.context.resources.getColor(R.color.blue))
            if (animation)
                pouce2.playAnimation()
            pouce2.isChecked = true
        } else if (reactions.TYPE3.contains(currentUserId.toInt())) {
            sourire.visibility = View.VISIBLE
            jaime.visibility = View.GONE
            pouce2.visibility = View.GONE
            liketext.visibility = View.VISIBLE
            liketext.setTextColor(liketext.context.resources.getColor(R.color.yellow_perso))
            if (animation)
                sourire.playAnimation()
            sourire.isChecked = true
        }
    }

}
