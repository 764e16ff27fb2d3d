/*
 * Parceler-parcelable record of one section id, which is 0 until set.
 */
package com.teltetia.ui.activity.contacts.model

import org.parceler.Parcel

@Parcel
class TeacherSectionAssignment {
    var section_id: Int = 0
}
