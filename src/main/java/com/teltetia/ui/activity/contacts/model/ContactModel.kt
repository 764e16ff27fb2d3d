package com.teltetia.ui.activity.contacts.model

import com.teltetia.ui.activity.model.NewUser
import org.parceler.Parcel

/**
 * A contact of the school directory, with its children (child users) and its account; keys are
 * the server's own (snake case), as in Account.
 */
@Parcel
class ContactModel {
    var id: Int = 0
    var firstname: String? = null
    var lastname: String? = null
    /**
     * These snake-case names are the server's keys, as the class comment says, so keep them when
     * refactoring.
     */
    var media_attachment_avatar_id: Int? = null
    var phone_number_1: String? = null
    var job_title: String? = null
    var chatEnabled: Boolean = false
    var account: Account? = null
    var children: List<NewUser> = emptyList()
}
