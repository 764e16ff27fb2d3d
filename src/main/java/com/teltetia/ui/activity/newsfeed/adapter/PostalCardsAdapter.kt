/*
 * Binds a news feed's postal-card entries to RecyclerView rows: preview image, video badge,
 * recipients text, sender name, reaction icon, read state and time. The constructor and
 * newsFeedObject() fill a user map by id, which the binding uses for names and the recipients
 * text. Preview images of media type "ma" need a network lookup of their URL first, and the result
 * is cached by attachment id so later binds load it directly. addAll and clear change the shown
 * list and refresh every row.
 */
package com.teltetia.ui.activity.newsfeed.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import com.teltetia.ui.activity.newsfeed.util.ParseSharingString
import com.teltetia.ui.activity.postalcard.ViewPostalCardActivity
import com.teltetia.ui.activity.topics.TopicsRepository
import com.teltetia.util.DateFormats
import java.text.ParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * isguardian changes which read-state icons a row shows; context is used to open the card screen
 * and to load drawables.
 */
class PostalCardsAdapter(
    var newsFeedObject: NewsFeed = NewsFeed(),
    var context: Context,
    var isguardian: Boolean = false
) :
    RecyclerView.Adapter<PostalCardsAdapter.ViewHolder>() {
    /**
     * Used only to resolve preview URLs for "ma" attachments.
     */
    var topicsRepository = TopicsRepository()
    /**
     * Attachment id to resolved preview URL, filled only by successful lookups, so each attachment
     * is requested again until one succeeds.
     */
    var mediaAttachmentUrl = HashMap<Int, String>()
    var items: MutableList<NewsObject> = mutableListOf()
    /**
     * Keyed by user id, so a later entry with the same id replaces the earlier one.
     */
    val users = HashMap<Int, NewsUser>()

    /**
     * users!! throws if the feed has no user list. The assignment shares the feed's own list
     * instead of copying it, so clear() and addAll() also change newsFeedObject.newsList.
     */
    init {
        for (user in newsFeedObject.users!!) {
            users.put(user.id, user)
        }
        if (newsFeedObject.newsList != null && newsFeedObject.newsList!!.isNotEmpty()) {
            items = newsFeedObject.newsList!!
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater1 = LayoutInflater.from(parent.context)
        val view1 = inflater1.inflate(R.layout.cp_list_item_pro, parent, false)

        return ViewHolder(view1)
    }

    /**
     * Each bind rewrites most of the row's views, because a recycled holder still shows the
     * previous card.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val news: NewsObject? = items[position]
        if (news != null) {
            if (news.attachments != null && news.attachments!!.isNotEmpty()) {
                // The first attachment gives the preview, whatever the attachment count.
                if (news.attachments!!.size >= 1) {

                    val attachment = news.attachments!![0]
                    // An "ma" attachment's URL must be resolved from prefix_url + filename. Any
                    // other type loads prefix_url + attached directly.
                    if (!attachment.media_type.isNullOrEmpty() && "ma" == attachment.media_type) {
                        // A cached URL skips the network round trip, for example when the row
                        // scrolls back into view.
                        if (mediaAttachmentUrl.get(attachment.id) != null) {
                            Glide.with(holder.preview.getContext())
                                .load(mediaAttachmentUrl.get(attachment.id))
                                .apply(
                                    RequestOptions()
                                        .placeholder(R.drawable.image_load)
                                        .override(500, 500)
                                )
                                .transition(DrawableTransitionOptions.withCrossFade(300))
                                .into(holder.preview)
                        } else {
                            // The lookup is asynchronous: the response loads the image only if the
                            // holder still shows this card, as a rebound holder makes its own
                            // request. A failed or empty response leaves the row's picture as it was.
                            topicsRepository.getMediaAttachmentWithCallback(
                                attachment.prefix_url + attachment.filename,
                                object : Callback<JsonObject> {
                                    override fun onResponse(
                                        call: Call<JsonObject>,
                                        response: Response<JsonObject>
                                    ) {
                                        if (response.isSuccessful && response.body() != null) {
                                            val jsonObject = response.body()
                                            val DOCUMENT_url =
                                                jsonObject!!["mediaUrl"].asString
                                            // The URL is cached before the position check, so a
                                            // later bind of this card can use it even if this
                                            // holder has moved on.
                                            mediaAttachmentUrl.put(attachment.id, DOCUMENT_url)
                                            Log.e("DOCUMENT URL", "DOCUMENT_url :" + DOCUMENT_url)
                                            if (items.getOrNull(holder.adapterPosition) !== news) return
                                            Glide.with(holder.preview.getContext())
                                                .load(DOCUMENT_url)
                                                .apply(
                                                    RequestOptions()
                                                        .placeholder(R.drawable.image_load)
                                                        .override(500, 500)
                                                )
                                                .transition(DrawableTransitionOptions.withCrossFade(300))
                                                .into(holder.preview)


                                        }


                                    }

                                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                                    }

                                })
                        }
                    } else {
                        Glide.with(holder.preview.getContext())
                            .load(attachment.prefix_url + attachment.attached)
                            .apply(
                                RequestOptions()
                                    .placeholder(R.drawable.image_load)
                                    .override(500, 500)
                            )
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(holder.preview)
                    }
                }
                // Only the first attachment's type decides the video badge.
                if ("VIDEO" == news.attachments!![0].attachment_type) {
                    holder.video.visibility = View.VISIBLE

                } else {
                    holder.video.visibility = View.GONE
                }
            } else {
                // A load still running for the card the row showed before is cancelled first.
                Glide.with(holder.preview.getContext()).clear(holder.preview)
                holder.preview.setImageDrawable(holder.preview.getContext().getDrawable(R.drawable.carte_postale))
            }

            // The recipients text comes from the card's sharings, resolved against the user map,
            // with two empty maps for the other lookups and the owner id. It is placed into the
            // card_send_to format string.
            val SendTo = String.format(
                Global.getInstance().getString(R.string.card_send_to),
                ParseSharingString.parseSharing(
                    news.sharings,
                    users,
                    HashMap(),
                    HashMap(),
                    news.reference?.owner_id
                )
            )
            // A row with no reference opens nothing.
            holder.itemView.setOnClickListener {
                val aIntent = Intent(context, ViewPostalCardActivity::class.java)
                aIntent.putExtra("postalcard_id", news.reference?.id ?: return@setOnClickListener)
                context.startActivity(aIntent)
            }

            // The badge shows if any of the three reaction lists is non-empty. The drawables are
            // set in the order TYPE2, TYPE3, TYPE1, so the last match wins. With 3 TYPE2 and 1
            // TYPE1 the icon is jaime, and with only TYPE2 and TYPE3 it is rire233.
            val reactionKeyTypeValueUserId = news.reactions.reactionKeyTypeValueUserId
            if (reactionKeyTypeValueUserId.TYPE1.size + reactionKeyTypeValueUserId.TYPE2.size + reactionKeyTypeValueUserId.TYPE3.size > 0) {
                holder.reaction.visibility = View.VISIBLE
                if (reactionKeyTypeValueUserId.TYPE2.size > 0) {
                    holder.reaction.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.pouce2
                        )
                    )
                }
                if (reactionKeyTypeValueUserId.TYPE3.size > 0) {
                    holder.reaction.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.rire233
                        )
                    )
                }
                if (reactionKeyTypeValueUserId.TYPE1.size > 0) {
                    holder.reaction.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.jaime
                        )
                    )
                }

            } else {
                holder.reaction.visibility = View.GONE
            }


            // A card with no reference leaves rightIcon as the recycled row had it.
            if (news.reference != null) {
                if (news.reference!!.viewed) {
                    if (isguardian) {
                        // For a guardian, a viewed card with no reactions reuses the reaction slot
                        // for the double-check icon, overriding the GONE set above.
                        if (reactionKeyTypeValueUserId != null && reactionKeyTypeValueUserId.TYPE1.size + reactionKeyTypeValueUserId.TYPE2.size + reactionKeyTypeValueUserId.TYPE3.size < 1) {
                            holder.reaction.visibility = View.VISIBLE
                            holder.reaction.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    context,
                                    R.drawable.doublecheck
                                )
                            )
                        }

                    }

                    holder.rightIcon.visibility = View.GONE


                } else {
                    // An unviewed card shows rightIcon only to non-guardians.
                    if (!isguardian) {
                        holder.rightIcon.visibility = View.VISIBLE
                    } else {
                        holder.rightIcon.visibility = View.GONE
                    }
                }
            }

            holder.tvSendTo.setText(SendTo)
            if (news.reference != null) {
                // Both name parts come from the user map by owner id; an owner missing from the
                // map gives a null part, which string concatenation renders as "null".
                holder.nameTextView.setText(
                    users.get(news.reference?.owner_id)?.firstname + " " + users.get(
                        news.reference?.owner_id
                    )?.lastname
                )

            }
            try {
                try {
                    // With no reference or date, and on a parse failure, the time text keeps its
                    // previous value.
                    val uploadedDate = DateFormats.parseNewsFeedDate(news.reference?.created_at ?: return)
                    // The time is formatted with the locale of the view's own resources
                    // configuration.
                    holder.timeTextView.text = DateFormats.format24H(
                        uploadedDate,
                        true,
                        holder.timeTextView.resources.configuration.locale
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            } finally {
            }


        }

    }

    /**
     * The row count follows items alone, which clear() and addAll() change.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Because items can be the feed's own list, this also empties newsFeedObject.newsList.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }


    /**
     * A null or empty argument changes nothing and sends no refresh.
     */
    fun addAll(newsListAll: ArrayList<NewsObject>?) {

        if (!newsListAll.isNullOrEmpty()) {
            items.addAll(newsListAll)
            notifyDataSetChanged()
        }

    }


    /**
     * This swaps the stored feed and merges its users into the map, but does not touch items, so
     * rows come only through addAll. Users absent from the new feed stay in the map, and users!!
     * throws when the feed has no list.
     */
    fun newsFeedObject(it: NewsFeed) {
        newsFeedObject = it
        for (user in it.users!!) {
            users.put(user.id, user)
        }
    }

    /**
     * Each view is found once when the holder is created, and onBindViewHolder reuses the
     * references on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView = itemView.findViewById(R.id.icon)
        var preview: ImageView = itemView.findViewById(R.id.preview)
        var rightIcon: ImageView = itemView.findViewById(R.id.rightIcon)
        var reaction: ImageView = itemView.findViewById(R.id.reaction)
        var video: ImageView = itemView.findViewById(R.id.video)

        var timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
        var tvSendTo: TextView = itemView.findViewById(R.id.tvSendTo)
        var nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
        var item: RelativeLayout = itemView.findViewById(R.id.item)

    }
}
