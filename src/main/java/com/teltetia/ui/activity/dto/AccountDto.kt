package com.teltetia.ui.activity.dto

/**
 * Changes to the current account; only the fields that are set are sent.
 */
data class AccountDto(
        var profilePictureMediaAttachmentId: Int? = null
)
