/*
 * Holds the state for editing a channel. It sends channel updates through the repository and turns
 * a list of user ids into display entries for sharing. createSharingObjectList reads user data
 * from static members of TopicAdapter, so those must be filled before it is called. Each id is
 * matched first against the chat users, which supply a role. Only when no chat user matches does
 * it fall back to the channel user, with no role passed. Results reach the UI only through the two
 * LiveData fields, via postValue.
 */
package com.teltetia.ui.activity.topics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.data.model.chatUser.ChatUser
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.topics.adapter.TopicAdapter
import com.teltetia.ui.activity.topics.model.SharingViewObjectPlus
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateTopicViewModel: ViewModel() {

    /**
     * Each call to createSharingObjectList replaces the whole list held here.
     */
    var msharings = MutableLiveData<MutableList<SharingViewObjectPlus>>()
    var topicsRepository = TopicsRepository()
    /**
     * Holds no value until the first updateChannel call completes.
     */
    var updateSucceed = MutableLiveData<Boolean>()

    /**
     * Runs on the IO dispatcher; the result is posted, so observers see it on the main thread
     * later. Any thrown error posts false to updateSucceed.
     */
    fun updateChannel(channelID: Int, users: ArrayList<Int>, title: String, isShared:Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val isUpdateSucceed = topicsRepository.updateChannel(channelID, users, title, isShared)
                updateSucceed.postValue(isUpdateSucceed)
            } catch (e: Throwable) {
                updateSucceed.postValue(false)
            }
        }
    }

    /**
     * Output follows the order of usersid, and each id that matches a user gives exactly one
     * entry. Ids with neither a chat user nor a channel user are skipped, and empty input posts an
     * empty list.
     */
    fun createSharingObjectList(usersid: MutableList<Int>) {
        var newSharingObjectList = ArrayList<SharingViewObjectPlus>()
        // The map is built once so that each id is found without scanning the user list. For a
        // repeated id, associateBy keeps the last user.
        val chatUsersById = TopicAdapter.userscope.chatUser.users.associateBy({it.id}, {it})
        for (userId in usersid) {
            // The channel user is looked up for every id but is used only when no chat user
            // matches.
            val channelUser = TopicAdapter.users[userId]
            val chatUser:ChatUser? = chatUsersById[userId]

            if (chatUser!=null){
                // Guardians are listed with Role.UNKNOWN, whatever their profile_cd.
                if(chatUser.type== Role.GUARDIAN){
                    var user = chatUser.firstname.plus(" ").plus(chatUser.lastname)
                    if (user.isNotEmpty()) {
                        // Only the first character is title-cased, using the device locale. For
                        // example, "marie curie" becomes "Marie curie". A name that starts with an
                        // upper-case letter or a non-letter is left as it is.
                        user = user[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + user.substring(1)
                    }
                    // The trailing !! throws NullPointerException if chatUser.id is null, so every
                    // listed user is expected to carry an id.
                    var sharingViewObjectPlus = chatUser.id?.let {
                        SharingViewObjectPlus(user,0,
                            it, "",false,0,
                            Role.UNKNOWN,
                            chatUser.job_title,
                            chatUser.media_attachment_avatar_id,
                            chatUser.position_cd,
                            chatUser.family)
                    }!!
                    newSharingObjectList.add(sharingViewObjectPlus)
                } else {
                    // profile_cd selects the role: 0 gives TEACHER, 4 gives COORDINATOR, 2 gives
                    // DIRECTOR and any other value gives SPONSOR. The four tests exclude one
                    // another, so each non-guardian yields one entry.
                    if(chatUser.account.profile_cd == 0) {
                        var user = chatUser.firstname.plus(" ").plus(chatUser.lastname)
                        if (user.isNotEmpty()) {
                            user = user[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + user.substring(1)
                        }
                        var sharingViewObjectPlus = chatUser.id?.let {
                            SharingViewObjectPlus(user,0,
                                it, "",false,0,
                                Role.TEACHER,
                                chatUser.job_title,
                                chatUser.media_attachment_avatar_id,
                                chatUser.position_cd,
                                chatUser.family)
                        }!!
                        newSharingObjectList.add(sharingViewObjectPlus)
                    }

                    if(chatUser.account.profile_cd == 4){
                        var user = chatUser.firstname.plus(" ").plus(chatUser.lastname)
                        if (user.isNotEmpty()) {
                            user = user[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + user.substring(1)
                        }
                        var sharingViewObjectPlus = chatUser.id?.let {
                            SharingViewObjectPlus(user,0,
                                it, "",false,0,
                                Role.COORDINATOR,
                                chatUser.job_title,
                                chatUser.media_attachment_avatar_id,
                                chatUser.position_cd,
                                chatUser.family)
                        }!!
                        newSharingObjectList.add(sharingViewObjectPlus)
                    }

                    // This is the catch-all case; for example, profile_cd 1 or 3 ends up as
                    // SPONSOR.
                    if(chatUser.account.profile_cd != 4 && chatUser.account.profile_cd != 0 && chatUser.account.profile_cd != 2) {
                        var user = chatUser.firstname.plus(" ").plus(chatUser.lastname)
                        if (user.isNotEmpty()) {
                            user = user[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + user.substring(1)
                        }
                        var sharingViewObjectPlus = chatUser.id?.let {
                            SharingViewObjectPlus(user,0,
                                it, "",false,0,
                                Role.SPONSOR,
                                chatUser.job_title,
                                chatUser.media_attachment_avatar_id,
                                chatUser.position_cd,
                                chatUser.family)
                        }!!
                        newSharingObjectList.add(sharingViewObjectPlus)
                    }

                    if(chatUser.account.profile_cd == 2) {
                        var user = chatUser.firstname.plus(" ").plus(chatUser.lastname)
                        if (user.isNotEmpty()) {
                            user = user[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + user.substring(1)
                        }
                        var sharingViewObjectPlus = chatUser.id?.let {
                            SharingViewObjectPlus(user,0,
                                it, "",false,0,
                                Role.DIRECTOR,
                                chatUser.job_title,
                                chatUser.media_attachment_avatar_id,
                                chatUser.position_cd,
                                chatUser.family)
                        }!!
                        newSharingObjectList.add(sharingViewObjectPlus)
                    }
                }
            }else{
                if (channelUser != null) {
                    var user = channelUser.firstname.plus(" ").plus(channelUser.lastname)
                    if (user.isNotEmpty()) {
                        user = user[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + user.substring(1)
                    }
                    // Fallback entries omit the role, job title, avatar, position and family
                    // arguments, leaving them to the constructor's defaults.
                    newSharingObjectList.add(SharingViewObjectPlus(user,0,
                        channelUser.id, "",false))
                }
            }
        }
        // postValue lets this method run off the main thread. If it is called twice before the
        // main thread runs, observers get only the last list.
        msharings.postValue(newSharingObjectList)
    }
}
