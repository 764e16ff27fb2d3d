/*
 * Resolves which children and guardians a poll was shared with, and counts votes among them.
 * getData picks one path from a Sharings object. The school and section paths query the meta API,
 * walk the current user's treeScope JSON from GROUP to SCHOOL to SECTION to childIds to collect
 * child ids, then hand them to getChildsMeta. getChildsMeta keeps CHILD users in childList and
 * fetches each child's guardians, posting childList to childListLiveData after each guardian
 * response. The counting methods make no calls and match the poll's optionOwnerIds map against a
 * list passed in.
 */
package com.teltetia.ui.activity.sondage.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltetia.data.model.news.Sharings
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.events.model.Meta
import com.teltetia.ui.activity.events.model.MetaScopeDTO
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SondageDetailViewModel(val context: Context) : ViewModel() {

    /**
     * Child ids gathered by the school and section paths. No method here clears it, so ids from an
     * earlier getData call remain, and the callers' toSet() drops duplicates.
     */
    private val chidListIds = mutableListOf<Int>()
    /**
     * Starts empty. postValue later hands it the childList instance itself, so observers hold the
     * list that later responses keep adding to.
     */
    val childListLiveData = MutableLiveData<List<NewsUser>>(emptyList())
    /**
     * Filled with CHILD-role users by getChildsMeta. Guardian responses add each child's guardians
     * to that child's guardiansList.
     */
    val childList = mutableListOf<NewsUser>()

    /**
     * Only one path runs, with school ids taking priority over section ids and section ids over
     * user ids. For example, schoolIds [3] with sectionIds [7] uses only the school path. With all
     * three empty, no request is made and childListLiveData keeps its last value.
     */
    fun getData(sharings: Sharings) {
        if (sharings.schoolIds.isNotEmpty()) {
            getChildOfSchool(sharings.schoolIds, sharings.userIds)
        } else if (sharings.sectionIds.isNotEmpty()) {
            getChildOfSections(sharings.sectionIds, sharings.userIds)
        } else if (sharings.userIds.isNotEmpty()) {
            // Direct user ids skip the treeScope walk, and getChildsMeta then drops any user whose
            // role is not CHILD.
            getChildsMeta(sharings.userIds.toSet())
        }
    }

    /**
     * Adds the owner-list sizes of the first five options, looked up under "OPTION-" plus the
     * option id. For example, options 10 and 11 with {"OPTION-10": [1,2], "OPTION-11": [3]} give
     * 3. An owner listed under two options counts twice.
     */
    fun getVotes(sondage: NewsObject): Int {
        var option1Total = 0
        var option2Total = 0
        var option3Total = 0
        var option4Total = 0
        var option5Total = 0
        // A null poll or null map gives an empty map, so the method returns 0 without reading
        // optionList. A non-empty map means poll is non-null, which the poll!! calls below depend
        // on.
        val optionOwnerIds = sondage.poll?.optionOwnerIds ?: emptyMap()
        if (optionOwnerIds.isNotEmpty()) {
            // Option 1 is read without a size check, the others only when they exist; a sixth or
            // later option is ignored.
            if (optionOwnerIds["OPTION-" + sondage.poll!!.optionList[0].id] != null) {
                option1Total = optionOwnerIds["OPTION-" + sondage.poll!!.optionList[0].id]!!.size
            }

            if (sondage.poll!!.optionList.size > 1 && optionOwnerIds["OPTION-" + sondage.poll!!.optionList[1].id] != null) {
                option2Total = optionOwnerIds["OPTION-" + sondage.poll!!.optionList[1].id]!!.size
            }

            if (sondage.poll!!.optionList.size > 2 && optionOwnerIds["OPTION-" + sondage.poll!!.optionList[2].id] != null) {
                option3Total = optionOwnerIds["OPTION-" + sondage.poll!!.optionList[2].id]!!.size
            }

            if (sondage.poll!!.optionList.size > 3 && optionOwnerIds["OPTION-" + sondage.poll!!.optionList[3].id] != null) {
                option4Total = optionOwnerIds["OPTION-" + sondage.poll!!.optionList[3].id]!!.size
            }

            if (sondage.poll!!.optionList.size > 4 && optionOwnerIds["OPTION-" + sondage.poll!!.optionList[4].id] != null) {
                option5Total = optionOwnerIds["OPTION-" + sondage.poll!!.optionList[4].id]!!.size
            }
        }
        return option1Total + option2Total + option3Total + option4Total + option5Total
    }

    private fun getChildOfSchool(schoolIds: ArrayList<Int>, userIds: ArrayList<Int>) {
        // The request is scoped to the shared schools and users. For each returned group, the
        // school looked up inside it is always the user's current school, not one from the
        // response.
        Global.getInstance().apiClient.getMeta(MetaScopeDTO(emptyList(), schoolIds, emptyList(), userIds)).enqueue(object : Callback<Meta> {
            override fun onResponse(call: Call<Meta>, response: Response<Meta>) {
                if (response.isSuccessful && response.body() != null) {
                    val groupId = mutableListOf<Int>()
                    response.body()!!.schools.forEach {
                        groupId.add(it.groupId)
                    }
                    groupId.forEach {
                        val group = Global.getInstance().userManager.currentAccount.user.completeScope.treeScope.get("GROUP$it")
                        if (group != null) {
                            val school = group.asJsonObject.get("SCHOOL${Global.getInstance().userManager.getCurrentSchoolId(context)}")
                            if (school != null) {
                                // Sections come from the current user's own scope, not from the
                                // sharing. Only children in those sections under the current
                                // school are collected.
                                Global.getInstance().userManager.currentAccount.user.completeScope.completeScope.sectionIds.forEach {
                                    val section = school.asJsonObject.get("SECTION$it")
                                    if (section != null) {
                                        val listChilds = Gson().fromJson<List<Int>>(section.asJsonObject.get("childIds"), object : TypeToken<List<Long>>() {}.type)
                                        chidListIds.addAll(listChilds)
                                    }
                                }

                            }
                        }
                    }
                    // Runs only after a successful response with a body. Otherwise, as with
                    // onFailure, nothing further happens.
                    getChildsMeta(chidListIds.toSet())
                }
            }

            override fun onFailure(call: Call<Meta>, t: Throwable) {
            }
        })
    }

    private fun getChildOfSections(sectionIds: ArrayList<Int>, userIds: ArrayList<Int>) {
        // The current school id is required here, and the !! throws if getCurrentSchoolId returns
        // null.
        Global.getInstance().apiClient.getMeta(MetaScopeDTO(sectionIds, listOf(Global.getInstance().userManager.getCurrentSchoolId(context)!!), emptyList(), userIds)).enqueue(object : Callback<Meta> {
            override fun onResponse(call: Call<Meta>, response: Response<Meta>) {
                if (response.isSuccessful && response.body() != null) {
                    val groupId = mutableListOf<Int>()
                    response.body()!!.schools.forEach {
                        groupId.add(it.groupId)
                    }
                    groupId.forEach {
                        val group = Global.getInstance().userManager.currentAccount.user.completeScope.treeScope.get("GROUP$it")
                        if (group != null) {
                            val school = group.asJsonObject.get("SCHOOL${Global.getInstance().userManager.getCurrentSchoolId(context)}")
                            if (school != null) {
                                // Unlike the school path, the section keys come from the sharing's
                                // own section ids.
                                sectionIds.forEach { sectionId ->
                                    val section = school.asJsonObject.get("SECTION$sectionId")
                                    if (section != null) {
                                        val listChilds = Gson().fromJson<List<Int>>(section.asJsonObject.get("childIds"), object : TypeToken<List<Long>>() {}.type)
                                        chidListIds.addAll(listChilds)
                                    }
                                }

                            }
                        }
                    }
                    getChildsMeta(chidListIds.toSet())
                }
            }

            override fun onFailure(call: Call<Meta>, t: Throwable) {

            }
        })
    }

    private fun getChildsMeta(usersIdsList: Set<Int>) {
        // All ids go into one request, and the Set argument means each id is sent once.
        Global.getInstance().apiClient.getMeta(MetaScopeDTO(emptyList(), emptyList(), emptyList(), usersIdsList.toList())).enqueue(object : Callback<Meta> {
            override fun onResponse(call: Call<Meta>, response: Response<Meta>) {
                if (response.isSuccessful && response.body() != null) {

                    response.body()!!.users.forEach {
                        // A child is added before its guardians arrive, so a posted list can hold
                        // children whose guardiansList is still incomplete.
                        if (it.role == Role.CHILD) {
                            childList.add(it)
                            val guardianIds = it.guardianIds
                            if (guardianIds != null) {
                                // One request is sent per child that has guardian ids, and the
                                // responses may complete in any order.
                                getGuardiansListMeta(it, guardianIds)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<Meta>, t: Throwable) {

            }
        })
    }

    private fun getGuardiansListMeta(child: NewsUser, guardiansListIds: Set<Int>) {
        Global.getInstance().apiClient.getMeta(MetaScopeDTO(emptyList(), emptyList(), emptyList(), guardiansListIds.toList())).enqueue(object : Callback<Meta> {
            override fun onResponse(call: Call<Meta>, response: Response<Meta>) {
                if (response.isSuccessful && response.body() != null) {
                    response.body()!!.users.forEach {
                        child.guardiansList.add(it)
                    }
                    // Posts after every guardian response. If no child has guardian ids, nothing
                    // is ever posted and observers keep the initial empty list.
                    childListLiveData.postValue(childList)
                }
            }

            override fun onFailure(call: Call<Meta>, t: Throwable) {

            }
        })
    }

    /**
     * A guardian shared by two children is counted once per child. For example, children with 2
     * and 1 guardians give 3.
     */
    fun getNumberOfGuardians(list: List<NewsUser>): Int {
        var totalGuardiansNumber = 0
        list.forEach {
            totalGuardiansNumber += it.guardiansList.size
        }
        return totalGuardiansNumber
    }


    /**
     * Counts distinct child ids found in any option's owner list, so a child listed under two
     * options counts once. A null sondage, poll or map gives 0.
     */
    fun getVotedChildCount(sondage: NewsObject?, list: List<NewsUser>): Int {
        val votedChild = mutableSetOf<Int>()
        sondage?.poll?.optionOwnerIds?.forEach { option ->
            list.forEach { child ->
                if (option.value.contains(child.id)) {
                    votedChild.add(child.id)
                }
            }
        }
        return votedChild.size
    }

    /**
     * Guardian ids go into one set, so a guardian shared by siblings, or listed under several
     * options, counts once.
     */
    fun getVotedGuardiansCount(sondage: NewsObject?, list: List<NewsUser>): Int {
        val votedGuardians = mutableSetOf<Int>()
        sondage?.poll?.optionOwnerIds?.forEach { option ->
            list.forEach { child ->
                child.guardiansList.forEach {
                    if (option.value.contains(it.id)) {
                        votedGuardians.add(it.id)
                    }
                }
            }
        }
        return votedGuardians.size
    }


}
