/*
 * Parceler-serialisable wrapper of one message body string, empty by default.
 */
package com.teltetia.ui.activity.topics.model

import org.parceler.Parcel

@Parcel
class Text {
    var text: String = ""
}
