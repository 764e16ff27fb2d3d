/*
 * Wraps a single Child in an object with one mutable property.
 */
package com.teltetia.ui.fragment.menu

import com.teltetia.data.model.Child

class ChildResponse(
    var child: Child
) {

}
