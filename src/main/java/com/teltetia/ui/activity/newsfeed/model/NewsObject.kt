/*
 * Holds one feed item with its reference, attachments, dates, counters, reactions and an optional
 * poll or daily check-in; VideoHolder reads only attachments[0].
 */
package com.teltetia.ui.activity.newsfeed.model

import com.teltetia.data.model.news.Attachment
import com.teltetia.data.model.news.Reference
import com.teltetia.data.model.news.Sharings
import com.teltetia.data.model.news.Views
import com.teltetia.ui.activity.transmission.model.DailyCheckIn
import java.io.Serializable

class NewsObject : Serializable {
    var id: Int = 0
    var reference : Reference? = null
    var attachments: List<Attachment>? = null
    var publishedAt: String? = null
    var createdAt : String? = null
    var views : Views? = null
    var sharings : Sharings? = null
    /**
     * Starts as a NewsReaction instance, so callers can read it without a null check.
     */
    var reactions: NewsReaction = NewsReaction()
    var referenceType: ReferenceType ?= ReferenceType.UNKNOWN
    var poll : NewsPoll? = null
    var dailyCheckIn : DailyCheckIn? = null
}
