package com.teltetia.ui.adapter.section

/** A row's place in a BaseSectionAdapter: its section and its index inside that section. */
data class SectionRow(val section: Int, val row: Int)
