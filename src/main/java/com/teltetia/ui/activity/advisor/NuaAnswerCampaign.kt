/*
 * Parcelable campaign id and type, both defaulting to zero.
 */
package com.teltetia.ui.activity.advisor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NuaAnswerCampaign(var id: Int = 0, var type: Int = 0) : Parcelable
