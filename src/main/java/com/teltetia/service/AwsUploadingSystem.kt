package com.teltetia.service

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.teltetia.data.model.aws.AwsRole
import com.teltetia.global.Global
import com.teltetia.util.FileOpen
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException
import retrofit2.Callback

/**
 * Media uploads of the chat and the postal cards. Building one asks the server for an upload role
 * for the first file (the answer goes to callback); Upload then sends a file to storage with that
 * role's credentials, bucket and key. The transfers started and completed since the last
 * uploadCompleted() are counted in UploadStart and UploadSucceded, and listener hears each one.
 */
class AwsUploadingSystem(files: ArrayList<File>, callback: Callback<AwsRole>) {

    init {
        // An empty list throws here. Only the first file's name and type go to the server, so the
        // role describes that file alone.
        val file = files[0]
        // A name whose type is unknown is announced as generic binary data.
        val mimetype = FileOpen.getMimetype(file.name) ?: "application/octet-stream"
        Global.getInstance().apiClient.getAwsConfiguration(file.name, mimetype).enqueue(callback)
    }

    companion object {
        var listener: TransferListener? = null
        /**
         * These are sets of transfer ids, so recording the same transfer twice still counts it
         * once.
         */
        val UploadStart = mutableSetOf<Int>()
        val UploadSucceded = mutableSetOf<Int>()

        /** Images are scaled to fit 1920x1080 at quality 80; other files, or a failed compression, stay as they are. */
        fun CompressSystem(files: ArrayList<File>): ArrayList<File> {
            val compressed = ArrayList<File>()
            for (file in files) {
                var result: File? = null
                if (FileOpen.getMimetype(file.name)?.contains("image/") == true) {
                    try {
                        result = Compressor(Global.getInstance().context).setQuality(80).setMaxWidth(1920).setMaxHeight(1080).compressToFile(file)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // One entry per input, in the same order, so positions still match the caller's
                // list.
                compressed.add(result ?: file)
            }
            return compressed
        }

        /** Starts the transfer of file to the role's bucket and key; completion arrives through listener. */
        fun Upload(role: AwsRole, file: File, context: Context) {
            val configuration = ClientConfiguration().apply {
                // Both values are in milliseconds: 45 s without data on the socket, and 3,600,000
                // ms, one hour, to open the connection.
                socketTimeout = 45_000
                connectionTimeout = 3_600_000
            }
            val credentials = role.uploadCredentials
            val s3Client = AmazonS3Client(BasicSessionCredentials(credentials.accessKeyId, credentials.accessKey, credentials.sessionToken), configuration)
            s3Client.setRegion(Region.getRegion(role.bucketRegion))
            val transferUtility = TransferUtility.builder().transferUtilityOptions(TransferUtilityOptions())
                .s3Client(s3Client).context(context.applicationContext).build()
            val observer = transferUtility.upload(role.bucketName, role.key, file)
            // The id is recorded as soon as the transfer is queued, before any progress can be
            // reported.
            UploadStart.add(observer.id)
            // A null listener leaves the transfer running with no one to count its completion, so
            // it has to be set before Upload.
            listener?.let { observer.setTransferListener(it) }
        }

        /** Ends a batch: the counts start again from zero. */
        fun uploadCompleted() {
            UploadStart.clear()
            UploadSucceded.clear()
        }
    }
}
