package com.teltetia.data.model

/**
 * The store version information the server returns for this app and platform: the latest
 * version, and whether an older installed version must update before use.
 */
class AppUpdate(
    var app: String? = null,
    var platform: String? = null,
    var version: String? = null,
    var forceUpdate: Boolean = false
)
