package com.teltetia.data.model

/**
 * The store version information the server returns for this app and platform.
 */
class AppUpdate
