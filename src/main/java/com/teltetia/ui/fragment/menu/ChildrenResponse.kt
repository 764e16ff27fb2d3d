/*
 * Pairs a list of Child entries with a list of Section entries.
 */
package com.teltetia.ui.fragment.menu

import com.teltetia.data.model.Child
import com.teltetia.data.model.Section

class ChildrenResponse(
    var children: ArrayList<Child>,

    var sections: ArrayList<Section>
) {


}
