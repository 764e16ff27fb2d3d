/*
 * Holds a publication kept offline, with its text, options, target mode, sharings and attachments;
 * sharings is the only parameter without a default, so every caller must pass it.
 */
package com.teltetia.ui.activity.dto

import com.teltetia.ui.activity.newsfeed.model.ReferenceType

data class OfflinePublicationDto(
                                 var content: String = "",
                                 var title: String = "",
                                 var options: List<String> = emptyList(),
                                 var targetMode: Int = -1,
                                 var sharings: PostSharings?,
                                 var mediaAttachments: List<String> = emptyList(),
                                 var mediaAttachmentsId: List<String> = emptyList(),
                                 var type: ReferenceType = ReferenceType.POST,
								 var publicationId: Int = 0,
								 var publishedAt: String? = null)
