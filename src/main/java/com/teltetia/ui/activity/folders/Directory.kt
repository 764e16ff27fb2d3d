/*
 * Immutable value type holding an id, a name, an owner id and a file count, with data-class
 * equality and copy.
 */
package com.teltetia.ui.activity.folders

data class Directory(val id: Int, val name: String, val ownerId: String, val fileCount: Int) {
}
