package com.teltetia.service

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.teltetia.R
import com.teltetia.util.FileOpen

/**
 * Downloads an attachment (document, video) to the public Downloads folder through the system's
 * DownloadManager, under the attachment's file name, and tells the user it has started.
 */
object FileDownloader {

    @JvmStatic
    fun downloadFile(activity: Activity?, url: String?, filename: String?) {
        // Without an activity or a URL there is nothing to enqueue and no message is shown.
        if (activity == null || url.isNullOrEmpty()) return
        try {
            // A missing name falls back to the URL's last path segment, e.g. "/files/report.pdf"
            // gives "report.pdf", then to "download".
            val name = if (filename.isNullOrEmpty()) Uri.parse(url).lastPathSegment ?: "download" else filename
            val request = DownloadManager.Request(Uri.parse(url))
            // The type is taken from the URL, not from the chosen name.
            request.setMimeType(FileOpen.getMimetype(url))
            request.setTitle(name)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
            val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
            Toast.makeText(activity, activity.getString(R.string.document_downloading), Toast.LENGTH_LONG).show()
        } catch (e: Throwable) {
            // a URL the DownloadManager cannot take leaves nothing to download
        }
    }
}
