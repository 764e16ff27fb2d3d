package com.teltetia.ui.activity.newsfeed

import android.app.Activity
import com.teltetia.database.TeltetiaDatabase
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role

class NewsfeedVMFactory(var context: Activity) {

    /**
     * Always returns a model with a repository attached; when no usable session exists it logs out
     * first and falls back to id 0 instead of returning null.
     */
    fun getViewModel(): NewsFeedViewModel {

        if (Global.instance.getUserManager() != null && Global.instance.getUserManager().currentAccount != null && Global.instance.getUserManager().currentAccount.user != null) {

            // Guardians are scoped to the current child's id, every other profile to the current
            // school id.
            if (Global.instance.getUserManager().currentAccount.user.profile === Role.GUARDIAN) {

                val currentChildInstance = Global.instance.getUserManager().getCurrentChildInstance(context)

                if (currentChildInstance != null) {
                    val  model = NewsFeedViewModel(currentChildInstance!!.id.toInt())
                    val dao = TeltetiaDatabase.getInstance(context).OfflinePublicationDAO()
                    model.setNewsFeedRepository(NewsFeedRepository(dao))

                    return model
                } else {

                    // A guardian without a current child cannot view a feed, so the session is
                    // ended and an id-0 model is still returned.
                    Global.instance.getUserManager().logout(context)
                    val model =  NewsFeedViewModel(0)
                    val dao = TeltetiaDatabase.getInstance(context).OfflinePublicationDAO()
                    model.setNewsFeedRepository(NewsFeedRepository(dao))
                    return model
                }
            } else {
                val  model =
                    NewsFeedViewModel(Global.instance.getUserManager().getCurrentSchoolId(context))
                val dao = TeltetiaDatabase.getInstance(context).OfflinePublicationDAO()
                model.setNewsFeedRepository( NewsFeedRepository(dao))
                return model
            }
        } else {

            Global.instance.getUserManager().logout(context)
            val  model = NewsFeedViewModel(0)
            val dao = TeltetiaDatabase.getInstance(context).OfflinePublicationDAO()
            model.setNewsFeedRepository(NewsFeedRepository(dao))
            return model
        }

    }
}
