package com.teltetia.data.model.news

import java.io.Serializable
import java.util.ArrayList

/**
 * The ids of the users who have seen a news item.
 */
class Views : Serializable {
    /**
     * Starts as an empty list, so a new Views counts no viewers.
     */
    var userIds: ArrayList<Int> = ArrayList()
}
