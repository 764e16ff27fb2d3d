/*
 * Binds an album-style news item to a feed row. It shows the first attachment as a cover image,
 * the reference title, and a summary line with the attachment count, or hides all three views when
 * there are no attachments. The cover loads with Glide in one of three ways: from a direct path,
 * from a URL already stored in mediaattachmentUrl under the attachment id, or by asking the API to
 * resolve a sized image path and storing the answer. A holder can be rebound before that request
 * returns, so it remembers the last object bound and ignores replies for any earlier one.
 */
package com.teltetia.ui.activity.newsfeed.adapter.holder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.data.model.news.Attachment
import com.teltetia.global.Global
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.newsfeed.adapter.NewsFeedAdapter
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.view.SquareImageView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlbumHolder(
    itemView: View,
    newsFeedViewModel: NewsFeedViewModel,
    var newsFeedObject: NewsFeed,
    activity: FragmentActivity
) :
    DefaultHolder(itemView, newsFeedViewModel, NewsFeedAdapter.config, activity) {


    var roundedImageView: SquareImageView

    var details: TextView
    var title: TextView
    var album: CardView
    var block: RelativeLayout

    /**
     * Holds the object from the most recent albumDetails call, even when that call passed null;
     * the network callback compares against it by reference.
     */
    private var boundNewsObject: NewsObject? = null

    init {
        // Views are looked up once when the holder is created and reused on every later bind.
        roundedImageView = itemView.findViewById(R.id.roundedImageView)
        details = itemView.findViewById(R.id.details)
        title = itemView.findViewById(R.id.title)
        album = itemView.findViewById(R.id.album)
        block = itemView.findViewById(R.id.block)
    }

    /**
     * With a null argument this only clears boundNewsObject, so any reply still in flight is
     * dropped and the views keep their previous contents.
     */
    fun albumDetails(newsObject: NewsObject?) {
        boundNewsObject = newsObject
        newsObject?.let {
            newsObject.reference?.let {
                if (it.content.isNullOrEmpty()) {
                    contentTextView.visibility = View.GONE
                } else {
                    contentTextView.text = newsObject.reference!!.content
                }

            }
            val attachments: List<Attachment>? = newsObject.attachments
            if (!attachments.isNullOrEmpty()) {
                title.visibility = View.VISIBLE
                details.visibility = View.VISIBLE
                roundedImageView.visibility = View.VISIBLE
                // Only the first attachment supplies the cover, while the summary line counts all
                // of them.
                val attachment: Attachment = attachments.get(0)
                // An empty or null attached path means the image location is unknown and must come
                // from the cache or the API.
                if (attachment.attached.isNullOrEmpty()) {
                    // Use the cached media URL if known, otherwise resolve it and cache it by attachment id
                    if (mediaattachmentUrl[attachment.id] != null) {
                        Glide.with(roundedImageView.getContext())
                            .load(mediaattachmentUrl[attachment.id]).apply(
                                RequestOptions().placeholder(R.drawable.image_load).override(
                                    1000
                                )
                            )
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(roundedImageView)
                    } else {
                        // For example, prefix_url "p/" and filename "a.jpg" give
                        // "p/1280x720-no_crop-q80/a.jpg", which is sent to getMediaAttachment.
                        val photoUrls =
                            attachment.prefix_url + "1280x720-no_crop-q80/" + attachment.filename
                        val call = Global.getInstance().apiClient.getMediaAttachment(photoUrls)
                        call.enqueue(object : Callback<JsonObject?> {
                            override fun onResponse(
                                call: Call<JsonObject?>,
                                response: Response<JsonObject?>
                            ) {
                                if (response.isSuccessful && response.body() != null) {
                                    // The reply body is expected to carry a string field named
                                    // mediaUrl.
                                    val url: String = response.body()!!.get("mediaUrl").asString
                                    // The URL is cached before the staleness check, so a later
                                    // bind of the same attachment reuses it even if this reply is
                                    // not shown.
                                    mediaattachmentUrl.put(
                                        attachment.id,
                                        url
                                    )
                                    // If the holder now shows a different item, loading here would
                                    // put this cover on the wrong row.
                                    if (boundNewsObject !== newsObject) return
                                    // Any Throwable raised while starting the load is discarded,
                                    // so the callback cannot crash the app.
                                    try {
                                        Glide.with(roundedImageView.getContext())
                                            .load(url).apply(
                                                RequestOptions().placeholder(R.drawable.image_load)
                                                    .override(1000)
                                            )
                                            .transition(
                                                DrawableTransitionOptions.withCrossFade(
                                                    300
                                                )
                                            )
                                            .into(roundedImageView)
                                    } catch (e: Throwable) {
                                    }
                                }
                            }

                            // Failed requests are ignored and nothing is cached, so the next bind
                            // of this attachment will ask the API again.
                            override fun onFailure(
                                call: Call<JsonObject?>,
                                t: Throwable
                            ) {
                            }
                        })
                    }
                } else {
                    // A known attached path is loaded directly from prefix_url plus attached, with
                    // no API call.
                    Glide.with(roundedImageView.getContext())
                        .load(attachment.prefix_url + attachment.attached).apply(
                            RequestOptions().placeholder(R.drawable.image_load)
                                .override(1000)
                        )
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(roundedImageView)
                }
                val reference = newsObject.reference
                // Title and details are set only when a non-empty title exists; otherwise they
                // are cleared.
                if ((reference?.title?.isNotEmpty() == true)) {
                    title.text = reference.title
                    // With five attachments this gives the album string, then " / 5 ", then the
                    // photos string, all taken from string resources.
                    details.text =
                        details.context.getString(R.string.album) + " / " + attachments.size + " " + details.context.resources.getString(
                            R.string.photos
                        )
                } else {
                    title.text = ""
                    details.text = ""
                }
                // Each bind replaces the listener, which captures this newsObject and reads the
                // title text at the moment of the click.
                album.setOnClickListener {
                    clickOnImage(
                        newsObject.attachments,
                        0,
                        block,
                        true,
                        title.text.toString()
                    )
                }
            } else {
                // Without attachments the cover, title and details are hidden rather than cleared.
                title.visibility = View.GONE
                details.visibility = View.GONE
                roundedImageView.visibility = View.GONE
            }
        }
    }
}
