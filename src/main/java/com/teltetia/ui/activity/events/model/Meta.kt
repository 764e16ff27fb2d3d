/*
 * Holds non-null lists of news users, sections and schools; unlike the event models, it is not
 * Parcelable.
 */
package com.teltetia.ui.activity.events.model

import com.teltetia.ui.activity.newsfeed.model.NewsSchool
import com.teltetia.ui.activity.newsfeed.model.NewsSection
import com.teltetia.ui.activity.newsfeed.model.NewsUser

data class Meta(
    val users: List<NewsUser>,
    val sections: List<NewsSection>,
    val schools: List<NewsSchool>
)
