package com.teltetia.ui.activity.settings.model

import com.google.gson.annotations.SerializedName
import com.teltetia.data.model.Account

/**
 * The current account as the management endpoint returns it.
 */
class ProfileSettings(
    @SerializedName("account") val account: Account,
)
