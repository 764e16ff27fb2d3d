// TEMPORARY (issue 10 worktree only, removed before the merge).
package com.teltetia.ui.activity.newsfeed

class NewsFeedViewModel {
    companion object {
        var userScopeId: Int? = null
    }
}
