package com.teltetia.ui.adapter.section

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a BaseSectionAdapter: binds one item and takes the row's clicks and long clicks. */
abstract class BaseSectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener, View.OnLongClickListener {

    val context: Context get() = itemView.context

    init {
        // Every row takes clicks and long clicks; subclasses answer them in onClick and
        // onLongClick.
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    abstract fun bindData(data: Any)
}
