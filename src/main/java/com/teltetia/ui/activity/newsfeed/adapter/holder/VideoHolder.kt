/*
 * Shows a news item's first attachment as a video row with a thumbnail and a download button.
 * setVideoDetails picks the URL source. With no attached name, it uses the shared cache or an
 * enqueued getMediaAttachment call for the 720p URL. Otherwise handleVideo builds the URL from
 * attached. Every path ends in handleVideo, which stores the URL on the attachment, wires the
 * download click, sets up the player and loads a frame as the thumbnail. boundAttachmentId matches
 * late network replies to the row's current bind.
 */
package com.teltetia.ui.activity.newsfeed.adapter.holder

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.data.model.news.Attachment
import com.teltetia.global.Global
import com.teltetia.service.FileDownloader
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.newsfeed.adapter.NewsFeedAdapter
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.view.CustomVideoView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoHolder(itemView: View, newsFeedViewModel: NewsFeedViewModel, newsFeedObject: NewsFeed, activity: FragmentActivity) : DefaultHolder(itemView, newsFeedViewModel, NewsFeedAdapter.config, activity){
    var videoLayout: CustomVideoView? = null
    var newsFeedObject: NewsFeed
    // Id of the attachment this holder currently shows, used to ignore replies for earlier binds
    private var boundAttachmentId: Int? = null

    /**
     * Shared by every VideoHolder for the life of the process, so a row rebound to the same
     * attachment skips the network call.
     */
    companion object{
        // Caches the resolved 720p media URL per attachment id
        val mediaattachmentVideoUrl: HashMap<Int,String> = HashMap()
    }

    init {
        this.newsFeedObject = newsFeedObject
        videoLayout = itemView.findViewById(R.id.videoLayout)
    }

    fun setVideoDetails(newsObject: NewsObject?){
        // Cleared first so that a reply for an earlier bind finds no match when this item has no
        // attachment.
        boundAttachmentId = null
        if (newsObject?.attachments != null && !newsObject.attachments.isNullOrEmpty()){
            val videoAttachment = newsObject.attachments!![0]
            boundAttachmentId = videoAttachment.id
            downloadic.visibility = View.VISIBLE
            if(videoAttachment.attached.isNullOrEmpty()) {
                if (mediaattachmentVideoUrl[videoAttachment.id] != null){
                    handleVideo(videoAttachment, mediaattachmentVideoUrl[videoAttachment.id])
                }else{
                    // For example, prefix_url "p/" and filename "v.mp4" request "p/720p/v.mp4";
                    // the reply's mediaUrl is cached even if the row has since moved on.
                    val callGetMediaAttachment = Global.getInstance().apiClient.getMediaAttachment(videoAttachment.prefix_url + "720p/" + videoAttachment.filename)
                    callGetMediaAttachment.enqueue(object : Callback<JsonObject> {
                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            if(response.isSuccessful){
                                if (response.body() != null){
                                    val mediaattachment = response.body()!!
                                    val mediaUrl = mediaattachment.get("mediaUrl").asString
                                    mediaattachmentVideoUrl[videoAttachment.id] = mediaUrl
                                    // Rows are recycled, so the reply is shown only if this holder
                                    // still shows the same attachment.
                                    if (boundAttachmentId == videoAttachment.id) {
                                        handleVideo(videoAttachment, mediaUrl)
                                    }
                                }
                            }
                        }
                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        }
                    })
                }
            }else {
               handleVideo(videoAttachment)
            }
        }
    }

    /**
     * URL precedence is urlLoaded first, then one derived from attached, then whatever
     * attachmentUrl already held; the chosen URL is written back onto the Attachment object.
     */
    fun handleVideo(videoAttachment: Attachment, urlLoaded: String? = null){
        val videoName: String?
        if (!videoAttachment.attached.isNullOrEmpty()) {
            // For attached "clip.v1.mov", split keeps "clip", and the URL becomes prefix_url +
            // "mp4_clip.mp4".
            videoAttachment.attachmentUrl = videoAttachment.prefix_url + "mp4_" + videoAttachment.attached!!.split(".")[0] + ".mp4" //without quality
        }
        if (urlLoaded != null){
            videoAttachment.attachmentUrl = urlLoaded
        }
        // The listener reads attachmentUrl at click time, not when it is set.
        downloadic.setOnClickListener(View.OnClickListener { FileDownloader.downloadFile(activity, videoAttachment.attachmentUrl,videoAttachment.filename) })
        videoName = videoAttachment.filename
        Log.e("VIDEO URL MP4", "VIDEO MP4 url " + videoAttachment.attachmentUrl)
        videoLayout!!.setUp(videoAttachment.attachmentUrl, 1, videoName)
        videoLayout!!.titleTextView.visibility = View.INVISIBLE
        videoLayout!!.thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Glide's frame takes microseconds, so the thumbnail is the frame 1000 µs (1 ms) into the
        // video.
        val options = RequestOptions().frame(1000)
        val crossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        try {
                Glide.with(videoLayout!!.thumbImageView)
                    .asBitmap()
                    .load(videoAttachment.attachmentUrl)
                    .transition(BitmapTransitionOptions.withCrossFade(crossFadeFactory))
                    .apply(options)
                    .into(videoLayout!!.thumbImageView)
        }catch(e:Throwable){

        }
    }

}
