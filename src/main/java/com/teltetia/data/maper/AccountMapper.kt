package com.teltetia.data.maper

import com.teltetia.data.model.Account
import com.teltetia.data.model.User
import com.teltetia.ui.activity.cgu.UserData

/**
 * Builds the locally kept Account from the server's me-with-meta reply.
 */
object AccountMapper {

    fun meWithMetaToAccount(userData: UserData): Account {
        val newUser = userData.user
        val user = User()
        // Ids are kept as strings locally, for the user and the account alike.
        user.id = newUser.id.toString()
        user.name = "${newUser.firstname} ${newUser.lastname}"
        user.firstname = newUser.firstname
        user.lastname = newUser.lastname
        user.jobTitle = newUser.jobTitle
        user.language = newUser.language
        user.mediaAttachmentAvatarId = newUser.mediaAttachmentAvatarId
        user.phoneNumber1 = newUser.phoneNumber
        user.messagingEnabled = newUser.messagingEnabled
        user.externalUid = newUser.externalUid
        user.completeScope = newUser.completeScope
        // Without a permission block, profile and the moderation flags keep User's defaults.
        newUser.userPermission?.let {
            user.profile = it.role
            user.isModerator = it.isModerator
            user.isModerationEnabled = it.moderated
        }
        // Children and sections are copied into new lists, a null list staying null; schools is
        // shared with userData.
        user.children = userData.children?.let { ArrayList(it) }
        user.schools = userData.schools
        // the account's first school, as its opening hours are read: the conviviality room books in it
        user.schoolId = userData.schools.firstOrNull()?.id ?: 0
        user.sections = userData.sections?.let { ArrayList(it) }

        val account = Account()
        account.id = newUser.accountId.toString()
        account.email = newUser.email
        account.user = user
        account.userData = userData
        return account
    }
}
