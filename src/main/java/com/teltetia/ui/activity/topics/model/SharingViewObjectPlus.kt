package com.teltetia.ui.activity.topics.model

import com.teltetia.data.model.chatUser.FamilyOption
import com.teltetia.ui.activity.cgu.Role

/**
 * Not parcelable, unlike the channel models; position_cd defaults to -1, and
 * mediaAttachmentAvatarId defaults to 0 though it is nullable.
 */
class SharingViewObjectPlus (
        var name: String = "",
        var type: Int = 0,
        var id: Int = 0,
        var avatar: String = "",
        var newscanbedisplayed: Boolean = true,
        val keyid: Int = 0,
        var role: Role = Role.UNKNOWN,
        var jobTitle: String = "",
        var mediaAttachmentAvatarId: Int? = 0,
        var position_cd : Int = -1,
        var family : FamilyOption = FamilyOption(),
        var parentId: Int = 0
)
