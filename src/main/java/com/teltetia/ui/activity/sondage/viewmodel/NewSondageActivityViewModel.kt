/*
 * Loads a page of polls for the current school and exposes the result, a refreshing flag and an
 * empty flag as LiveData. loadSondageList chooses a guardian request or a school-and-sections
 * request, and both hand their results to the one shared callback. For non-pro users, that
 * callback removes polls whose reference is disabled before posting the feed. The guardian path
 * reads the selected child's position from shared preferences.
 */
package com.teltetia.ui.activity.sondage.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teltetia.accesor.SondageAccessor
import com.teltetia.data.model.User
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewSondageActivityViewModel(application: Context) :
    ViewModel() {
    val context: Context
    val newsFeedLiveData = MutableLiveData<NewsFeed>()
    val refreshingState = MutableLiveData(false)
    val noPolls = MutableLiveData(false)
    /**
     * Every response or failure posts refreshingState false. A response with no body posts a null
     * feed and sets noPolls. A failure sets noPolls but leaves the last feed in place.
     */
    var callback: Callback<NewsFeed> = object : Callback<NewsFeed> {
        override fun onResponse(call: Call<NewsFeed>, response: Response<NewsFeed>) {
            response.body()?.apply {
                if (Global.getInstance().userManager.currentAccount.user.isPro) {
                    newsFeedLiveData.postValue(this)
                } else {
                    // Non-pro users only see polls whose reference is enabled
                    val enables = mutableListOf<NewsObject>()
                    newsList!!.forEach {
                        if (it.reference!!.enabled) {
                            enables.add(it)
                        }
                    }
                    // The list is filtered in place, so the posted object is the same NewsFeed
                    // that came back. For example, five polls with two enabled leave two.
                    newsList!!.clear()
                    newsList!!.addAll(enables)
                    newsFeedLiveData.postValue(this)
                }
                refreshingState.postValue(false)
            } ?: run {
                newsFeedLiveData.postValue(null)
                refreshingState.postValue(false)
                noPolls.postValue(true)
            }
        }

        override fun onFailure(call: Call<NewsFeed>, t: Throwable) {
            refreshingState.postValue(false)
            noPolls.postValue(true)
        }
    }

    /**
     * Does nothing when there is no current school id. Both paths request 30 polls starting at
     * offset 0.
     */
    fun loadSondageList(currentUser: User) {
        Global.getInstance().userManager.getCurrentSchoolId(
            context
        )?.let { schoolId ->
            if (currentUser.profile === Role.GUARDIAN) {
                // Guardians get the polls of the currently selected child's section
                SondageAccessor.getAllSondagesForParent(
                    arrayListOf(getChildSchoolORSectionId(true,context)),
                    30,
                    0,
                    callback,
                    context
                )
            } else {
                // Non-guardians query by their school id plus the ids of all their sections,
                // converted to Int.
                val schoolIds: ArrayList<Int> = arrayListOf(schoolId)
                val sectionIds =
                    ArrayList(currentUser.sections.map { it.id.toInt() })
                SondageAccessor.getAllSondages(
                    schoolIds,
                    sectionIds,
                    30,
                    0,
                    callback
                )
            }
        }
    }

    init {
        // Keeps only the application context, so the view model does not hold on to the caller's
        // context.
        context = application.applicationContext
    }

    /**
     * Returns the chosen child's section id when section is true, or its school id otherwise. It
     * returns 0 when there is no account, no user or no children.
     */
    private fun getChildSchoolORSectionId(section:Boolean, context: Context): Int {
        val user: User? = if(Global.getInstance().userManager.currentAccount!=null)Global.getInstance().userManager.currentAccount.user else null
        if (user == null) return 0
        var currentChildPos = 0
        val sharedPref = context.getSharedPreferences("child" + user.id, Context.MODE_PRIVATE)
        if (sharedPref != null) {
            // Stores the saved position on the user, so the expression below reads it from there.
            currentChildPos = sharedPref.getInt("child" + user.id, 0)
            user.currentChildPos = currentChildPos
        }
        // An out-of-range position falls back to the first child. For example, position 3 with two
        // children uses children[0].
        return if (user.isGuardianAndHasChildren && user.children != null && user.children.size >  user.currentChildPos) if(section) user.children[user.currentChildPos].childSectionId else  user.children[user.currentChildPos].schoolId //for guardian
        else if(user.children != null && user.children.size > 0) if(section) user.children[0].childSectionId else  user.children[0].schoolId
        else 0
    }
}
