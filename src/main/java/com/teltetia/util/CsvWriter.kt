/*
 * Builds CSV export files in the app's own external storage and hands them to other apps.
 * create_CSV_File writes the given text to a timestamped file and turns that file into a content
 * URI through the FileProvider. It then asks the media scanner to index the file and opens a share
 * chooser, using getApplicationName for the file name prefix. createExternalStoragePrivateCsv only
 * asks the scanner to index a fixed path and writes nothing itself.
 */
package com.teltetia.util

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

class CsvWriter {

    /**
     * Prefers the label string resource, which follows the device locale; a labelRes of 0 means no
     * resource was set, so the literal label from the manifest is used instead.
     */
    fun getApplicationName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
    }

    fun createExternalStoragePrivateCsv(context: Context) {
        // Get path for the file on external storage.
        val file = File(context.getExternalFilesDir(null), "DemoPicture.jpg")
        try {
            // Tell the media scanner about the file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(
                context, arrayOf(file.toString()),
                arrayOf("text/csv"),
                object : MediaScannerConnection.OnScanCompletedListener {


                    override fun onScanCompleted(str: String?, uri: Uri?) {
                        Log.i("ExternalStorage", "Scanned $str:")
                        Log.i("ExternalStorage", "-> uri=$uri")
                    }
                })
        } catch (e: IOException) {
            Log.w("ExternalStorage", "Error writing $file", e)
        }
    }

    fun create_CSV_File(context: Context, filename: String, content: String) {
        try {
            val CSV_FOLDER = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            // The name joins the app label, the caller's name and the current epoch milliseconds,
            // so repeated exports do not overwrite each other; for example label Teltetia,
            // filename report and 12345 ms give Teltetia_report_12345.csv.
            val csv_filename = getApplicationName(context) + "_" + filename + "_" + System.currentTimeMillis()
            val file = File(CSV_FOLDER, "$csv_filename.csv")
            val csv_str: String = content
            val fw = FileWriter(file.absoluteFile)
            val bw = BufferedWriter(fw)
            bw.write(csv_str)
            bw.close()

            // The authority must match a FileProvider declared for this package with the .provider
            // suffix; the content URI lets the receiving app read the file without direct path
            // access.
            val uri: Uri? = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                file
            )

            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.toString()),
                null,
                object : MediaScannerConnection.OnScanCompletedListener {


                    override fun onScanCompleted(str: String?, uri: Uri?) {
                        Log.i("ExternalStorage", "Scanned $str:")
                        Log.i("ExternalStorage", "-> uri=$uri")
                    }
                })

            val sharingIntent = Intent(Intent.ACTION_SEND)
            val screenshotUri: Uri? = uri
            sharingIntent.type = "text/csv"
            if (screenshotUri != null) {
                sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri)
            }

            val `in` = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri)
            context.sendBroadcast(`in`)
            // Without this read grant the chosen app could not open the content URI attached as
            // EXTRA_STREAM.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(sharingIntent, "Select"))
        } catch (e: IOException) {

        }

    }
}
