/*
 * Declares storage access for SharingsViewObject rows, covering single-row writes, deletes and
 * reading every stored row.
 */
package com.teltetia.ui.activity.sharings

interface SharingsDAO {
    fun insertItem(item: SharingsViewObject):  Long

    fun updateItem(item: SharingsViewObject): Int

    fun deleteItem(id: Int): Int

    fun deleteAllItem(): Int

    fun getItems(): List<SharingsViewObject>
}
