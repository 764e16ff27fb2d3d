/*
 * Gallery post data; sharings and the attachment id list must be passed, though either may be
 * null.
 */
package com.teltetia.ui.activity.dto

data class GalleryDto(
        var sharings: PostSharings?,
        var mediaAttachments: MutableList<Int>?,
        var title: String = "",
        var galleryId: Int = 0,
        var publishedAt: String? = null
)
