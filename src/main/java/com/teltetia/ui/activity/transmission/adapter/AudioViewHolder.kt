/*
 * Binds an audio row of the transmission list to a single media player held on the adapter, so
 * every audio row shares it. setAudioDetails first resolves the clip's URL from a cache keyed by
 * attachment id, or fetches it and asks the adapter to rebind the row once it arrives. The play
 * button then works as a toggle: it stops the shared player if it is playing, or else replaces it
 * with a new player that streams the URL. A main-thread handler runs a repeating task that copies
 * the player's position into the seek bar and time label until the player is gone.
 */
package com.teltetia.ui.activity.transmission.adapter

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.activity.newsfeed.adapter.holder.DefaultHolder
import com.teltetia.ui.activity.topics.adapter.MessagesAdapter
import com.teltetia.ui.activity.transmission.model.DailyLogJsonbItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AudioViewHolder(private val view: View, transmissionAdapter: TransmissionAdapter) : TransmissionAdapter.Default(view) {
    /**
     * Bound to the main looper, so the progress task always runs on the UI thread, where the views
     * can be touched.
     */
    var mainHandler: Handler? = null

    init {
        // A new holder creates the adapter's shared player only when none is held yet.
        if (transmissionAdapter.mediaPlayer == null) {
            transmissionAdapter.mediaPlayer = MediaPlayer()
        }
        mainHandler = Handler(Looper.getMainLooper())
    }

    fun setAudioDetails(
        dailyLogJsonbItem: DailyLogJsonbItem,
        transmissionAdapter: TransmissionAdapter,
        position: Int) {
        val play: ImageView = view.findViewById(R.id.play_pause_button)
        val currentTime: TextView = view.findViewById(R.id.currentTime)
        val seekBar: SeekBar = view.findViewById(R.id.seekBar)
        val totalDuration: TextView = view.findViewById(R.id.totalDuration)

        // Keeps the seek bar and elapsed time in step with the player until it is released
        val updateTextTask: Runnable = object : Runnable {
            override fun run() {
                if (transmissionAdapter.mediaPlayer != null) {
                    // Progress is in 10 ms steps, matching the seek bar max set on prepare; a
                    // position of 12,345 ms gives 1234.
                    seekBar.progress = transmissionAdapter.mediaPlayer!!.currentPosition / 10
                    // Whole seconds: 12,345 ms shows as 12.
                    MessagesAdapter.textFromValue(currentTime, transmissionAdapter.mediaPlayer!!.currentPosition / 1000)
                    // Re-posts itself every 50 ms, so the loop lasts until the player field is
                    // cleared.
                    mainHandler?.postDelayed(this, 50L)
                } else {
                    mainHandler?.removeCallbacks(this)
                }
            }
        }

        val _mediaAttachmentId = dailyLogJsonbItem.transmission.mediaAttachmentId
        val _mediaUrl = DefaultHolder.mediaattachmentUrl
        // While this stays empty, a press on the button while nothing is playing does nothing.
        var url = ""
        val mediaPair = _mediaUrl[_mediaAttachmentId]
        if (mediaPair != null) {
            url = mediaPair
        } else {
            // A missing attachment id is requested as 0.
            val call: Call<JsonObject> = Global.getInstance().apiClient.getMediaAttachment(_mediaAttachmentId ?: 0)
            call.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {

                    // This local shadows the outer url, so the click listener below never sees it;
                    // the rebind reads the value back from the cache instead.
                    var url : String? = null
                    val jsonDataObject = response.body()
                    val mediaUrl = jsonDataObject?.get("mediaUrl")
                    url = mediaUrl?.asString
                    // Cache the fetched URL and rebind the row so the click listener can use it
                    val mediaAttachmentId = dailyLogJsonbItem.transmission.mediaAttachmentId
                    if (mediaAttachmentId != null) {
                        DefaultHolder.mediaattachmentUrl.put(mediaAttachmentId, url.toString())
                    }
                    transmissionAdapter.notifyItemChanged(position)
                }
                // A failed request leaves the cache unchanged, so the row keeps no URL and the
                // request is sent again on the next bind.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {

                }
            })
        }

        play.setOnClickListener { _ ->

            try {
                // Because the player is shared, pressing any row's button while some clip plays
                // only stops that clip; it does not start this row's clip.
                if (transmissionAdapter.mediaPlayer != null && transmissionAdapter.mediaPlayer!!.isPlaying) {
                    seekBar.setProgress(0)
                    currentTime.text = "00:00"
                    play.setImageDrawable(play.getContext().getDrawable(R.drawable.play_white))
                    mainHandler?.removeCallbacks(updateTextTask)

                    if (transmissionAdapter.mediaPlayer != null) {
                        transmissionAdapter.mediaPlayer!!.stop()
                        transmissionAdapter.mediaPlayer!!.release()
                        transmissionAdapter.mediaPlayer = null
                    }

                    return@setOnClickListener
                }

                if(!url.isEmpty()) {

                    play.setImageDrawable(play.context.getDrawable(R.drawable.stopplay))
                    mainHandler?.removeCallbacks(updateTextTask)

                    // Releases a player that exists but is not playing, such as the one made in
                    // init or one still preparing, before a new one replaces it.
                    if (transmissionAdapter.mediaPlayer != null) {
                        transmissionAdapter.mediaPlayer!!.stop()
                        transmissionAdapter.mediaPlayer!!.release()
                        transmissionAdapter.mediaPlayer = null
                    }

                    Log.e("MP3 URL", "MP3 _ url : " + url)
                    transmissionAdapter.mediaPlayer = MediaPlayer()
                    transmissionAdapter.mediaPlayer?.let {
                        it.setDataSource(url)
                        // prepareAsync() returns at once; playback, the duration labels and the
                        // progress loop start in the prepared listener once the stream is ready.
                        it.setOnPreparedListener { mp ->
                            mp.start()
                            // Both labels show whole seconds.
                            MessagesAdapter.textFromValue(totalDuration, mp.duration / 1000)
                            // A 185,000 ms clip gives a max of 18500, so the progress values above
                            // fill the bar exactly at the end.
                            seekBar.max = mp.duration / 10
                            mainHandler?.post(updateTextTask)
                        }
                        it.prepareAsync()
                    }
                    // Clearing the field on completion ends the progress loop and sends the next
                    // press down the start path.
                    transmissionAdapter.mediaPlayer!!.setOnCompletionListener { _ ->
                        mainHandler?.removeCallbacks(updateTextTask)
                        seekBar.setProgress(0)
                        currentTime.text = "00:00"

                        transmissionAdapter.mediaPlayer?.stop()
                        transmissionAdapter.mediaPlayer?.release()
                        transmissionAdapter.mediaPlayer = null

                        play.setImageDrawable(play.getContext().getDrawable(R.drawable.play_white))
                    }

                }
            } catch (e: Throwable) {
                // Errors from setDataSource or from calls made in the wrong player state land
                // here; the UI is reset and the player dropped so the next press starts fresh.
                play.setImageDrawable(play.getContext().getDrawable(R.drawable.play_white))
                mainHandler?.removeCallbacks(updateTextTask)
                Log.e("PREPARE ERROR", "PREPARE ERROR")

                transmissionAdapter.mediaPlayer?.stop()
                transmissionAdapter.mediaPlayer?.release()
                transmissionAdapter.mediaPlayer = null

            }

        }
    }
}
