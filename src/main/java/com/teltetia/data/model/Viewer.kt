package com.teltetia.data.model

/**
 * A row of the viewer list: a user who has seen a news item.
 */
class Viewer(
    var id: String?,
    var gender_cd: Int,
    var firstname: String?,
    var lastname: String?,
    var avatar: String?,
    var mediaAttachmentAvatarId: Int?
) {
    /**
     * Not a constructor parameter: it starts null and is set after construction.
     */
    var job: String? = null
}
