/*
 * Captures the generic type List<ChannelUser> so Gson can deserialize JSON arrays into it.
 */
package com.teltetia.ui.activity.topics

import com.google.gson.reflect.TypeToken
import com.teltetia.ui.activity.topics.model.ChannelUser

internal class ChannelUserListTypeToken
    : TypeToken<List<ChannelUser>>() {

}
