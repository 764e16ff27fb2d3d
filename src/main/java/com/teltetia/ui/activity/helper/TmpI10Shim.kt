// TEMPORARY (issue 10 worktree only, removed before the merge): stands for files other helpers are
// making compile (AvatarHelper, NewsFeedViewModel, SharingActivity) so this branch can build.
package com.teltetia.ui.activity.helper

import android.content.res.TypedArray
import android.widget.ImageView

fun ImageView.loadAvatar(mediaAttachmentAvatarId: Int?, id: Int, firstname: String, lastname: String, typedArray: TypedArray) {}
