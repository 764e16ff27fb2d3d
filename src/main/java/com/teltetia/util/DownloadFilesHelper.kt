/*
 * Downloads a list of news images into the public Downloads folder through the system
 * DownloadManager and reports progress with toasts. download resets the counters, registers a
 * completion receiver once, and enqueues one request per image. The receiver raises downloadStatus
 * for each completion broadcast it gets. Once that count reaches downloadTarget, the receiver
 * unregisters itself and clears receiverRegistered, so the next batch registers again. The
 * counters live in the instance, so a batch and its receiver share the same object.
 */
package com.teltetia.util

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast
import com.teltetia.R
import com.teltetia.data.model.NewsImage
import java.util.Date

class DownloadFilesHelper {

    /**
     * Completion broadcasts counted for the current batch; download resets it to 0 and sets
     * downloadTarget to the image count.
     */
    var downloadStatus = 0
    var downloadTarget = 0
    /**
     * Keeps registration to once per batch; the receiver sets it back to false after it
     * unregisters.
     */
    private var receiverRegistered = false

    private var attachmentDownloadCompleteReceive: BroadcastReceiver =
        object : BroadcastReceiver() {
            // Shows a short success toast on every broadcast it receives, then a long one when the
            // count is reached; with three images the third completion unregisters the receiver.
            override fun onReceive(context: Context, intent: Intent) {
                Toast.makeText(
                    context,
                    context.getString(R.string.document_download_success),
                    Toast.LENGTH_SHORT
                ).show()
                val action = intent.action
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                    downloadStatus++
                    if (downloadStatus >= downloadTarget) {
                        context.unregisterReceiver(this)
                        receiverRegistered = false
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.document_download_success),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

    private fun getApplicationName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(
            stringId
        )
    }

    fun download(activity: Activity, imgs: ArrayList<NewsImage>, download: View) {
        // When the storage permission check fails nothing happens, and the button stays visible.
        if (PermissionUtil.checkSDPermission(activity)) {

            // The counters are reset before enqueueing, so completions for this batch are counted
            // from zero.
            downloadTarget = imgs.size
            downloadStatus = 0
            download.visibility = View.INVISIBLE
            val context = activity as Context
            var sAppName = getApplicationName(context)

            if (sAppName.isEmpty()) {
                sAppName = "Teltetia"
            }

            var filePathConstructed: String
            for (image in imgs) {

                // A failure for one image, such as a null url making Uri.parse throw, is
                // swallowed, so the remaining images are still enqueued.
                try {
                    DownloadManager.Request(Uri.parse(image.nc1000?.url))

                    // The title and the file name take the form app name, hyphen, current epoch
                    // milliseconds, .jpg; for example Teltetia-12345.jpg.
                    filePathConstructed = sAppName + "-" + Date().time + ".jpg"

                    // The receiver is registered once and unregistered when all downloads have
                    // completed.
                    if (!receiverRegistered) {
                        activity.registerReceiver(
                            attachmentDownloadCompleteReceive, IntentFilter(
                                DownloadManager.ACTION_DOWNLOAD_COMPLETE
                            )
                        )
                        receiverRegistered = true
                    }

                    val request = DownloadManager.Request(Uri.parse(image.nc1000?.url))
                    request.setMimeType(
                        FileOpen.getMimetype(
                            Uri.parse(image.nc1000?.url).toString()
                        )
                    )
                    request.setTitle(filePathConstructed)
                    request.setDescription("Downloading attachment..")
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS, filePathConstructed
                    )

                    val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    manager.enqueue(request)
                } catch (e: Throwable) {
                    //ignore the error
                }
            }
            // Shown right after the requests are enqueued, before any download has finished.
            Toast.makeText(
                context,
                activity.resources.getString(R.string.document_downloading),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
