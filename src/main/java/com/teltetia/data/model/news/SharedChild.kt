/*
 * Parceler data holder whose fields all have defaults; its one method builds display text from
 * firstname and lastname.
 */
package com.teltetia.data.model.news

import java.util.ArrayList

import org.parceler.Parcel

@Parcel
data class SharedChild(
    var id: Int = 0,
    var firstname: String? = null,
    var lastname: String? = null,
    var type: String? = null,
    var mediaAttachmentAvatarId: Int? = null,
    var jobTitle: String? = null,
    var role: String? = null,
    var childSectionId: Int = 0,
    var guardianIds: ArrayList<Int>? = null
) {
    // First and last name with their first letters capitalized, joined by a space
    fun getFullName(): String {
        // Only the first character changes, so "mcDonald" becomes "McDonald"; an empty name stays
        // empty.
        val upperFirstName = firstname?.let { fName ->
            if (fName.isNotEmpty()) "${Character.toUpperCase(fName[0])}${fName.substring(1)}"
            else fName
        }
        val upperLastName = lastname?.let { lName ->
            if (lName.isNotEmpty()) "${Character.toUpperCase(lName[0])}${lName.substring(1)}"
            else lName
        }
        // A null part prints as "null", so firstname "ann" with a null lastname gives "Ann null".
        return "$upperFirstName $upperLastName"
    }
}
