// Replacement for the reactions popup library (not served here). Set as a view's touch listener,
// it opens, on touch down, a rounded bar with one icon per configured reaction above the view;
// tapping an icon calls reactionSelectedListener with the icon's index (0-based), and the popup
// closes when the listener returns true. Tapping outside closes it.
package com.github.pgreze.reactions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

class ReactionPopup(
    context: Context,
    private val config: ReactionsConfig,
    private val reactionSelectedListener: (Int) -> Boolean,
) : PopupWindow(context), View.OnTouchListener {

    private val bar = LinearLayout(context)

    init {
        val density = context.resources.displayMetrics.density
        val iconSize = (40 * density).toInt()
        val pad = (6 * density).toInt()
        bar.orientation = LinearLayout.HORIZONTAL
        bar.setPadding(pad, pad, pad, pad)
        bar.background = GradientDrawable().apply {
            setColor(config.popupColor)
            cornerRadius = iconSize.toFloat()
        }
        config.reactions.forEachIndexed { index, res ->
            val icon = ImageView(context)
            icon.setImageResource(res)
            icon.setPadding(pad, 0, pad, 0)
            // Only a tap selects here; the library also selects by sliding to an icon and lifting.
            icon.setOnClickListener {
                if (reactionSelectedListener(index)) dismiss()
            }
            bar.addView(icon, LinearLayout.LayoutParams(iconSize + 2 * pad, iconSize))
        }
        contentView = bar
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && !isShowing) {
            show(v)
        }
        return true
    }

    private fun show(anchor: View) {
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val parent = anchor.parent as? View
        val parentLocation = IntArray(2)
        parent?.getLocationOnScreen(parentLocation)
        val parentLeft = parent?.let { parentLocation[0] } ?: location[0]
        val parentWidth = parent?.width ?: anchor.width
        val x = when (config.popupGravity) {
            PopupGravity.PARENT_LEFT -> parentLeft + config.popupMargin
            PopupGravity.PARENT_RIGHT -> parentLeft + parentWidth - bar.measuredWidth - config.popupMargin
            PopupGravity.CENTER -> parentLeft + (parentWidth - bar.measuredWidth) / 2
            PopupGravity.DEFAULT -> location[0] + (anchor.width - bar.measuredWidth) / 2
        }
        val y = location[1] - bar.measuredHeight - config.verticalMargin
        showAtLocation(anchor, Gravity.NO_GRAVITY, x.coerceAtLeast(0), y.coerceAtLeast(0))
    }
}
