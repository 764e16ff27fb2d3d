/*
 * Nullable-field record of a media item's id, paths and URL.
 */
package com.teltetia.data.model

import org.parceler.Parcel

@Parcel
data class Media(
        var id:Int?,
        var filePath:String?,
        var filename:String?,
        var url:String?
)
