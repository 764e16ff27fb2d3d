// Replacement for the image viewer library (not served here): told the index of the page the
// viewer shows after each swipe.
package com.stfalcon.imageviewer.listeners

fun interface OnImageChangeListener {
    fun onImageChange(position: Int)
}
