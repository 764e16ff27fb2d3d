/*
 * Holds a post's content, optional sharing targets and attachment ids.
 */
package com.teltetia.ui.activity.dto

data class PostDto(var content: String, var sharings: PostSharings?, var mediaAttachments: List<Int>?, var postId: Int = 0, var publishedAt: String? = null)
