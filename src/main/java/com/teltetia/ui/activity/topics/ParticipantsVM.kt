/*
 * Turns the current user's scope tree into a flat, typed row list for a participant picker, and
 * sends a new participant list for a channel to the repository. createSharingObjectList reads
 * TopicAdapter.userscope and indexes its groups, schools, sections and users into the companion
 * maps. It then walks treeScope from GROUP to SCHOOL to SECTION keys, emitting group, school,
 * section and person rows and recording which user ids belong to each section, school and group.
 * The row list is posted to sharingsList, and the membership maps stay in the companion object
 * after the call. updateChannel runs on the IO dispatcher and posts the repository's Boolean
 * result to updateSucceed.
 */
package com.teltetia.ui.activity.topics

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.teltetia.R
import com.teltetia.data.model.chatUser.ChatUser
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.topics.adapter.TopicAdapter
import com.teltetia.ui.activity.topics.model.SharingViewObjectPlus
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exposes two LiveData outputs; neither method reads what the other produces, so they can be
 * called in any order.
 */
class ParticipantsVM : ViewModel() {
    companion object {
        /**
         * These maps live in the companion object, so they are shared by every instance. The
         * membership maps are cleared at the start of each call; the name maps are only added to.
         */
        var groupesHash = hashMapOf<String, String>()
        /**
         * Section id (as a string) to section name; read back below as the title of each section's
         * header row in the person block.
         */
        var sectionHash = hashMapOf<String, String>()
        /**
         * School id string to school name, added to on every createSharingObjectList call and
         * never cleared here.
         */
        var schoolsHash = hashMapOf<String, String>()
        /**
         * User id string to ChatUser; every id in the scope tree's role arrays is resolved through
         * this map, and an id with no entry is skipped entirely.
         */
        var userHAsh = hashMapOf<String, ChatUser>()
        /**
         * Group id to the union of the member ids of the schools tried under that group, built at
         * the end of each school pass.
         */
        var groupesUser = hashMapOf<String, Set<String>>()
        /**
         * Section id string to the set of user ids in any of its five role arrays, including
         * children, the current user and users with chat turned off.
         */
        var sectionUsers = hashMapOf<String, Set<String>>()
        /**
         * School id to the union of its sections' user sets; it is keyed by school id alone, so a
         * school found under two groups collects members from both.
         */
        var schoolsUser = hashMapOf<String, Set<String>>()
        /**
         * School id to the ids of the sections found under it; written again for each group in
         * which the school appears.
         */
        var schoolSessions = hashMapOf<String, Set<Int>>()
        /**
         * Group id to the ids of the schools whose SCHOOL key exists under that group.
         */
        var groupeSchools = hashMapOf<String, Set<Int>>()
    }

    /**
     * Used only by updateChannel.
     */
    var topicsRepository = TopicsRepository()
    /**
     * Receives the whole row list built by createSharingObjectList; values are posted, so
     * observers get them on the main thread.
     */
    var sharingsList: MutableLiveData<List<SharingViewObjectPlus>> =
        MutableLiveData<List<SharingViewObjectPlus>>()

    /**
     * Carries the Boolean the repository returned from the last updateChannel call that did not
     * throw.
     */
    var updateSucceed: MutableLiveData<Boolean> = MutableLiveData<Boolean>()


    //Update channel
    fun updateChannel(channelID: Int, users: ArrayList<Int>) {
        // The repository call runs on Dispatchers.IO inside viewModelScope, so it is cancelled
        // when the ViewModel is cleared, and results must go out through postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                topicsRepository.updateChannelParticipants(channelID, users)
            }.onSuccess {
                // A false result is posted just like true; only a thrown exception leaves
                // updateSucceed without a new value.
                updateSucceed.postValue(it)
            }.onFailure {
                it.cause
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread and needs TopicAdapter.userscope to be filled and
     * a current account in Global's user manager. Output order: groups header, group rows (type
     * 5), schools header, school rows (type 2), sections header, section rows (type 1), then per
     * section a type-4 header followed by its person rows (type 0). Example: group G1 holding
     * school S3 whose section 7 lists teacher 12 gives header, G1, header, S3, header, section 7,
     * header titled with section 7's name, person 12.
     */
    fun createSharingObjectList(context: Context) {
        val sharingList = mutableListOf<SharingViewObjectPlus>()
        val groupRows = mutableListOf<SharingViewObjectPlus>()
        val schoolRows = mutableListOf<SharingViewObjectPlus>()
        val sectionRows = mutableListOf<SharingViewObjectPlus>()
        val userRows = mutableListOf<SharingViewObjectPlus>()
        // Only the membership maps are reset; the name and user maps keep entries from earlier
        // calls, so an id no longer in the scope still resolves to its last known name or
        // ChatUser.
        groupesUser.clear()
        sectionUsers.clear()
        schoolsUser.clear()
        schoolSessions.clear()
        groupeSchools.clear()
        // Supplies both the entity lists read below and treeScope, the JSON tree that decides
        // which of those entities appear.
        val user = TopicAdapter.userscope

        val groups = user.chatUser.groups
        val schools = user.chatUser.schools
        val sessions = user.chatUser.sections

        groups.forEach {
            groupesHash.put(it.id, it.name)
        }


        schools.forEach {
            schoolsHash.put(it.id.toString(), it.name)
        }
        sessions.sortedBy { it.school_id }.forEach {
            sectionHash.put(it.id.toString(), it.name)
        }

        // Keys are id.toString() so they match the string form of the ids read from the JSON role
        // arrays below.
        user.chatUser.users.forEach {
            userHAsh.put(it.id.toString(), it)
        }

        // sessionList gathers the section ids found under the current school and schoolsList the
        // school ids found under the current group; each is copied into its map and then cleared
        // when its loop ends.
        val sessionList: MutableSet<Int> = mutableSetOf()
        val schoolsList: MutableSet<Int> = mutableSetOf()
        // Id of the logged-in account, used to keep that user out of the person rows while still
        // counting them as a member.
        val idUser = Global.getInstance().userManager.currentAccount.user.id
        // Ids gathered for the section being processed; it is cleared before each group, before
        // each school and after each section, so when copied it holds one section's members only.
        var list = mutableListOf<String>()

        for (group in groups) {
            list.clear()
            // treeScope entries are keyed by "GROUP" plus the group id; a group without an entry
            // gets no row and adds nothing to any membership map.
            val groupScope: JsonElement? = user.treeScope["GROUP" + group.id]
            if (groupScope != null) {
                // group.id is a String and must parse as an Int for unique_id, otherwise toInt
                // throws NumberFormatException.
                groupRows.add(
                    SharingViewObjectPlus(
                        title = group.name, type = 5, unique_id = group.id.toInt()
                    )
                )
                // Every school in the user's list is tried against every present group, so a
                // school is placed under a group by the JSON key, not by its own group_id.
                for (school in schools) {
                    if (school != null) {
                        list.clear()
                        // Inside a group, schools are keyed "SCHOOL" plus the school id;
                        // asJsonObject requires the group entry itself to be a JSON object.
                        val schoolScope: JsonElement? = groupScope.asJsonObject["SCHOOL" + school.id]
                        if (schoolScope != null) {
                            // group_id is taken from the school record, not from the group
                            // currently being walked.
                            schoolRows.add(
                                SharingViewObjectPlus(
                                    title = school.name, type = 2, unique_id = school.id.toInt(), group_id = school.group_id.toInt()
                                )
                            )

                            // Each of the user's sections is looked up in every matched school, so
                            // where a section sits is decided by the JSON keys, not by
                            // session.school_id.
                            for (session in sessions) {
                                // get returns null for an absent key and the safe call keeps
                                // sectionScope null instead of throwing; a present key must map to
                                // a JSON object.
                                val sectionScope = schoolScope.getAsJsonObject().get("SECTION" + session.id)?.asJsonObject

                                if (session != null && sectionScope != null) {
                                    sectionRows.add(
                                        SharingViewObjectPlus(
                                            title = session.name,
                                            type = 1,
                                            unique_id = session.id,
                                            school_id = session.school_id.toInt()
                                        )
                                    )
                                    Log.e("VALIDE SECTION", "VALIDSECTION id + " + session.id)
                                    // Type-4 row that heads this section's people inside userRows;
                                    // its title is the section name stored in sectionHash above.
                                    userRows.add(
                                        SharingViewObjectPlus(
                                            title = sectionHash.get(session.id.toString()).toString(), type = 4
                                        )
                                    )

                                    // The section object must contain this array, since
                                    // getAsJsonArray returns null for a missing key and forEach is
                                    // called on the result directly. Elements are read with
                                    // asString, so numeric ids match userHAsh keys by their string
                                    // form.
                                    sectionScope.getAsJsonArray("guardianIds")
                                        .forEach {
                                            // An id with no ChatUser in userHAsh gets neither a
                                            // row nor a place in the membership list.
                                            val chatUser = userHAsh.get(it.asString)
                                            if (chatUser != null) {


                                                // The empty-string default is written into the
                                                // ChatUser object held in userHAsh, so it persists
                                                // across calls.
                                                if (chatUser.avatar == null) chatUser.avatar = ""
                                                // A person row needs three checks to pass: the user
                                                // is not a child, is not the logged-in user, and has
                                                // chat enabled in their options.
                                                if (chatUser.type !== Role.CHILD) {
                                                    if (idUser.toInt() != chatUser.id && chatUser.chatUserOptions.jsonb.chatEnabled) {
                                                        var firstName = "${chatUser.firstname} ${chatUser.lastname}"
                                                        // Only the first character of the joined name is
                                                        // title-cased, using the default locale: "jane doe"
                                                        // becomes "Jane doe", and the last name is left as
                                                        // it is.
                                                        firstName =
                                                            firstName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                                                        userRows.add(
                                                            SharingViewObjectPlus(
                                                                title = firstName,
                                                                type = 0,
                                                                unique_id = chatUser.id,
                                                                profile_photo = chatUser.avatar,
                                                                isadult = true,
                                                                cutom_role = chatUser.type,
                                                                role_name = chatUser.job_title,
                                                                photo_id = chatUser.media_attachment_avatar_id,
                                                                positionCd = chatUser.position_cd,
                                                                family = chatUser.family,
                                                            )
                                                        )
                                                    }
                                                }
                                                // The id is recorded whether or not a row was added,
                                                // so children, the logged-in user and chat-disabled
                                                // users still count as section members.
                                                list.add(chatUser.id.toString())

                                            }
                                        }
                                    // Teacher rows carry Role.TEACHER whatever the user's own type
                                    // is. The director, coordinator and sponsor blocks below do
                                    // the same with their own roles, while the guardian block
                                    // keeps chatUser.type.
                                    sectionScope.getAsJsonArray("teacherIds")
                                        .forEach {
                                            val chatUser = userHAsh.get(it.asString)
                                            if (chatUser != null) {
                                                if (chatUser.avatar == null) chatUser.avatar = ""
                                                if (chatUser.type !== Role.CHILD) {
                                                    if (idUser.toInt() != chatUser.id && chatUser.chatUserOptions.jsonb.chatEnabled) {
                                                        var firstName = "${chatUser.firstname} ${chatUser.lastname}"
                                                        firstName =
                                                            firstName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                                                        userRows.add(
                                                            SharingViewObjectPlus(
                                                                title = firstName,
                                                                type = 0,
                                                                unique_id = chatUser.id,
                                                                profile_photo = chatUser.avatar,
                                                                isadult = true,
                                                                cutom_role = Role.TEACHER,
                                                                role_name = chatUser.job_title,
                                                                photo_id = chatUser.media_attachment_avatar_id,
                                                                positionCd = chatUser.position_cd,
                                                                family = chatUser.family,
                                                            )
                                                        )
                                                    }
                                                }
                                                list.add(chatUser.id.toString())

                                            }
                                        }
                                    // Lookup, filters and membership recording match the guardian
                                    // block; only the role stamped on the row differs.
                                    sectionScope.getAsJsonArray("directorIds")
                                        .forEach {
                                            val chatUser = userHAsh.get(it.asString)
                                            if (chatUser != null) {
                                                if (chatUser.avatar == null) chatUser.avatar = ""
                                                if (chatUser.type !== Role.CHILD) {
                                                    if (idUser.toInt() != chatUser.id && chatUser.chatUserOptions.jsonb.chatEnabled) {
                                                        var firstName = "${chatUser.firstname} ${chatUser.lastname}"
                                                        firstName =
                                                            firstName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                                                        userRows.add(
                                                            SharingViewObjectPlus(
                                                                title = firstName,
                                                                type = 0,
                                                                unique_id = chatUser.id,
                                                                profile_photo = chatUser.avatar,
                                                                isadult = true,
                                                                cutom_role = Role.DIRECTOR,
                                                                role_name = chatUser.job_title,
                                                                photo_id = chatUser.media_attachment_avatar_id,
                                                                positionCd = chatUser.position_cd,
                                                                family = chatUser.family,
                                                            )
                                                        )
                                                    }
                                                }
                                                list.add(chatUser.id.toString())
                                            }
                                        }
                                    sectionScope.getAsJsonArray("coordinatorIds")
                                        .forEach {
                                            val chatUser = userHAsh.get(it.asString)
                                            if (chatUser != null) {
                                                if (chatUser.avatar == null) chatUser.avatar = ""
                                                if (chatUser.type !== Role.CHILD) {
                                                    if (idUser.toInt() != chatUser.id && chatUser.chatUserOptions.jsonb.chatEnabled) {
                                                        var firstName = "${chatUser.firstname} ${chatUser.lastname}"
                                                        firstName =
                                                            firstName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                                                        userRows.add(
                                                            SharingViewObjectPlus(
                                                                title = firstName,
                                                                type = 0,
                                                                unique_id = chatUser.id,
                                                                profile_photo = chatUser.avatar,
                                                                isadult = true,
                                                                cutom_role = Role.COORDINATOR,
                                                                role_name = chatUser.job_title,
                                                                photo_id = chatUser.media_attachment_avatar_id,
                                                                positionCd = chatUser.position_cd,
                                                                family = chatUser.family,
                                                            )
                                                        )
                                                    }
                                                }
                                                list.add(chatUser.id.toString())
                                            }
                                        }
                                    sectionScope.getAsJsonArray("sponsorIds").forEach {
                                        val chatUser = userHAsh.get(it.asString)
                                        if (chatUser != null) {
                                            if (chatUser.avatar == null) chatUser.avatar = ""
                                            if (chatUser.type !== Role.CHILD) {
                                                if (idUser.toInt() != chatUser.id && chatUser.chatUserOptions.jsonb.chatEnabled) {
                                                    var firstName = "${chatUser.firstname} ${chatUser.lastname}"
                                                    firstName =
                                                        firstName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                                                    userRows.add(
                                                        SharingViewObjectPlus(
                                                            title = firstName,
                                                            type = 0,
                                                            unique_id = chatUser.id,
                                                            profile_photo = chatUser.avatar,
                                                            isadult = true,
                                                            cutom_role = Role.SPONSOR,
                                                            role_name = chatUser.job_title,
                                                            photo_id = chatUser.media_attachment_avatar_id,
                                                            positionCd = chatUser.position_cd,
                                                            family = chatUser.family,
                                                        )
                                                    )
                                                }
                                            }
                                            list.add(chatUser.id.toString())
                                        }
                                    }



                                    Log.e("NB USERS IN SECTION ", "NB USERS  + " + list.size)
                                    // The set drops duplicates, so a user listed in two role
                                    // arrays, for example as teacher and guardian, counts once,
                                    // while the rows above show that user twice.
                                    val setUser = mutableSetOf<String>()
                                    setUser.addAll(list)
                                    sectionUsers.put(session.id.toString(), setUser)

                                    // A school's first non-empty section stores setUser itself,
                                    // the same object held in sectionUsers; later sections build a
                                    // fresh union, so that object is never changed. Example:
                                    // section 7 with {"12","15"} then section 9 with {"15","20"}
                                    // leave the school with {"12","15","20"}.
                                    if (schoolsUser.get(school.id).isNullOrEmpty()) {
                                        schoolsUser.put(school.id, setUser)
                                    } else {
                                        var schoolUserIds = schoolsUser.get(school.id.toString())
                                            ?: mutableSetOf<String>()
                                        val finalList = mutableSetOf<String>()
                                        finalList.addAll(setUser)
                                        finalList.addAll(schoolUserIds)
                                        schoolsUser.remove(school.id.toString())
                                        schoolsUser.put(school.id.toString(), finalList)
                                    }
                                    list.clear()


                                    // Recorded for every section present under this school,
                                    // including one whose role arrays are all empty.
                                    sessionList.add(session.id)

                                }


                            }
                            // A copy is stored so that clearing sessionList for the next school
                            // leaves this school's entry intact.
                            val sectionIds = mutableSetOf<Int>()
                            sectionIds.addAll(sessionList)
                            sessionList.clear()
                            schoolSessions.put(school.id, sectionIds)
                            schoolsList.add(school.id.toInt())


                        }




                        // This runs for every school in the list, even one not present under this
                        // group. For such a school, an empty set is merged into this group's
                        // users.
                        val scoolsUsers = mutableSetOf<String>()
                        val scoolsuserstmp = schoolsUser.get(school.id)
                        // The school's set may already hold members gathered under earlier groups,
                        // because schoolsUser is keyed by school id alone.
                        if (schoolScope != null && scoolsuserstmp != null && !scoolsuserstmp.isEmpty()) {
                            scoolsUsers.addAll(scoolsuserstmp)
                        }

                        // Same merge as for schools: store the first set, otherwise union into a
                        // fresh set. isNullOrEmpty treats an empty stored set like a missing one,
                        // so an empty first entry is replaced rather than merged.
                        if (groupesUser.get(group.id).isNullOrEmpty()) {
                            groupesUser.put(group.id, scoolsUsers)
                        } else {
                            var groupUserIds = groupesUser.get(group.id.toString())
                                ?: mutableSetOf<String>()
                            val finalList = mutableSetOf<String>()
                            finalList.addAll(scoolsUsers)
                            finalList.addAll(groupUserIds)
                            groupesUser.remove(group.id.toString())
                            groupesUser.put(group.id.toString(), finalList)
                        }

                    }
                }
                // Copied like sectionIds, so clearing schoolsList for the next group keeps this
                // group's entry.
                val schoolIds = mutableSetOf<Int>()
                schoolIds.addAll(schoolsList)
                schoolsList.clear()
                groupeSchools.put(group.id, schoolIds)

            }
        }
        // Header titles come from string resources; when the flag below is set, the group header
        // switches to R.string.groupement and the section header to R.string.groups, while the
        // school header stays the same.
        var groupTitle = context.getString(R.string.groups)
        var schoolTitle = context.getString(R.string.schools)
        var sessionTitle = context.getString(R.string.sections)
        if (Global.getInstance().isFamilizzApp) {
            groupTitle = context.getString(R.string.groupement)
            schoolTitle = context.getString(R.string.schools)
            sessionTitle = context.getString(R.string.groups)
        }

        // Headers are added even when no rows follow them, so with no matching groups the list is
        // just the three headers.
        sharingList.add(
            SharingViewObjectPlus(
                title = groupTitle, type = 4,
            )
        )

        sharingList.addAll(groupRows)
        sharingList.add(
            SharingViewObjectPlus(
                title = schoolTitle, type = 4,
            )
        )

        sharingList.addAll(schoolRows)
        sharingList.add(
            SharingViewObjectPlus(
                title = sessionTitle, type = 4,
            )
        )

        sharingList.addAll(sectionRows)
        // userRows comes after all section rows, so the people appear in per-section blocks at the
        // end, not beneath their section row.
        sharingList.addAll(userRows)
        // postValue lets this method run on any thread; observers get the list on the main thread,
        // and a second post made before delivery replaces the first.
        sharingsList.postValue(sharingList)

    }

}
