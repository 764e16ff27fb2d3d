/*
 * Opens a photo picker from an activity, first making sure the camera permission is granted
 * because the picker offers the camera. Without the permission it only asks for it and opens no
 * picker, so the caller has to call importPhoto again after the grant.
 */
package com.teltetia.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.teltetia.R
import droidninja.filepicker.FilePickerBuilder
import java.util.ArrayList

class ImportPhotos {

    companion object {
        /**
         * The picker is started with this request code, so the activity can match the returned
         * selection by it.
         */
        const val REQUEST_CODE_IMPORT_IMAGE = 1000

        fun importPhoto(
            maxImportCount: Int?,
            context: Activity,
            imagePaths: ArrayList<Uri>
        ) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The permission result comes back to the activity under request code 205.
                ActivityCompat.requestPermissions(
                    context, arrayOf(
                        Manifest.permission.CAMERA
                    ),
                    205
                )
            } else {
                // A null maxImportCount falls back to 20 selectable photos.
                var max = 20
                if (maxImportCount != null)
                    max = maxImportCount
                // imagePaths are passed in as already selected, so an earlier choice shows up
                // checked in the picker.
                FilePickerBuilder.getInstance()
                    .setMaxCount(max)
                    .enableCameraSupport(true)
                    .enableVideoPicker(false)
                    .setSelectedFiles(imagePaths)
                    .enableImagePicker(true)
                    .enableCameraSupport(true)
                    .setCameraPlaceholder(R.drawable.ic_pic)
                    .setActivityTheme(R.style.Theme_AppCompat_NoActionBar)
                    .pickPhoto(context, REQUEST_CODE_IMPORT_IMAGE)

            }

        }
    }
}
