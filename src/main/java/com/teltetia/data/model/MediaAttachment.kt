/*
 * Attachment record whose jsonb field holds its JsonModel metadata; Parceler handles parceling.
 */
package com.teltetia.data.model

import org.parceler.Parcel

@Parcel
class MediaAttachment {
    var id = 0
    var jsonb = JsonModel()
    var path = ""
    var tempPath = ""
    var filename = ""
    var createdAt = ""
    var updatedAt = ""
}
