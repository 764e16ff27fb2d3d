/*
 * Callback an adapter implements to move an item between two positions.
 */
package com.teltetia.ui.adapter;

public interface ItemTouchHelperAdapter {


    void onItemMove(int fromPosition, int toPosition);

}
