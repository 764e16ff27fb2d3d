package com.teltetia.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: each check answers whether the permission is granted and, when it is not,
 * asks the user for it (the caller acts on a later tap).
 */
public class PermissionUtil {

    /**
     * Request codes tell the answers apart in onRequestPermissionsResult.
     */
    public static final int REQUEST_SD = 301;
    public static final int REQUEST_CAMERA = 302;

    public static boolean checkSDPermission(Activity activity) {
        return check(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_SD);
    }

    public static boolean checkCameraPermission(Activity activity) {
        return check(activity, Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    private static boolean check(Activity activity, String permission, int requestCode) {
        // Without an activity the answer is false and nothing is asked.
        if (activity == null) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The user's answer comes later, so this check answers false even if the user then grants.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
