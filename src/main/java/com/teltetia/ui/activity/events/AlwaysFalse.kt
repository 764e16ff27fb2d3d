/*
 * A no-argument function object that returns false on every call.
 */
package com.teltetia.ui.activity.events

internal object AlwaysFalse : () -> Boolean {
    override fun invoke() = false
}
