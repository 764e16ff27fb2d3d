// Replacement for the reactions popup library (not served here): the settings of a
// ReactionPopup, built with ReactionsConfigBuilder.
package com.github.pgreze.reactions

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** Where the popup sits horizontally relative to the touched view's parent. */
enum class PopupGravity {
    DEFAULT,
    PARENT_LEFT,
    PARENT_RIGHT,
    CENTER,
}

class ReactionsConfig(
    val context: Context,
    @DrawableRes val reactions: IntArray,
    val popupGravity: PopupGravity,
    val verticalMargin: Int,
    val popupMargin: Int,
    @ColorInt val popupColor: Int,
)

class ReactionsConfigBuilder(private val context: Context) {
    private var reactions: IntArray = IntArray(0)
    private var popupGravity = PopupGravity.DEFAULT
    private var verticalMargin = 0
    private var popupMargin = 0
    private var popupColor = 0xFFFFFFFF.toInt()

    fun withReactions(reactions: IntArray) = apply { this.reactions = reactions }
    fun withPopupGravity(gravity: PopupGravity) = apply { this.popupGravity = gravity }
    fun withVerticalMargin(margin: Int) = apply { this.verticalMargin = margin }
    fun withPopupMargin(margin: Int) = apply { this.popupMargin = margin }
    fun withPopupColor(@ColorInt color: Int) = apply { this.popupColor = color }

    fun build(): ReactionsConfig {
        require(reactions.isNotEmpty()) { "withReactions() needs at least one reaction" }
        return ReactionsConfig(context, reactions, popupGravity, verticalMargin, popupMargin, popupColor)
    }
}
