/*
 * Shows a bottom sheet that lists either who viewed a post or who reacted to it. Viewer ids and
 * reaction ids are resolved against a user map, and ids with no entry are dropped. createReactions
 * builds the UserReaction list that a caller passes back into showViewerList with the reactions
 * flag set.
 */
package com.teltetia.ui.activity.newsfeed.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltetia.R
import com.teltetia.data.model.NewsImage
import com.teltetia.data.model.Viewer
import com.teltetia.data.model.like.AvatarReaction
import com.teltetia.data.model.like.Reaction
import com.teltetia.data.model.like.UserItem
import com.teltetia.data.model.like.UserReaction
import com.teltetia.data.model.news.Views
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import com.teltetia.ui.activity.newsfeed.model.ReactionKeyTypeUserId
import com.teltetia.ui.adapter.ReactionAdapter
import com.teltetia.ui.adapter.ViewerAdapter

class ViewerPopup {
    companion object {
        /**
         * Builds one Viewer per id in views.userIds that is found in users, keeping the id order;
         * the id is passed as a string and the second field is always 0.
         */
        private fun createViewer(
            views: Views,
            users: HashMap<Int, NewsUser>
        ): java.util.ArrayList<Viewer> {

            val viewers = ArrayList<Viewer>()
            views.userIds.forEach { userid ->
                val user = users.get(userid)
                if (user != null) {
                    viewers.add(
                        Viewer(
                            user.id.toString(), 0,
                            user.firstname, user.lastname, user.avatar, user.mediaAttachmentAvatarId
                        )
                    )
                }
            }

            return viewers
        }

        private fun createUserReactionFromNewsUser(
            newsUser: NewsUser?,
            reaction_type: Int
        ): UserReaction {
            // With a null newsUser, this returns a bare UserReaction with no user or reaction set;
            // otherwise it fills a fresh UserItem, AvatarReaction, NewsImage and Reaction.
            val userReaction = UserReaction()
            if (newsUser == null)
                return userReaction
            userReaction.user = UserItem()
            userReaction.reaction = Reaction()
            userReaction.user.avatar = AvatarReaction()
            userReaction.user.id = newsUser.id
            userReaction.user.mediaAttachmentAvatarId = newsUser.mediaAttachmentAvatarId
            userReaction.user.avatar.avatar = NewsImage()
            // Writes "" back into the NewsUser itself, so the caller's object is changed and the
            // avatar url set below is never null.
            if (newsUser.avatar.isNullOrEmpty())
                newsUser.avatar = ""
            userReaction.user.avatar.avatar.url = newsUser.avatar
            userReaction.user.firstname = newsUser.firstname
            userReaction.user.lastname = newsUser.lastname
            userReaction.reaction.reaction_type = reaction_type
            return userReaction
        }

        /**
         * Orders the result by type: all TYPE1 users first, then TYPE2, then TYPE3, each tagged 1,
         * 2 or 3. Ids missing from users are skipped; for example, TYPE1 [4, 9] with only user 4
         * known yields one entry of type 1.
         */
        fun createReactions(
            reactions: ReactionKeyTypeUserId,
            users: HashMap<Int, NewsUser>
        ): ArrayList<UserReaction> {
            val list =ArrayList<UserReaction>()

            // Null or empty lists are skipped, so forEach is never called on null.
            if (reactions.TYPE1 != null&&!reactions.TYPE1.isEmpty())
            reactions.TYPE1.forEach { item ->
                val user = users.get(item)
                if (user != null){
                    list.add(createUserReactionFromNewsUser(user, 1))
                }
            }

            if (reactions.TYPE2 != null&&!reactions.TYPE2.isEmpty())
            reactions.TYPE2.forEach { item ->
                val user = users.get(item)
                if (user != null) {

                    list.add(createUserReactionFromNewsUser(user, 2))
                }
            }
            if (reactions.TYPE3 != null&&!reactions.TYPE3.isEmpty())
            reactions.TYPE3.forEach { item ->
                val user = users.get(item)
                if (user != null) {

                    list.add(createUserReactionFromNewsUser(user, 3))
                }
            }
            return list
        }

        /**
         * With reactions true, only usersreactions is shown and views and users go unused;
         * otherwise the list is built from views and users and usersreactions goes unused. The
         * defaults let a caller pass only the set it needs.
         */
        fun showViewerList(
            context: Context,
            views: Views = Views(),
            users: HashMap<Int, NewsUser> = HashMap(),
            reactions: Boolean = false,
            usersreactions: ArrayList<UserReaction> = ArrayList()
        ) {
            // Inflated with no parent, because the bottom sheet dialog provides the container
            // through setContentView.
            val root = LayoutInflater.from(context).inflate(R.layout.ppw_viewer, null)
            val viewerList = root.findViewById<RecyclerView>(R.id.recycler)
            viewerList.layoutManager = LinearLayoutManager(context)
            if (reactions) {
                val revordListAdapter = ReactionAdapter(usersreactions, context)
                viewerList.adapter = revordListAdapter
                revordListAdapter.notifyDataSetChanged()
            } else {

                val revordListAdapter = ViewerAdapter(createViewer(views, users), context)
                viewerList.adapter = revordListAdapter
                revordListAdapter.notifyDataSetChanged()
            }
            val popWindow = BottomSheetDialog(context)
            popWindow.setContentView(root)
            popWindow.show()

            //clear background
            if (popWindow.window != null) {
                // Made transparent so that only the inflated layout's own background is visible
                // around the list.
                popWindow.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
