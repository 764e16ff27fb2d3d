/*
 * Keeps the list of blocked chat users for the blocked-users screen and lifts blocks. Both load
 * methods rebuild one shared usersBlockedList from ids, look each id up in
 * TopicAdapter.userscomplete, and post the result through usersBlocked. unlockUser changes only
 * the server and TopicAdapter.userscope, so a load must follow it to refresh the posted list.
 */
package com.teltetia.ui.activity.topics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltetia.data.model.chatUser.ChatUser
import com.teltetia.ui.activity.topics.adapter.TopicAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopicUsersBlockViewModel  : ViewModel() {
    var usersBlocked = MutableLiveData<List<ChatUser>>()
    /**
     * Reused and cleared on every load, so each post hands observers the same list object.
     */
    var usersBlockedList = mutableListOf<ChatUser>();
    var topicsRepository = TopicsRepository()


    /**
     * Errors are swallowed, so a failed server call leaves the local list unchanged and gives the
     * caller no signal.
     */
    fun unlockUser(userId: Int) {

        viewModelScope.launch(Dispatchers.IO) {
            try{
                topicsRepository.removeBlockUser(userId)
                // The server drops the block, then the local list. The labelled run lets
                // return@loop stop forEachIndexed right after the first match, so removeAt never
                // runs twice in the same iteration.
                kotlin.run loop@{
                    TopicAdapter.userscope.chatUser.chatProhibitedUsers.forEachIndexed { i, it ->
                        if (it.id == userId) {
                            TopicAdapter.userscope.chatUser.chatProhibitedUsers.removeAt(i)
                            return@loop
                        }
                    }
                }
            }catch (e: Throwable){
            }

        }
    }

    /**
     * Ids for which userscomplete.get returns null are skipped: ids [3, 7] with only 3 known post
     * a single user.
     */
    fun reloadLockedUser(ids: List<Int>) {
        usersBlockedList.clear()
        ids.forEach{
            TopicAdapter.userscomplete.get(it)?.let { user ->
                usersBlockedList.add(user)
            }
        }
        usersBlocked.postValue(usersBlockedList)
    }

    fun loadBlockedUser(){
        usersBlockedList.clear()
        TopicAdapter.userscope.chatUser.chatProhibitedUsers.forEach{
            TopicAdapter.userscomplete.get(it.id)?.let { user ->
                usersBlockedList.add(user)
            }
        }
        usersBlocked.postValue(usersBlockedList)
    }

}
