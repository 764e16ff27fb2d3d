/*
 * Pairs a request id with its request time, held as a string.
 */
package com.teltetia.service

data class RequestNotification(
    val requestId: Int,
    val requestTime: String
)
