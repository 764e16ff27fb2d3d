/*
 * Names a publication to delete by id, type and position; every field has a default.
 */
package com.teltetia.ui.activity.dto

import com.teltetia.ui.activity.newsfeed.model.ReferenceType

data class OfflinePublicationToDeleteDto(
        var publicationId: Int = 0,
        var type: ReferenceType = ReferenceType.POST,
        var position: Int = 0
)
