/*
 * Builds a NewsFeedViewModel for the signed-in account and attaches a NewsFeedRepository backed by
 * the database's offline publication DAO. A guardian gets the current child's id and any other
 * profile gets the current school id. When the user or child cannot be found, the session is
 * logged out and a model with id 0 is returned instead.
 */
package com.teltetia.ui.activity.newsfeed

import android.app.Activity
import com.teltetia.database.TeltetiaDatabase
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role

class NewsfeedVMFactory(var context: Activity) {

    fun getViewModel(): NewsFeedViewModel {

        // Each link of the chain is checked in turn, so a missing manager, account or user leads
        // to the logout branch instead of a null dereference.
        if (Global.getInstance().userManager != null && Global.getInstance().userManager.currentAccount != null && Global.getInstance().userManager.currentAccount.user != null) {

            // === compares references, so only the Role.GUARDIAN instance itself selects the child
            // path.
            if (Global.getInstance().userManager.currentAccount.user.profile === Role.GUARDIAN) {

                val currentChildInstance = Global.getInstance().userManager.getCurrentChildInstance(context)

                if (currentChildInstance != null) {
                    val  model = NewsFeedViewModel(currentChildInstance!!.id.toInt())
                    val dao = TeltetiaDatabase.getInstance(context).OfflinePublicationDAO()
                    model.newsFeedRepository = NewsFeedRepository(dao)

                    return model
                } else {

                    // Every branch returns a wired model, so the caller gets one even right after
                    // logging out.
                    Global.getInstance().userManager.logout(context)
                    val model =  NewsFeedViewModel(0)
                    val dao = TeltetiaDatabase.getInstance(context).OfflinePublicationDAO()
                    model.newsFeedRepository = NewsFeedRepository(dao)
                    return model
                }
            } else {
                val  model =
                    NewsFeedViewModel(Global.getInstance().userManager.getCurrentSchoolId(context))
                val dao = TeltetiaDatabase.getInstance(context).OfflinePublicationDAO()
                model.newsFeedRepository = NewsFeedRepository(dao)
                return model
            }
        } else {

            Global.getInstance().userManager?.logout(context)
            val  model = NewsFeedViewModel(0)
            val dao = TeltetiaDatabase.getInstance(context).OfflinePublicationDAO()
            model.newsFeedRepository = NewsFeedRepository(dao)
            return model
        }

    }
}
