package com.teltetia.ui.view

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * Opens images full screen, swiping between them, from the one at the given position.
 */
object ImageViewerGesture {

    @JvmStatic
    fun showImage(
        urls: ArrayList<String>,
        position: Int,
        imageView: ImageView?,
        activity: Activity?,
        recyclerView: RecyclerView?
    ) {
        // Without an activity or any image, nothing opens.
        if (activity == null || urls.isEmpty()) return
        // Each image loads through Glide as it comes on screen, starting at position.
        StfalconImageViewer.Builder<String>(activity, urls) { view, url ->
            Glide.with(view).load(url).into(view)
        }
            .withStartPosition(position)
            .build()
            .show()
    }
}
