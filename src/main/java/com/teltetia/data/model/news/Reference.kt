package com.teltetia.data.model.news

import com.teltetia.ui.activity.transmission.model.DailyLogJsonbItem
import java.io.Serializable

/**
 * The publication a news item refers to (post, folder, gallery, postal card, event, poll or daily
 * transmission), with the fields its referenceType uses.
 */
class Reference : Serializable {
    var id: Int = 0
    var owner_id: Int? = null
    var title: String? = null
    var content: String? = null
    var created_at: String? = null
    var icon: FolderIcon? = null
    /**
     * Poll audience: 0 is guardians only, 1 is children only, 2 is both.
     */
    var targetMode: Int? = null
    var enabled: Boolean = false
    var viewed: Boolean = false
    /**
     * Serializing a Reference also serializes each DailyLogJsonbItem, so that type must be
     * Serializable too.
     */
    var jsonb: List<DailyLogJsonbItem>? = null

    /**
     * The icon a folder document is shown with.
     */
    enum class FolderIcon {
        /**
         * Enums serialize by constant name, so renaming a constant breaks values serialized before
         * the rename.
         */
        Document, RedHeart, Audio, YellowStar, Restaurant, Video, Excel, Pdf, Ppt
    }
}
