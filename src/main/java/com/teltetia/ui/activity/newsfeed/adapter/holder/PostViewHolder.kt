/*
 * Binds a news-feed post's image attachments into a reused list row. A single attachment fills one
 * large image, and two or more fill a side-by-side pair with a count label and an overlay. Each
 * image URL comes from the attachment's inline attached path, from the mediaattachmentUrl map
 * keyed by attachment id, or from an asynchronous getMediaAttachment request whose answer is
 * written back to that map. Each setPostDetails call increments bindToken, and every request
 * callback loads its image only if the token it captured is still current. Click listeners built
 * once in init look up the row's attachments in newsFeedObject at click time and pass them to
 * clickOnImage with the tapped index.
 */
package com.teltetia.ui.activity.newsfeed.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.newsfeed.adapter.NewsFeedAdapter
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view model, NewsFeedAdapter.config and the activity go to DefaultHolder. newsFeedObject is
 * kept so the click listeners can find the post for this row by adapter position.
 */
class PostViewHolder(itemView: View, newsFeedViewModel: NewsFeedViewModel, newsFeedObject: NewsFeed, activity: FragmentActivity) :
    DefaultHolder(itemView, newsFeedViewModel, NewsFeedAdapter.config, activity) {
    /**
     * The nullable views are looked up with findViewById in init and used only through safe calls,
     * so a row layout without them just skips those visibility changes.
     */
    var imagesLayout: View? = null
    var twoImagesLayout: View? = null
    var photosAddedTextView: TextView? = null
    /**
     * The single-attachment image is shown only when the post has exactly one attachment and is
     * hidden for two or more.
     */
    var imageView: ImageView
    /**
     * The left image of the pair, showing attachment 0 when there are two or more attachments.
     */
    var imageView1: ImageView
    /**
     * The right image of the pair, showing attachment 1.
     */
    var imageView2: ImageView
    /**
     * An overlay on the pair, shown together with nombrePhoto only when there are more than two
     * attachments.
     */
    var ombre: ImageView? = null
    /**
     * A count label, visible only in the more-than-two case.
     */
    var nombrePhoto: TextView
    /**
     * The click listeners index its newsList by adapterPosition, so that list's order must match
     * the adapter positions.
     */
    var newsFeedObject: NewsFeed
    /**
     * A bind generation counter. Only equality between a captured value and the current one is
     * ever compared.
     */
    private var bindToken = 0
    /**
     * Lays out and loads the row for one post. A null newsObject returns without touching any view
     * or listener, so the previous binding's state stays. The attachment count picks the layout:
     * none hides the image area, exactly one uses imageView, and two or more use imageView1 and
     * imageView2. Attachments past index 1 appear only in the counts.
     */
    fun setPostDetails(newsObject: NewsObject?) {
        // The request callbacks below capture this value. Any later bind makes it stale, so a slow
        // response cannot paint a previous post's image into this reused row.
        val token = ++bindToken
        if (newsObject != null) {
            // Missing or empty attachments hide the photo count text and the whole image area.
            if (newsObject.attachments == null || newsObject.attachments!!.isEmpty()) {
                photosAddedTextView?.visibility = View.GONE
                imagesLayout?.visibility = View.GONE
            }
            if (newsObject.attachments != null && !newsObject.attachments!!.isEmpty()) {
                if (newsObject.attachments!!.size == 1) {
                    val attachment = newsObject.attachments!![0]
                    // Without an inline attached path, the URL must come from the map or from the
                    // server.
                    if (attachment.attached == null || attachment.attached!!.length == 0) {
                        // A URL cached by an earlier bind or response avoids a new request.
                        if (mediaattachmentUrl[attachment.id] != null) {
                            Glide.with(
                                imageView.context
                            )
                                .load(mediaattachmentUrl[attachment.id])
                                .apply(
                                    RequestOptions().placeholder(R.drawable.image_load)
                                        .override(1000)
                                )
                                .transition(DrawableTransitionOptions.withCrossFade(300))
                                .into(imageView)
                        } else {
                            // Clearing cancels any Glide load still pending for this view from an
                            // earlier binding, so it cannot replace the placeholder set next while
                            // the request runs.
                            Glide.with(imageView.context).clear(imageView)
                            imageView.setImageResource(R.drawable.image_load)
                            // Asks the server for the media URL of a 1280x720 rendition built from
                            // prefix_url and filename. The response body is expected to carry a
                            // string mediaUrl.
                            Global.getInstance().apiClient
                                .getMediaAttachment(attachment.prefix_url + "1280x720-no_crop-q80/" + attachment.filename)
                                .enqueue(object : Callback<JsonObject> {
                                    // This callback runs after the request completes. If the
                                    // holder was rebound in the meantime, the URL is cached but
                                    // not loaded into imageView.
                                    override fun onResponse(
                                        call: Call<JsonObject>,
                                        response: Response<JsonObject>
                                    ) {
                                        // A failed or empty response caches nothing and leaves the
                                        // placeholder showing.
                                        if (response.isSuccessful && response.body() != null) {
                                            val jsonObject = response.body()
                                            val url = jsonObject!!["mediaUrl"].asString
                                            mediaattachmentUrl[attachment.id] = url
                                            val context = imageView.context
                                            if (context != null && token == bindToken) {
                                                Glide.with(context)
                                                    .load(url)
                                                    .apply(
                                                        RequestOptions().placeholder(R.drawable.image_load)
                                                            .override(1000)
                                                    )
                                                    .transition(DrawableTransitionOptions.withCrossFade(300))
                                                    .into(imageView)
                                            }
                                        }
                                    }

                                    // Failures are ignored. The placeholder stays, and since
                                    // nothing was cached, the next bind of this post sends the
                                    // request again.
                                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
                                })
                        }
                    } else {
                        // With an inline path, the full URL is prefix_url plus attached. It is
                        // cached so later binds of this attachment take the same value.
                        mediaattachmentUrl[attachment.id] = attachment.prefix_url + attachment.attached
                        Glide.with(imageView.context)
                            .load(
                                attachment.prefix_url + attachment.attached
                            )
                            .apply(
                                RequestOptions().placeholder(R.drawable.image_load)
                                    .override(1000)
                            )
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(imageView)
                    }
                    // Shows the single image and hides the pair and the photo count text.
                    imagesLayout?.visibility = View.VISIBLE
                    imageView.visibility = View.VISIBLE
                    twoImagesLayout?.visibility = View.GONE
                    photosAddedTextView?.visibility = View.GONE
                } else {
                    // With more than two attachments, the overlay and a label counting every
                    // attachment after the first are shown; for example, 5 attachments give "+4".
                    // With exactly two, both are hidden.
                    if (newsObject.attachments!!.size > 2) {
                        nombrePhoto.visibility = View.VISIBLE
                        nombrePhoto.text = "+" + (newsObject.attachments!!.size - 1)
                        ombre?.visibility = View.VISIBLE
                    } else {
                        nombrePhoto.visibility = View.GONE
                        ombre?.visibility = View.GONE
                    }
                    // Only indices 0 and 1 are loaded. The size check above guarantees that both
                    // exist.
                    val attachment = newsObject.attachments!![0]
                    val attachment1 = newsObject.attachments!![1]
                    // Makes the same choice between map and request as the single case, but into
                    // imageView1. An inline attached URL here is loaded directly and is not
                    // written to the map.
                    if (attachment.attached == null || attachment.attached!!.length == 0) {
                        if (mediaattachmentUrl[attachment.id] != null) {
                            Glide.with(
                                imageView1.context!!
                            )
                                .load(mediaattachmentUrl[attachment.id])
                                .apply(
                                    RequestOptions().placeholder(R.drawable.image_load)
                                        .override(1000)
                                )
                                .transition(DrawableTransitionOptions.withCrossFade(300))
                                .into(imageView1)
                        } else {
                            // Clears any stale pending load into imageView1 before the placeholder
                            // goes in.
                            Glide.with(imageView1.context!!).clear(imageView1)
                            imageView1.setImageResource(R.drawable.image_load)
                            Global.getInstance().apiClient
                                .getMediaAttachment(attachment.prefix_url + "1280x720-no_crop-q80/" + attachment.filename)
                                .enqueue(object : Callback<JsonObject> {
                                    // This callback may run after the holder is rebound, in which
                                    // case the URL is cached but not loaded into imageView1.
                                    override fun onResponse(
                                        call: Call<JsonObject>,
                                        response: Response<JsonObject>
                                    ) {
                                        // A successful response caches the URL even when the token
                                        // has gone stale, so a later bind finds it without a
                                        // request.
                                        if (response.isSuccessful && response.body() != null) {
                                            val jsonObject = response.body()
                                            val url = jsonObject!!["mediaUrl"].asString
                                            mediaattachmentUrl[attachment.id] = url
                                            if (token == bindToken) Glide.with(
                                                imageView1.context!!
                                            )
                                                .load(url)
                                                .apply(
                                                    RequestOptions().placeholder(R.drawable.image_load)
                                                        .override(1000)
                                                )
                                                .transition(DrawableTransitionOptions.withCrossFade(300))
                                                .into(imageView1)
                                        }
                                    }

                                    // A failure keeps the placeholder and caches nothing, so a
                                    // later bind retries.
                                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
                                })
                        }
                    } else {
                        Glide.with(imageView1.context!!)
                            .load(
                                attachment.prefix_url + attachment.attached
                            )
                            .apply(
                                RequestOptions().placeholder(R.drawable.image_load)
                                    .override(1000)
                            )
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(imageView1)
                    }
                    // The second attachment goes through the same steps into imageView2.
                    if (attachment1.attached == null || attachment1.attached!!.length == 0) {
                        if (mediaattachmentUrl[attachment1.id] != null) {
                            Glide.with(
                                imageView2.context!!
                            )
                                .load(mediaattachmentUrl[attachment1.id])
                                .apply(
                                    RequestOptions().placeholder(R.drawable.image_load)
                                        .override(1000)
                                )
                                .transition(DrawableTransitionOptions.withCrossFade(300))
                                .into(imageView2)
                        } else {
                            Glide.with(imageView2.context!!).clear(imageView2)
                            imageView2.setImageResource(R.drawable.image_load)
                            Global.getInstance().apiClient
                                .getMediaAttachment(attachment1.prefix_url + "1280x720-no_crop-q80/" + attachment1.filename)
                                .enqueue(object : Callback<JsonObject> {
                                    // This callback may also run after the holder is rebound, in
                                    // which case the URL is cached but not loaded into imageView2.
                                    override fun onResponse(
                                        call: Call<JsonObject>,
                                        response: Response<JsonObject>
                                    ) {
                                        if (response.isSuccessful && response.body() != null) {
                                            val jsonObject = response.body()
                                            val url = jsonObject!!["mediaUrl"].asString
                                            mediaattachmentUrl[attachment1.id] = url
                                            // Loads from the map entry just written, which holds
                                            // the same url.
                                            if (token == bindToken) Glide.with(
                                                imageView2.context!!
                                            )
                                                .load(mediaattachmentUrl[attachment1.id])
                                                .apply(
                                                    RequestOptions().placeholder(R.drawable.image_load)
                                                        .override(1000)
                                                )
                                                .transition(DrawableTransitionOptions.withCrossFade(300))
                                                .into(imageView2)
                                        }
                                    }

                                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
                                })
                        }
                    } else {
                        Glide.with(imageView2.context!!)
                            .load(
                                attachment1.prefix_url + attachment1.attached
                            )
                            .apply(
                                RequestOptions().placeholder(R.drawable.image_load)
                                    .override(1000)
                            )
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(imageView2)
                    }
                    // Shows the pair and the photos-added text and hides the single image.
                    imagesLayout?.visibility = View.VISIBLE
                    twoImagesLayout?.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    photosAddedTextView?.visibility = View.VISIBLE
                    if (photosAddedTextView != null) {
                        // Puts the attachment count in front of the localized text; for example, 3
                        // attachments give "3 " followed by the photos_added string.
                        photosAddedTextView!!.text = String.format("%d " + photosAddedTextView!!.context.getString(R.string.photos_added), newsObject.attachments!!.size)
                    }
                }
            } else {
                photosAddedTextView?.visibility = View.GONE
                imagesLayout?.visibility = View.GONE
            }
            // Listeners are set on every non-null bind, even on hidden views. They read the
            // attachments when clicked, not from this newsObject.
            imageView1.setOnClickListener(onClickListener1)
            imageView2.setOnClickListener(onClickListener2)
            imageView.setOnClickListener(onClickListener3)
        }
    }

    /**
     * Built once in init, these pass attachment index 0 and 1, respectively, to clickOnImage.
     */
    var onClickListener1: View.OnClickListener
    var onClickListener2: View.OnClickListener
    /**
     * The listener for the single image. Unlike the other two, it checks that attachment 0 is
     * non-null before calling clickOnImage.
     */
    private var onClickListener3: View.OnClickListener

    /**
     * Runs once per holder to look up views and build the listeners. imageView, imageView1,
     * imageView2 and nombrePhoto are cast to non-null types, so the row layout must contain those
     * ids or construction throws.
     */
    init {
        imagesLayout = itemView.findViewById(R.id.imagesLayout)
        twoImagesLayout = itemView.findViewById(R.id.twoimageLayout)
        photosAddedTextView = itemView.findViewById<TextView>(R.id.photosAdded)
        imageView = itemView.findViewById<View>(R.id.imageView) as ImageView
        imageView1 = itemView.findViewById<View>(R.id.child_avatar) as ImageView
        imageView2 = itemView.findViewById<View>(R.id.imageView2) as ImageView
        // ombre is cast to a nullable type, so a layout without it is accepted.
        ombre = itemView.findViewById<View>(R.id.ombre) as ImageView?
        nombrePhoto = itemView.findViewById<View>(R.id.nbphoto) as TextView
        this.newsFeedObject = newsFeedObject
        // adapterPosition is -1 (RecyclerView.NO_POSITION) when the holder has no current
        // position, and clicks are then ignored.
        onClickListener1 = View.OnClickListener { view ->
            if (adapterPosition != -1) {
                // Reads the post from newsFeedObject at click time, so it gets whatever the list
                // holds now at that position. A null list or null attachments drops the click.
                val attachments = this.newsFeedObject.newsList?.get(adapterPosition)?.attachments
                if (attachments != null) {
                    clickOnImage(attachments, 0, view, false)
                }
            }
        }
        // Does the same lookup as onClickListener1 but opens index 1, the right image of the pair.
        onClickListener2 = View.OnClickListener { view ->
            if (adapterPosition != -1) {
                val attachments = this.newsFeedObject.newsList?.get(adapterPosition)?.attachments
                if (attachments != null) {
                    clickOnImage(attachments, 1, view, false)
                }
            }
        }
        // Checks that attachment 0 is non-null, then looks the list up again for the call.
        onClickListener3 = View.OnClickListener { view ->
            if (adapterPosition != -1 && this.newsFeedObject.newsList?.get(adapterPosition)?.attachments?.get(
                    0
                ) != null) {
                clickOnImage(this.newsFeedObject.newsList?.get(adapterPosition)?.attachments, 0, view, false)
            }
        }
    }
}
