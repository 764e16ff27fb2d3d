/*
 * Shows a news feed in a RecyclerView. Posts still being published take the first positions, and
 * the loaded news items follow them. getItemViewType picks a holder kind from each news item's
 * reference type, its first attachment and the current user's role, and onCreateViewHolder and
 * onBindViewHolder build and fill the matching holder. Binding near the end of the list asks the
 * view model for the next page, and addAll appends that page and merges its users, schools and
 * sections into the lookup maps. View-model observers refresh or remove rows by adapter position,
 * and that position always counts the offline posts first.
 */
package com.teltetia.ui.activity.newsfeed.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.github.pgreze.reactions.PopupGravity
import com.github.pgreze.reactions.ReactionsConfig
import com.github.pgreze.reactions.ReactionsConfigBuilder
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.service.PushNotificationsService
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.NewsFeedFragment
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.newsfeed.adapter.holder.AlbumHolder
import com.teltetia.ui.activity.newsfeed.adapter.holder.DefaultHolder
import com.teltetia.ui.activity.newsfeed.adapter.holder.DocumentViewHolder
import com.teltetia.ui.activity.newsfeed.adapter.holder.PostViewHolder
import com.teltetia.ui.activity.newsfeed.adapter.holder.ProgressHolder
import com.teltetia.ui.activity.newsfeed.adapter.holder.SondageParentHolder
import com.teltetia.ui.activity.newsfeed.adapter.holder.SondageProHolder
import com.teltetia.ui.activity.newsfeed.adapter.holder.TransmissionHolder
import com.teltetia.ui.activity.newsfeed.adapter.holder.VideoHolder
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.NewsSchool
import com.teltetia.ui.activity.newsfeed.model.NewsSection
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import com.teltetia.ui.activity.newsfeed.model.PostDtoToPublish
import com.teltetia.ui.activity.newsfeed.model.ReferenceType

/**
 * The context must also be a LifecycleOwner, because initObservers casts it to one; any other
 * context throws ClassCastException during construction.
 */
class NewsFeedAdapter(
    var context: Context,
    var activity: FragmentActivity,
    var fragment: Fragment,
    var newsFeedViewModel: NewsFeedViewModel,
    var loader: ProgressBar,

    var newsFeedObject: NewsFeed = NewsFeed()
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lookup maps keyed by id, filled from the initial feed and from every page given to addAll,
     * and handed to each holder's handleShareParts. A later entry with the same id replaces the
     * earlier one.
     */
    val users: HashMap<Int, NewsUser> = HashMap()
    val sections: HashMap<Int, NewsSection> = HashMap()
    val schools: HashMap<Int, NewsSchool> = HashMap()
    /**
     * Posts waiting to be published take adapter positions 0 until offlinePosts.size and are bound
     * with ProgressHolder, so every news index is the adapter position minus this size.
     */
    var offlinePosts: ArrayList<PostDtoToPublish> = ArrayList()
    /**
     * Type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; any code without its own branch falls to the post layout.
     */
    private val TYPE_POST: Int = 0
    private val TYPE_DOCUMENT: Int = 1
    private val TYPE_VIDEO: Int = 2
    private val TYPE_ALBUMS: Int = 3
    private val TYPE_PROGRESS: Int = 5
    private val TYPE_POLL_PARENT: Int = 6
    private val TYPE_POLL_PROFESSIONAL: Int = 7
    private val TYPE_TRANSMISSION: Int = 8

    /**
     * These values live in the companion, so every adapter instance shares the paging state, and
     * it outlives any single adapter.
     */
    companion object {
        var currentPage: Int = 0
        var noMore: Boolean = false
        var isloadingmore: Boolean = false
        /**
         * Rebuilt each time an adapter is constructed; reading it before the first construction
         * throws UninitializedPropertyAccessException.
         */
        lateinit var config: ReactionsConfig
    }

    init {
        // The !! means a starting feed whose users, schools or sections list is null fails
        // construction with a NullPointerException.
        newsFeedObject.users!!.forEach {
            users[it.id] = it
        }
        newsFeedObject.schools!!.forEach {
            schools[it.id] = it
        }
        newsFeedObject.sections!!.forEach {
            sections[it.id] = it
        }
        initObservers()
        Companion.config = ReactionsConfigBuilder(context)
            .withReactions(
                intArrayOf(
                    R.drawable.jaime,
                    R.drawable.pouce,
                    R.drawable.rire233
                )
            )
            .withPopupGravity(PopupGravity.PARENT_LEFT)
            .withVerticalMargin(10)
            .withPopupMargin(10)
            .withPopupColor(context.resources.getColor(R.color.ExpandableDevider))
            .build()

    }

    private fun initObservers() {
        // Each observer gets an adapter position, offline posts included, and acts only if that
        // position is below getItemCount.
        newsFeedViewModel.sendLike.observe(context as LifecycleOwner) {
            Log.e("NotifiedItem changed at", "$it Item changed")
            if (it >= 0 && it < offlinePosts.size + newsFeedObject.newsList?.size!!)
                notifyItemChanged(it)
        }

        newsFeedViewModel.removeLike.observe(context as LifecycleOwner) {
            Log.e("NotifiedItem changed at", "$it Item changed")
            if (it >= 0 && it < offlinePosts.size + newsFeedObject.newsList?.size!!)
                notifyItemChanged(it)
        }

        // The position here is only range-checked. A valid one shows a local thank-you
        // notification for the vote, and it does not refresh any row.
        newsFeedViewModel.updateVote.observe(context as LifecycleOwner) {
            if (it >= 0 && it < offlinePosts.size + newsFeedObject.newsList?.size!!) {
                val emoji: String = String(Character.toChars(0x1F603))
                val emoji2: String = String(Character.toChars(0x1F389))
                val fidelityPush = PushNotificationsService()
                fidelityPush.offlineNotification(
                    context,
                    context.resources.getString(R.string.poll),
                    emoji2 + " " + context.resources.getString(R.string.poll_thanks) + " " + emoji
                )
            }
            else
                Log.e("VoteErreur", "Vote Erreur")
        }

        // Only positions that map to news items are removed, and offline rows are ignored. For
        // example, with 3 offline posts, position 7 removes newsList[4]. The list is changed
        // before notifyItemRemoved so the adapter count already matches when RecyclerView asks for
        // it.
        newsFeedViewModel.postDeleted.observe(context as LifecycleOwner) {
            Log.e("NotifiedItem removed at", "$it Item removed")
            if (it >= offlinePosts.size && it < offlinePosts.size + newsFeedObject.newsList?.size!!) {
                newsFeedObject.newsList!!.removeAt(it - offlinePosts.size)
                notifyItemRemoved(it)
            }
        }
    }

    /**
     * Offline rows always get TYPE_PROGRESS. A news item gets TYPE_POST as a fallback when its
     * reference type is null, when it is a FOLDER with no attachments, when it is a POLL and the
     * user is neither guardian, child nor pro, or when its position lies past the list.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0) {
            if (position < offlinePosts.size)
                return TYPE_PROGRESS
            else {
                val pos = position - offlinePosts.size
                newsFeedObject.newsList?.let {
                    if (it.isNotEmpty() && pos < it.size) {
                        val newsObject = it[pos]
                        val user = Global.getInstance().userManager?.currentAccount?.user
                        if (newsObject.referenceType != null) {
                            if (newsObject.referenceType == ReferenceType.POST)
                                return TYPE_POST
                            // Only the first attachment decides: VIDEO gives the video layout, and
                            // any other type gives the document layout.
                            if (newsObject.referenceType == ReferenceType.FOLDER && !newsObject.attachments.isNullOrEmpty()) {
                                if ("VIDEO" == newsObject.attachments!![0].attachment_type)
                                    return TYPE_VIDEO
                                else
                                    return TYPE_DOCUMENT
                            }
                            if (newsObject.referenceType == ReferenceType.GALLERY)
                                return TYPE_ALBUMS
                            // The guardian and child check comes before isPro, so a user who
                            // matches both gets the parent poll layout.
                            if (newsObject.referenceType == ReferenceType.POLL && (user?.profile == Role.GUARDIAN || user?.profile == Role.CHILD))
                                return TYPE_POLL_PARENT
                            if ((newsObject.referenceType == ReferenceType.POLL && user?.isPro() == true))
                                return TYPE_POLL_PROFESSIONAL
                            if ((newsObject.referenceType == ReferenceType.DAILY_TRANSMISSION))
                                return TYPE_TRANSMISSION
                        }

                    }
                }
            }
        }
        return TYPE_POST
    }

    /**
     * The document, video, album, pro-poll and post holders receive the adapter's own
     * newsFeedObject reference. When clear or addAll changes that feed, the holders work on the
     * same object.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PROGRESS -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.news_processing_holder, parent, false)
                ProgressHolder(view, newsFeedViewModel, this)
            }
            TYPE_POLL_PARENT -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.news_sondage_holder, parent, false)
                SondageParentHolder(view, this, newsFeedViewModel, activity)
            }
            TYPE_POLL_PROFESSIONAL -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.news_sondage_holder_pro, parent, false)
                SondageProHolder(
                    view,
                    this,
                    newsFeedViewModel,
                    newsFeedObject,
                    activity
                )
            }
            TYPE_DOCUMENT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.news_document_holder, parent, false)
                DocumentViewHolder(
                    view,
                    newsFeedViewModel,
                    newsFeedObject,
                    activity
                )
            }
            TYPE_VIDEO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.news_video_holder, parent, false)
                VideoHolder(
                    view,
                    newsFeedViewModel,
                    newsFeedObject,
                    activity
                )
            }
            TYPE_ALBUMS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.news_albums_holder, parent, false)
                AlbumHolder(view, newsFeedViewModel, newsFeedObject, activity)
            }
            TYPE_TRANSMISSION -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.news_transmission_holder, parent, false)
                TransmissionHolder(view,newsFeedViewModel,activity)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.news_post_holder_constaint, parent, false)
                PostViewHolder(
                    view,
                    newsFeedViewModel,
                    newsFeedObject,
                    activity
                )
            }
        }
    }

    /**
     * Holders are cast to the class that getItemViewType implies for this position.
     * onCreateViewHolder therefore has to keep giving the same class for each type code, or a
     * ClassCastException follows.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        if (getItemViewType(position) == TYPE_PROGRESS) {
            val progressHolder = holder as ProgressHolder
            progressHolder.setProgressDetails(offlinePosts[position])
        } else {
            val user = Global.getInstance().userManager?.currentAccount?.user

            // The news index is shifted past the offline posts. With 2 offline posts, position 5
            // reads newsList[3].
            val newsObject: NewsObject? = newsFeedObject.newsList?.get(position - offlinePosts.size)

            // Load the next page shortly before the end of the list
            if (position == newsFeedObject.newsList?.size!! - 5 && !isloadingmore && !NewsFeedFragment.isloading && !noMore && Global.getInstance().isCONNECTED) {
                // The trigger compares the adapter position with newsList.size - 5 and fires only
                // on an exact match. For example, with 20 news items and no offline posts it fires
                // when position 15 is bound. If newsList has fewer than 5 items the target is
                // negative, so it never fires. isloadingmore, the fragment's isloading and noMore
                // stop a second request while a page is on its way or after the last page.
                loader.visibility = View.VISIBLE
                // The page is incremented before the request. After clear resets it to 0, the
                // first load-more therefore asks for page 1.
                currentPage++
                isloadingmore = true

                newsFeedViewModel.getNews(currentPage, NewsFeedFragment.isSponsor)
            }
            // This cast needs every holder made for a news row to be a DefaultHolder. When no user
            // is logged in, the share parts are not bound.
            user?.let {
                (holder as DefaultHolder).handleShareParts(
                    newsObject, it, users, schools, sections
                )
            }


            /*** Publication */
            if (getItemViewType(position) == TYPE_POST)
                (holder as PostViewHolder).setPostDetails(newsObject)

            if (getItemViewType(position) == TYPE_DOCUMENT)
                (holder as DocumentViewHolder).documentDetail(newsObject)
            /*** Video */
            if (getItemViewType(position) == TYPE_VIDEO)
                (holder as VideoHolder).setVideoDetails(newsObject)

            /*** Album */
            if (getItemViewType(position) == TYPE_ALBUMS)
                (holder as AlbumHolder).albumDetails(newsObject)

            /*** Sondage Professionnel */
            if (getItemViewType(position) == TYPE_POLL_PROFESSIONAL)
                (holder as SondageProHolder).sondageDetail(newsObject)

            /*** Sondage  Parent*/
            if (getItemViewType(position) == TYPE_POLL_PARENT)
                (holder as SondageParentHolder).sondageParentDetails(newsObject)

            // The child's first name comes from the user's currently selected child. Any exception
            // from that lookup or from initPost is caught and dropped, and the holder is left as
            // it was.
            if (getItemViewType(position) == TYPE_TRANSMISSION && user != null){
                try {
                    (holder as TransmissionHolder).initPost(newsObject, user.children!![user.currentChildPos].firstname!!)

                } catch (e: Throwable) {}
            }
        }

    }

    /**
     * The !! makes the count throw when newsList is null. Adding offlinePosts.size keeps the count
     * in line with the position mapping used elsewhere.
     */
    override fun getItemCount(): Int {
        return offlinePosts.size + newsFeedObject.newsList?.size!!
    }

    /**
     * A null newsList makes this return false, even when nothing is shown.
     */
    fun isEmpty(): Boolean {
        return newsFeedObject.newsList != null && newsFeedObject.newsList!!.isEmpty() && offlinePosts.isEmpty()
    }

    /**
     * Clean all elements of the recycler
     */
    fun clear() {
        // Only currentPage is reset. noMore, isloadingmore and offlinePosts keep their values, so
        // pending posts stay at the top after clearing.
        currentPage = 0
        users.clear()
        schools.clear()
        sections.clear()
        newsFeedObject.newsList?.clear()
        notifyDataSetChanged()
    }

    /**
     * A null page skips the merge, but the adapter is still refreshed. A page whose newsList is
     * null throws on the !!, and if the adapter's own newsList is null nothing is appended.
     */
    fun addAll(list: NewsFeed?) {
        list?.let {
            it.users?.forEach { item ->
                users[item.id] = item
            }

            it.schools?.forEach { item ->
                schools[item.id] = item
            }

            it.sections?.forEach { item ->
                sections[item.id] = item
            }

            newsFeedObject.newsList?.addAll(it.newsList!!)
        }
        notifyDataSetChanged()
    }


}
