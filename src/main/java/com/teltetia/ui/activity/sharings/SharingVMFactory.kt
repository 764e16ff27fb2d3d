/*
 * Builds a SharingViewModel for the current user, choosing an id list and a teacher flag by role.
 * Teachers pass their section ids with the flag set to true. Sponsors or coordinators who have a
 * school pass all their school ids, and other users pass only the current school id, both with the
 * flag set to false. Every branch passes the groups string as the third argument. The model then
 * gets its alltext and a repository over the app database's sharings DAO before it is returned.
 */
package com.teltetia.ui.activity.sharings

import android.content.Context
import android.util.Log
import com.teltetia.R
import com.teltetia.database.TeltetiaDatabase
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role

class SharingVMFactory constructor(var context: Context) {

    fun getViewModel() : SharingViewModel {
        val myIdlist = mutableListOf<String>()
        val user = Global.getInstance().userManager.currentAccount.user
        var viewModel: SharingViewModel
        if (user.profile == Role.TEACHER) {
            user.sections.forEach {
                Log.e("Sections selected", it.id)
                myIdlist.add(it.id)
            }
            val isTeacher = true
            viewModel = SharingViewModel(myIdlist, isTeacher, context.getString(R.string.groups))
        } else {
            if (user.isSponsorAndHasSchool() || user.isCoordinatorAndHasSchool()) {
                Global.getInstance().userManager.currentAccount.user.schools.forEach {
                    // School ids are numbers here, turned into strings to fit the same list that
                    // holds section ids.
                    myIdlist.add(it.id.toString())
                }
                val isTeacher = false
                viewModel = SharingViewModel(myIdlist, isTeacher, context.getString(R.string.groups))
            } else {
                myIdlist.add(Global.getInstance().userManager.getCurrentSchoolId(context).toString())
                val isTeacher = false
                viewModel = SharingViewModel(myIdlist, isTeacher, context.getString(R.string.groups))
            }
        }
        viewModel.alltext = context.resources.getString(R.string.share_with_all)
        val database = TeltetiaDatabase.getInstance(context)
        viewModel.sharingRepository = SharingRepository(database.sharingsDAO())
        return viewModel
    }
}
