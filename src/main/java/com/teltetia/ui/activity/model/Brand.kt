package com.teltetia.ui.activity.model

import com.google.gson.annotations.SerializedName

/**
 * Branding of a structure: its default language, the label shown for sponsors and where a rating
 * is redirected. Any of them may be absent.
 */
class Brand(
    @SerializedName("defaultLanguage") val defaultLanguage: String?,
    @SerializedName("sponsorLabel") val sponsorLabel: String?,
    @SerializedName("externalRatingRedirectUrl") val externalRatingRedirectUrl: String?,
)
