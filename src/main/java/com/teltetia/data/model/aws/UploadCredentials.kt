package com.teltetia.data.model.aws

/**
 * Session credentials of one upload, as the upload request answers them.
 */
class UploadCredentials(
    val accessKeyId: String,
    val accessKey: String,
    val sessionToken: String,
)
