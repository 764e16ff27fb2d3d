package com.teltetia.ui.adapter.Interface;

import com.teltetia.data.model.Child;

/**
 * Told when a child row of a list is tapped.
 */
public interface OnChildClickedListener {
    /**
     * Receives the child of the tapped row.
     */
    void onClick(Child child);
}
