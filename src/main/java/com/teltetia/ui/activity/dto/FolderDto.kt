/*
 * Folder post data; content, sharings and the single attachment Int must be passed, while other
 * fields have defaults.
 */
package com.teltetia.ui.activity.dto

data class FolderDto(
        var content: String,
        var sharings: PostSharings?,
        var mediaAttachment: Int,
        var folderId: Int = 0,
        var postId: Int = 0,
        var title: String = "",
        var publishedAt: String? = null
)
