/*
 * Groups a mutable event list with its EventMeta; it is not Parcelable.
 */
package com.teltetia.ui.activity.events.model

class EventsWithMeta(
    val events: MutableList<EventObject>,
    val meta: EventMeta
    )
