/*
 * Handles the reply to a request for audio upload credentials. On a successful reply with a body,
 * it stores the media attachment id on the activity, starts the upload of the first compressed
 * file and marks the activity as uploading audio. An HTTP error or a network failure shows the
 * same long toast instead.
 */
package com.teltetia.ui.activity.topics

import android.widget.Toast
import com.teltetia.R
import com.teltetia.data.model.aws.AwsRole
import com.teltetia.service.AwsUploadingSystem
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AudioUploadCallback(private val activity: TopicDetailsActivity, private val compressFiles: ArrayList<File>):
    Callback<AwsRole?> {

    override fun onResponse(
        call: Call<AwsRole?>,
        response: Response<AwsRole?>
    ) {
        // A successful reply with a null body does nothing: no upload starts and no toast is
        // shown.
        if (response.isSuccessful) {
            val awsRole = response.body()
            if (awsRole != null) {
                activity.currentMediaAttachmentId = awsRole.mediaAttachment.id
                // The list must hold at least one file, because only index 0 is read.
                AwsUploadingSystem.Upload(
                    awsRole,
                    compressFiles[0],
                    activity
                )
                activity.uploadAudio = true
            }
        } else {
            Toast.makeText(
                activity,
                activity.getString(
                    R.string.unexpected_error_format
                ),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onFailure(
        call: Call<AwsRole?>,
        t: Throwable
    ) {
        Toast.makeText(
            activity,
            activity.getString(
                R.string.unexpected_error_format
            ),
            Toast.LENGTH_LONG
        ).show()
    }
}
