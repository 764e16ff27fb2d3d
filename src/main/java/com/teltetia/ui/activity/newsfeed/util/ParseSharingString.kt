/*
 * Builds a comma-separated, readable list of who a sharing or post is visible to, resolving
 * school, section and user ids through the given lookup maps. When no users are shared and no
 * school or section name was added, it falls back on the current account's role: a child sees the
 * other known users, and a guardian sees their own name. Both methods follow the same steps. They
 * differ only in input type, which id list they read for people, and whether names are
 * capitalized.
 */
package com.teltetia.ui.activity.newsfeed.util

import com.teltetia.data.model.news.Sharings
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.dto.PostSharings
import com.teltetia.ui.activity.newsfeed.model.NewsSchool
import com.teltetia.ui.activity.newsfeed.model.NewsSection
import com.teltetia.ui.activity.newsfeed.model.NewsUser

class ParseSharingString {
    companion object {
        fun parseSharing(
            sharings: Sharings?,
            users: HashMap<Int, NewsUser>,
            schools: HashMap<Int, NewsSchool>,
            sections: HashMap<Int, NewsSection>,
            ownerId: Int?
        ): String {

            // Every name is appended with a trailing ", " separator, which is trimmed once at the
            // end.
            var viewlist = ""
            for (item in sharings?.schoolIds!!) {
                viewlist = "${viewlist}${schools[item]?.name}, "
            }

            for (item in sharings.sectionIds) {
                viewlist = "${viewlist}${sections[item]?.name}, "
            }


            for (item in sharings.userIds) {
                // Only the first letter of each first and last name is uppercased; the rest is
                // kept as it is.
                viewlist = ("${viewlist}${users[item]?.firstname?.replaceFirstChar { it.uppercaseChar() }} ${users[item]?.lastname?.replaceFirstChar { it.uppercaseChar() }}, ")
            }
            // with no users shared, list the other users (child) or the current user (guardian)
            try {
                // The fallback runs only when no user ids are shared and nothing at all was
                // appended from schools or sections.
                if (sharings.userIds.isNullOrEmpty()) {
                    if (viewlist.isEmpty()) {
                        if (Global.getInstance().userManager.currentAccount.user.profile == Role.CHILD || Global.getInstance().userManager.currentAccount.user.profile == Role.GUARDIAN) {

                            if (Global.getInstance().userManager.currentAccount.user.profile == Role.CHILD) {
                                for (item in users) {
                                    val id = item.value.id
                                    // Skips the post owner, so a child sees every other user in
                                    // the map; a null ownerId skips nobody.
                                    if (ownerId != null && id == ownerId) {

                                    } else {
                                        viewlist += "${item.value.firstname} ${item.value.lastname}, "
                                    }

                                }

                            } else {
                                viewlist += "${Global.getInstance().userManager.currentAccount.user.firstname} ${Global.getInstance().userManager.currentAccount.user.lastname}, "
                            }
                        }
                    }
                }
            } catch (e: Throwable) {

            }

            // Drops the final ", ". For example, schools {1: "Alpha"} with schoolIds [1] gives
            // "Alpha, ", which becomes "Alpha"; an empty list stays "".
            if (viewlist.length > 2)
                viewlist = viewlist.substring(0, viewlist.length - 2)

            return viewlist
        }

        /**
         * Same steps as parseSharing, but people come from childIds of PostSharings, and their
         * names are used without capitalizing.
         */
        fun parsePostSharing(
            sharings: PostSharings?,
            users: HashMap<Int, NewsUser>,
            schools: HashMap<Int, NewsSchool>,
            sections: HashMap<Int, NewsSection>,
            ownerId: Int?
        ): String {

            var viewlist = ""
            for (item in sharings?.schoolIds!!) {
                viewlist = "${viewlist}${schools[item]?.name}, "
            }
            for (item in sharings.sectionIds!!) {
                viewlist = "${viewlist}${sections[item]?.name}, "
            }


            for (item in sharings.childIds!!) {
                viewlist = ("${viewlist}${users[item]?.firstname} ${users[item]?.lastname}, ")
            }
            try {
                if (sharings.childIds.isNullOrEmpty()) {
                    if (viewlist.isEmpty()) {
                        if (Global.getInstance().userManager.currentAccount.user.profile == Role.CHILD || Global.getInstance().userManager.currentAccount.user.profile == Role.GUARDIAN) {

                            if (Global.getInstance().userManager.currentAccount.user.profile == Role.CHILD) {
                                for (item in users) {
                                    val id = item.value.id
                                    if (ownerId != null && id == ownerId) {

                                    } else {
                                        viewlist += "${item.value.firstname} ${item.value.lastname}, "
                                    }

                                }

                            } else {
                                viewlist += "${Global.getInstance().userManager.currentAccount.user.firstname} ${Global.getInstance().userManager.currentAccount.user.lastname}, "
                            }
                        }
                    }
                }
            } catch (e: Throwable) {

            }
            if (viewlist.length > 2)
                viewlist = viewlist.substring(0, viewlist.length - 2)
            return viewlist
        }
    }


}
