package com.teltetia.ui.activity.advisor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A rating question of a campaign. content holds the question text keyed by the language code of
 * the account (0 en, 2 fr, 3 nl, 4 de, 5 it, 6 pt, 7 es); a text-only question asks for no
 * rating.
 */
@Parcelize
data class NuaAnswerQuestion(
    var id: Int = 0,
    var textOnly: Boolean = false,
    var content: Map<Int, String> = emptyMap(),
    var campaign: NuaAnswerCampaign? = null,
) : Parcelable
