package com.teltetia.data.model.aws

import com.google.gson.annotations.SerializedName
import com.teltetia.data.model.MediaAttachment

/**
 * Answer to an upload request: the media attachment the uploaded file will belong to.
 */
class AwsRole(
    @SerializedName("mediaAttachment") val mediaAttachment: MediaAttachment,
)
