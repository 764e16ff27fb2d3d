// TEMPORARY (issue 10 worktree only, removed before the merge).
package com.teltetia.ui.activity.sharings

class SharingActivity : com.teltetia.ui.BaseActivity() {
    companion object {
        const val schoolIdsKey = "schools"
        const val sectionsIdsKey = "sections"
        const val childrenIdsKey = "children"
    }
}
