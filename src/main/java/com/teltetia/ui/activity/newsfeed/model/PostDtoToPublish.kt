package com.teltetia.ui.activity.newsfeed.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queued post creation kept as a serialized string until it can be published.
 */
@Entity
data class PostDtoToPublish(
    val createPostEntity:String
){
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
