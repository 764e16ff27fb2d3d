package com.teltetia.ui.activity.helper

import android.content.res.TypedArray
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

/**
 * Loads in order of preference: the cached URL, then the server's avatar URL, then a default built
 * from the id, names and typedArray. Every path loads through the same rounded, center-cropped
 * Picasso chain.
 */
fun ImageView.loadAvatar(mediaAttachmentAvatarId: Int?, id: Int, firstname: String, lastname: String, typedArray: TypedArray) {
        // Only a non-null cache entry counts as a hit; an id mapped to null goes on to the network
        // or default path.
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
                        if (response.body() != null) {
                            val json = response.body()!!
                            json.let {
                                // A present body without a "mediaUrl" entry leaves the view
                                // untouched and caches nothing, so the next call asks the server
                                // again.
                                it.get("mediaUrl").asString?.let { url ->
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
                            // An empty response body falls back to the generated default avatar,
                            // and that default is cached, so this id is not requested again.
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
                        // A failed request also caches the default, so a transient error keeps
                        // showing the default for this id until avatarMap is cleared.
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

/**
 * The avatar URLs known so far, by user or child id, and the two ways to fill them: the server's
 * link for an uploaded picture, or a default picture drawn from the initials.
 */
class AvatarHelper {

    companion object {
        @JvmStatic
        val avatarMap = HashMap<Int, String?>()
    }

    /** Asks the server for the uploaded picture's link and keeps it for the user. */
    fun loadAvatarUrl(mediaAttachmentAvatarId: Int, id: Int) {
        try {
            val body = Global.getInstance().apiClient.getAvatar(mediaAttachmentAvatarId, id).execute().body()
            body?.get("mediaUrl")?.asString?.let { avatarMap[id] = it }
        } catch (e: Throwable) {
        }
    }

    /**
     * A round picture with the initials on a colour of typedArray picked by the id, saved in the
     * cache; returns its file URI.
     */
    fun getAvatarDefault(id: Int, firstname: String, lastname: String, typedArray: TypedArray): String {
        val file = java.io.File(Global.getInstance().context.cacheDir, "avatar_$id.png")
        if (!file.exists()) {
            val size = 128
            val bitmap = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
            paint.color = if (typedArray.length() > 0) typedArray.getColor(Math.abs(id) % typedArray.length(), android.graphics.Color.GRAY) else android.graphics.Color.GRAY
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
            paint.color = android.graphics.Color.WHITE
            paint.textSize = size / 2.5f
            paint.textAlign = android.graphics.Paint.Align.CENTER
            val initials = (firstname.take(1) + lastname.take(1)).uppercase()
            canvas.drawText(initials, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
            java.io.FileOutputStream(file).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        return android.net.Uri.fromFile(file).toString()
    }
}
