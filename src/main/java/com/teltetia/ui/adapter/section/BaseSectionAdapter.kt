package com.teltetia.ui.adapter.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of sections, each a list of items shown one after the other.
 * Subclasses give the layout of a row from its SectionRow and build the holder for a layout.
 */
abstract class BaseSectionAdapter : RecyclerView.Adapter<BaseSectionHolder>() {

    private val sections = ArrayList<MutableList<Any>>()

    abstract fun layout(sectionRow: SectionRow): Int

    abstract fun viewHolder(layout: Int, view: View): BaseSectionHolder

    fun addSection(items: List<Any>) {
        // A copy, so later changes to the caller's list do not change the rows.
        sections.add(ArrayList(items))
    }

    fun addItemListOnSection(section: Int, items: List<Any>) {
        sections[section].addAll(items)
    }

    fun clearSection(section: Int) {
        sections[section].clear()
    }

    fun clearAllSections() {
        // Sections stay in place, emptied, so section indices remain valid.
        sections.forEach { it.clear() }
    }

    private fun sectionRow(position: Int): SectionRow {
        // Walks the sections in order. With sizes 2, 0 and 3, position 3 is section 2, row 1;
        // empty sections are skipped.
        var rest = position
        sections.forEachIndexed { index, items ->
            if (rest < items.size) return SectionRow(index, rest)
            rest -= items.size
        }
        throw IndexOutOfBoundsException("no row at $position")
    }

    override fun getItemCount(): Int = sections.sumOf { it.size }

    /**
     * The view type is the layout resource, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int): Int = layout(sectionRow(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSectionHolder =
        viewHolder(viewType, LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BaseSectionHolder, position: Int) {
        val row = sectionRow(position)
        holder.bindData(sections[row.section][row.row])
    }
}
