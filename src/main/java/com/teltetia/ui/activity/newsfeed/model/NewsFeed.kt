/*
 * Groups lists of posts, users, schools and sections for one feed; each list starts empty, and
 * Parceler generates the parcel code.
 */
package com.teltetia.ui.activity.newsfeed.model

import org.parceler.Parcel
import java.util.ArrayList

@Parcel
class NewsFeed {
    var newsList: ArrayList<NewsObject> = ArrayList()
    var users: ArrayList<NewsUser> = ArrayList()
    var schools: ArrayList<NewsSchool> = ArrayList()
    var sections : ArrayList<NewsSection> = ArrayList()
}
