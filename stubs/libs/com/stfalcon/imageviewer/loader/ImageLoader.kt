// Replacement for the image viewer library (not served here): how the viewer fills the image
// view of one page; the app loads the image itself (with Glide).
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
