/*
 * Checks and requests Android runtime permissions, and reads the grant array from a permission
 * result.
 */
package com.jaldavex.androidusermodule.core.helper

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {

    @JvmStatic
    fun checkPermissions(activity: Activity, vararg permissions: String): Boolean {
        var granted = true
        for (permission in permissions) {
            // The && stops querying once one permission is denied, and an empty list returns true.
            granted = granted && (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
        }
        return granted
    }

    @JvmStatic
    fun checkAndRequestPermissions(activity: Activity, requestCode: Int, vararg permissions: String): Boolean {
        // Returns the state before any request. When it is false, every listed permission is
        // requested and the answer arrives later in the activity's permission result callback.
        val hasAllThePermissions = checkPermissions(activity, *permissions)

        if (!hasAllThePermissions) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
        return hasAllThePermissions
    }

    @JvmStatic
    fun allAccessGranted(grantResults: IntArray): Boolean {
        var arePermissionsGranted = true
        for (permission in grantResults) {
            // Every entry must be PERMISSION_GRANTED, and an empty array returns true.
            arePermissionsGranted = arePermissionsGranted && (permission == PackageManager.PERMISSION_GRANTED)
        }
        return arePermissionsGranted
    }
}
