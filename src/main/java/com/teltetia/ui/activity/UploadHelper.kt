/*
 * Uploads files to S3 storage: images are first recompressed, then for each file a backend call
 * returns session credentials, a bucket, a key and a media attachment id. The id is added to the
 * caller's attachmentIds and, when listOrder is given, written over the next local path in that
 * list; then the file goes to TransferUtility. Both lists are changed in place, and the caller
 * learns of progress and completion only through the given TransferListener.
 */
package com.teltetia.ui.activity

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.teltetia.global.Global
import com.teltetia.util.FileOpen
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException
import java.util.Date

class UploadHelper {

    /*
     * Compress files with COMPRESSOR library
     */
    private fun compressSystem(files: ArrayList<File>): ArrayList<File> {
        val compressedList = ArrayList<File>()

        // Compress each file
        for (file in files) {
            var compressedFile: File? = null // Compressed file
            val mimetype = FileOpen.getMimetype(file.name)

            // Compress only images
            if (mimetype?.contains("image/") == true) {
                try {
                    compressedFile = Compressor(Global.getInstance().context).setQuality(80).setMaxWidth(1920).setMaxHeight(1080).compressToFile(file)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Keep the current file if not compressed
            if (compressedFile != null) {
                compressedList.add(compressedFile)
            } else {
                compressedList.add(file)
            }
        }

        return compressedList
    }

    /*
     * Upload files using AmazonS3
     */
    @Throws(IOException::class)
    fun uploadFiles(
        files: ArrayList<File>?,
        attachmentIds: ArrayList<String> = arrayListOf(),
        uploadTransferListener: TransferListener,
        listOrder: MutableList<String> = mutableListOf()
    ): Boolean {
        // Returns false for a null list, or as soon as one configuration request fails; files
        // before that one have already started uploading and their ids are already in
        // attachmentIds. Returns true once every file is queued, not when the transfers finish.
        return if (files != null) {
            val compressedFiles = compressSystem(files)
            for (index in compressedFiles.indices) {
                val currentFile = compressedFiles[index]
                var name = currentFile.name

                val mimetype = FileOpen.getMimetype(name) ?: "image/*"

                // Names shorter than five characters get a millisecond timestamp prefix: "a.jp"
                // becomes "<millis>-a.jp", while "a.jpg" is left unchanged.
                if (name.length < 5) {
                    name = "${Date().time}-$name"
                }

                // This is a blocking Retrofit call, so uploadFiles must run off the main thread;
                // an IOException it throws propagates to the caller.
                val awsExecute = Global.getInstance().apiClient.getAwsConfiguration(name, mimetype).execute()
                if (awsExecute.isSuccessful && awsExecute.body() != null) {
                    val body = awsExecute.body()!!

                    var replaceIndex = -1
                    if (listOrder.isNotEmpty()) { // List already prepared with ordered local paths or urls
                        for (filesIndex in listOrder) {
                            replaceIndex++
                            // !filesIndex.startsWith("http") is for uploading only new files from the list
                            if (filesIndex.contains("/") && !filesIndex.startsWith("http")) {
                                break
                            }
                        }

                        // Should always be true, but just in case
                        if (replaceIndex >= 0 && replaceIndex < listOrder.size) {
                            listOrder[replaceIndex] = body.mediaAttachment.id.toString() // Replace local path by Id, will be later used to replace by url
                        }
                    }

                    // If replaceIndex is >= 0, means that the sort&drop system is used
                    if (replaceIndex >= 0) {
                        // Inserts the id at the same position as in listOrder when attachmentIds
                        // is long enough: with size 3 and index 1, the old entries at 1 and 2
                        // shift right. With size 0 and index 1, the id is appended.
                        if (replaceIndex > attachmentIds.size - 1) { // add() at this index would throw IndexOutOfBoundsException, so simply add at the end of the list
                            attachmentIds.add(body.mediaAttachment.id.toString())
                        } else {
                            attachmentIds.add(replaceIndex, body.mediaAttachment.id.toString())
                        }
                    } else {
                        attachmentIds.add(body.mediaAttachment.id.toString())
                    }

                    // Timeouts are in milliseconds: 45 seconds for a socket read and one hour to
                    // connect.
                    val clientConfiguration = ClientConfiguration().apply {
                        socketTimeout = 45_000
                        connectionTimeout = 3_600_000
                        maxConnections = 100
                    }

                    // A new client is built for each file because each configuration response
                    // carries its own session credentials.
                    val s3Client: AmazonS3 = AmazonS3Client(
                        BasicSessionCredentials(
                            body.uploadCredentials.accessKeyId,
                            body.uploadCredentials.accessKey,
                            body.uploadCredentials.sessionToken
                        ),
                        clientConfiguration
                    )
                    s3Client.setRegion(Region.getRegion(body.bucketRegion))

                    // AWS upload
                    val transferUtility = TransferUtility.builder().transferUtilityOptions(TransferUtilityOptions()).s3Client(s3Client).context(Global.getInstance().context).build()

                    transferUtility.upload(body.bucketName, body.key, currentFile).setTransferListener(uploadTransferListener)
                } else {
                    return false
                }
            }
            true
        } else false
    }
}
