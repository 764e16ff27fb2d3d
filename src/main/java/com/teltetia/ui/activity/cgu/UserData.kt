/*
 * Holds a new user together with their schools, sections, children and the acceptance states for
 * the user, referents and children; Parceler's @Parcel lets the whole bundle travel between
 * Android components.
 */
package com.teltetia.ui.activity.cgu

import com.teltetia.data.model.Child
import com.teltetia.data.model.Section
import com.teltetia.ui.activity.model.NewUser
import org.parceler.Parcel

@Parcel
data class UserData(

    val user: NewUser,
    val schools: ArrayList<School> = arrayListOf(),
    val sections: List<Section>,
    val children: MutableList<Child>,
    val cguStatus: Boolean? = false,
    val referentStatus: Map<Int, Boolean?>,
    val childCguStatuses: Map<Int, Boolean?>,
    var validatedEboostSchools: List<Int>? = emptyList()
)
