/*
 * Carries reference and content metadata for an attachment, with chat_message as the default
 * reference type.
 */
package com.teltetia.data.model

import org.parceler.Parcel

@Parcel
class JsonModel {
    var referenceType = "chat_message"
    var referenceId = 0
    var contentType = ""
    var contentLength = 0
}
