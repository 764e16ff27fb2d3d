/*
 * Uploads a picked image as the user's avatar and loads modules and child details, publishing each
 * result through LiveData. updateAvatar copies the chosen content into a temp file and passes it
 * to UploadHelper together with mediaAttachmentId and the transfer listener. When the transfer
 * reports COMPLETED, the listener records the first id as the avatar and calls updateUser, which
 * sends it in an AccountDto and posts the outcome to avatarCleanLiveData. mediaAttachmentId is
 * shared state across these steps. Every method works on Dispatchers.IO and reports back with
 * postValue.
 */
package com.teltetia.ui.fragment.menu

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.util.IOUtils
import com.teltetia.data.model.Child
import com.teltetia.global.Global
import com.teltetia.ui.activity.UploadHelper
import com.teltetia.ui.activity.UserRepository
import com.teltetia.ui.activity.dto.AccountDto
import com.teltetia.ui.activity.helper.AvatarHelper
import com.teltetia.util.FileUtil
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuViewModel : ViewModel() {
    /**
     * Cleared by updateAvatar and read by the listener and updateUser, which use only index 0
     * parsed with toInt, so a non-numeric entry throws NumberFormatException.
     */
    var mediaAttachmentId = arrayListOf<String>()
    /**
     * Ends true once the account update returns a session id, and false on an upload error, on an
     * empty id list at completion or on a null session id.
     */
    var avatarCleanLiveData = MutableLiveData<Boolean>(false)
    var modulesUpdatedLiveData = MutableLiveData<Boolean>(false)
    var childCodeLiveData = MutableLiveData<String?>()
    var childLiveData = MutableLiveData<Child?>()
    var childrenLiveData = MutableLiveData<ChildrenResponse?>()

    private val uploadTransferListener = object : TransferListener {
        override fun onStateChanged(id: Int, state: TransferState?) {
            // Only COMPLETED is acted on; every other state is ignored.
            if (state == TransferState.COMPLETED) {
                if (mediaAttachmentId.isNotEmpty()) {
                    Global.getInstance().userManager.currentAccount.user.mediaAttachmentAvatarId =
                        mediaAttachmentId[0].toInt()
                    AvatarHelper().loadAvatarUrl(
                        mediaAttachmentId[0].toInt(),
                        Global.getInstance().userManager.currentAccount.user.id.toInt()
                    )
                    // updateUser launches its own coroutine, so this callback returns before the
                    // account is updated.
                    updateUser()
                } else {
                    avatarCleanLiveData.postValue(false)
                }
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        }

        override fun onError(id: Int, ex: Exception?) {
            avatarCleanLiveData.postValue(false)
        }
    }

    fun updateUser() {
        viewModelScope.launch(Dispatchers.IO) {
            val acc = AccountDto()
            // With an empty list nothing is posted, so observers get no signal.
            if (mediaAttachmentId.isNotEmpty()) {
                acc.profilePictureMediaAttachmentId = mediaAttachmentId[0].toInt()

                val sessionId = UserRepository.updateAccount(acc)

                if (sessionId != null) {
                    Global.getInstance().userManager.currentAccount.user.mediaAttachmentAvatarId =
                        mediaAttachmentId[0].toInt()
                    // Drops the map entry keyed by the current user's id once the account holds
                    // the new picture.
                    AvatarHelper.avatarMap
                        .remove(Global.getInstance().userManager.currentAccount.user.id.toInt())
                    avatarCleanLiveData.postValue(true)
                } else {
                    avatarCleanLiveData.postValue(false)
                }
            }
        }
    }


    fun updateAvatar(media: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            // Cleared first so an id left from an earlier upload cannot be read once this transfer
            // completes.
            mediaAttachmentId.clear()
            val doc = DocumentFile.fromSingleUri(Global.getInstance().context, media)
            // If the Uri yields no DocumentFile, getTempFile receives a null name.
            val file = FileUtil.getTempFile(doc?.name)
            val outputStream = FileOutputStream(file)
            // Copies the picked content into the temp file so that the upload works on a plain
            // File.
            IOUtils.copy(
                doc?.uri?.let {
                    Global.getInstance().context.contentResolver.openInputStream(
                        it
                    )
                }, outputStream
            )

            val uploadHelper = UploadHelper()
            uploadHelper.uploadFiles(
                arrayListOf(file),
                mediaAttachmentId,
                uploadTransferListener
            )
        }
    }

    /**
     * Posts true only when modules come back non-null for the current school; a null result, an
     * answer for a school left meanwhile (another child chosen) or any exception posts nothing.
     */
    fun updateModules(structureId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val modules = UserRepository.getModules(structureId)
                if (modules != null && structureId == Global.getInstance().userManager.getCurrentSchoolId(Global.getInstance().context)) {
                    Global.getInstance().userManager.currentAccount.modules = modules
                    modulesUpdatedLiveData.postValue(true)
                }
            } catch (e: Exception) {
                // errors are ignored
            }
        }
    }

    fun getChildCode(childId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val childCode = UserRepository.myChildCode(childId)
            // A null code is posted as it is.
            childCodeLiveData.postValue(childCode)
        }
    }

    fun getChild(childId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val child = UserRepository.myChild(childId)
            childLiveData.postValue(child)
        }
    }

    fun getChildrenInfos() {
        viewModelScope.launch(Dispatchers.IO) {
            val children = UserRepository.myChildren()
            // Both branches post the result unchanged, so observers see null when no children come
            // back.
            if (children != null) {
                childrenLiveData.postValue(children)
            } else {
                childrenLiveData.postValue(null)
            }
        }
    }
}
