/*
 * Holds fields for creating a postal card, plus nested child and guardian ids it is shared with.
 */
package com.teltetia.ui.activity.postalcard.dto

class CreatePostalCardDto {
    var privacy: Boolean = false
    var content: String? = null
    var mediaAttachment: Int = 0
    var sharings = Sharings()

    class Sharings {
        var childIds: MutableList<Int> = ArrayList()
        var guardianIds: MutableList<Int> = ArrayList()
    }
}
