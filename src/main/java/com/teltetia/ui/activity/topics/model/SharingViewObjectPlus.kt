/*
 * Mutable holder, without a Parcel annotation, of one entry's display data: name, type, id,
 * avatar, role, job title, avatar attachment id, position code, family and parent id.
 */
package com.teltetia.ui.activity.topics.model

import com.teltetia.data.model.chatUser.FamilyOption
import com.teltetia.ui.activity.cgu.Role

/**
 * The secondary constructor maps its own argument names onto these fields and never sets keyid, so
 * it stays 0. It takes parentId from group_id unless that is 0: group_id 3 with school_id 7 gives
 * 3, and group_id 0 with school_id 7 gives 7.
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
) {
    /** The participants picker's form: a group's or a section's parent is its group or school. */
    constructor(title: String, type: Int = 0, unique_id: Int = 0, group_id: Int = 0, school_id: Int = 0,
                profile_photo: String = "", isadult: Boolean = true, cutom_role: Role = Role.UNKNOWN,
                role_name: String = "", photo_id: Int? = 0, positionCd: Int = -1, family: FamilyOption = FamilyOption()) :
            this(name = title, type = type, id = unique_id, avatar = profile_photo, newscanbedisplayed = isadult,
                role = cutom_role, jobTitle = role_name, mediaAttachmentAvatarId = photo_id, position_cd = positionCd,
                family = family, parentId = if (group_id != 0) group_id else school_id)
}
