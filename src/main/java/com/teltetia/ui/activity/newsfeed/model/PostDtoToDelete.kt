package com.teltetia.ui.activity.newsfeed.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queued delete request kept as a serialized string until it can be sent.
 */
@Entity
data class PostDtoToDelete(
        val deletePostEntity:String
){
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
