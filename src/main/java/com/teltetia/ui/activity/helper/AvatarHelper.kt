/*
 * Shows user avatars in ImageViews through Picasso with a round transform, caching each user's
 * image URL in the shared avatarMap by user id. When a URL is already cached it is loaded at once.
 * Otherwise, with a nonzero media id, the URL is fetched from the API, then cached and loaded. A
 * failed call, a null body or having no media id leads to a generated initials PNG whose file URL
 * is cached and loaded in its place. Nothing here removes entries from the map, so later calls
 * reuse whichever URL was stored first.
 */
package com.teltetia.ui.activity.helper

import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.activity.helper.AvatarHelper.Companion.avatarMap
import com.teltetia.util.RoundedPicasso
import com.squareup.picasso.Picasso
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream

/**
 * Avatar URLs by user id, shared by every avatar view, and the default avatar that stands in for a
 * user without a picture.
 */
class AvatarHelper {
    companion object {
        /**
         * Exposed to Java as a static field, and through the getter below as a static method.
         */
        @JvmField
        val avatarMap = HashMap<Int, String?>()

        @JvmStatic
        fun getAvatarMap(): HashMap<Int, String?> = avatarMap
    }

    /** Asks the server for the picture's URL and caches it for the user. */
    fun loadAvatarUrl(mediaAttachmentAvatarId: Int, id: Int) {
        Global.getInstance().apiClient.getAvatar(mediaAttachmentAvatarId, id)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A missing body, a missing or JSON-null mediaUrl, or a failure leaves the map
                    // unchanged.
                    response.body()?.get("mediaUrl")?.takeIf { e -> !e.isJsonNull }?.asString?.let { avatarMap[id] = it }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
            })
    }

    /**
     * A round image with the user's initials on a colour of typedArray picked by the id, written
     * once to the app's cache; returns its file URL.
     */
    fun getAvatarDefault(id: Int, firstname: String, lastname: String, typedArray: TypedArray): String {
        // take(1) tolerates empty names. "Ada" and "Lovelace" give "AL", and two empty names give
        // "", which makes the file avatar_7_.png for id 7.
        val initials = (firstname.take(1) + lastname.take(1)).uppercase()
        // The name depends on id and initials, so a user with changed initials gets a new file. An
        // existing file is reused without being redrawn.
        val file = File(Global.getInstance().context.cacheDir, "avatar_${id}_$initials.png")
        if (!file.exists()) {
            val size = 128
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = if (typedArray.length() > 0)
                // The colour index wraps around the array. Id -13 with 5 colours gives 13 % 5 = 3.
                typedArray.getColor(Math.abs(id) % typedArray.length(), Color.GRAY) else Color.GRAY
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
            paint.color = Color.WHITE
            paint.textSize = size / 2.5f
            paint.textAlign = Paint.Align.CENTER
            // Ascent is negative, so shifting the baseline by -(descent + ascent) / 2 centres the
            // text's height on the circle's centre.
            canvas.drawText(initials, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // A file URL lets Picasso load the generated image the same way it loads a remote one.
        return "file://" + file.absolutePath
    }
}

/** The same, in the form where the view is the first argument. */
@JvmName("loadAvatarInto")
fun loadAvatar(imageView: ImageView, avatarId: Int?, userId: Int, firstname: String, lastname: String, colors: TypedArray) =
    imageView.loadAvatar(avatarId, userId, firstname, lastname, colors)

fun ImageView.loadAvatar(mediaAttachmentAvatarId: Int?, id: Int, firstname: String, lastname: String, typedArray: TypedArray) {
        // The cached value may be a remote URL or a generated file URL.
        if (AvatarHelper.avatarMap[id] != null) {
                Picasso.get()
                    .load(AvatarHelper.avatarMap[id])
                    .fit()
                    .centerCrop()
                    .transform(RoundedPicasso())
                    .placeholder(R.drawable.avatar_default_rounded)
                    .into(this)

        } else if (mediaAttachmentAvatarId != null && mediaAttachmentAvatarId != 0) {
            Global.getInstance().apiClient.getAvatar(mediaAttachmentAvatarId, id)
                .enqueue(object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        // Retrofit gives a null body for non-2xx responses, so those fall back to
                        // the default avatar. A body whose mediaUrl is missing or JSON null
                        // neither caches nor loads anything.
                        if (response.body() != null) {
                            val json = response.body()!!
                            json.let {
                                it.get("mediaUrl")?.takeIf { e -> !e.isJsonNull }?.asString?.let { url ->
                                    avatarMap.put(id, url)

                                    Picasso.get()
                                        .load(url)
                                        .fit()
                                        .centerCrop()
                                        .transform(RoundedPicasso())
                                        .placeholder(R.drawable.avatar_default_rounded)
                                        .into(this@loadAvatar)
                                }
                            }
                        } else {
                            avatarMap.put(id, AvatarHelper().getAvatarDefault(id, firstname, lastname, typedArray))

                            Picasso.get()
                                .load(avatarMap[id])
                                .fit()
                                .centerCrop()
                                .transform(RoundedPicasso())
                                .placeholder(R.drawable.avatar_default_rounded)
                                .into(this@loadAvatar)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        // Caching the default after a failure means later calls for this id use it
                        // and skip the API.
                        avatarMap.put(id, AvatarHelper().getAvatarDefault(id, firstname, lastname, typedArray))

                         Picasso.get()
                             .load(avatarMap[id])
                             .fit()
                             .centerCrop()
                             .transform(RoundedPicasso())
                             .placeholder(R.drawable.avatar_default_rounded)
                             .into(this@loadAvatar)
                    }
                })
        } else {
            // A null or zero media id means no picture exists; the initials file is created only
            // if it isn't already in the cache.
            avatarMap.put(id, AvatarHelper().getAvatarDefault(id, firstname, lastname, typedArray))
            Picasso.get()
                .load(avatarMap[id])
                .fit()
                .centerCrop()
                .transform(RoundedPicasso())
                .placeholder(R.drawable.avatar_default_rounded)
                .into(this)
        }
}
