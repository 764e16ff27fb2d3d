/*
 * Holds one display row, whose type marks it as a section, child or header.
 */
package com.teltetia.ui.activity.sharings

class SharingsViewObject (
    var name: String = "",
    var type: Int = 0,
    var id: Int = 0,
    var mediaAttachmentAvatarId: Int = 0,
    var schoolId: Int = 0,
    val keyid: Int = 0
    )
