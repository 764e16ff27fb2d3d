package com.teltetia.ui.activity.newsfeed.model

import com.teltetia.data.model.news.poll.OptionList

/**
 * The poll options passed between screens are the poll's own option list entries.
 */
typealias PollOption = OptionList
