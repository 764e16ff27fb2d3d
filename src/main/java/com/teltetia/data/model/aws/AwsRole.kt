package com.teltetia.data.model.aws

import com.google.gson.annotations.SerializedName
import com.teltetia.data.model.MediaAttachment

/**
 * Answer to an upload request: the media attachment the uploaded file will belong to, and where
 * and with which short-lived credentials the file is put (bucket, key, region).
 */
class AwsRole(
    @SerializedName("mediaAttachment") val mediaAttachment: MediaAttachment,
    @SerializedName("uploadCredentials") val uploadCredentials: UploadCredentials,
    @SerializedName("bucketName") val bucketName: String,
    @SerializedName("bucketRegion") val bucketRegion: String,
    @SerializedName("key") val key: String,
)
