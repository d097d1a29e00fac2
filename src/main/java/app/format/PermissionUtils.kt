/*
 * Checks and requests runtime permissions. Each request method returns true only when every
 * permission is already granted. Otherwise it starts a request and returns false, and the outcome
 * arrives later through the caller's result handling.
 */
package app.format

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialog.LifecycleAwareBase

object PermissionUtils {

    @JvmStatic
    fun allGranted(grantResults: IntArray): Boolean = grantResults
        .all { it == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun requestPermissionsFromFragment(
        fragment: LifecycleAwareBase,
        launchRequest: (Array<String>) -> Unit,
        vararg permissions: String
    ): Boolean {
        if (!hasPermissions(fragment.requireActivity(), *permissions)) {
            // The launcher receives every requested permission, including those already granted.
            launchRequest(arrayOf(*permissions))
            return false
        }
        return true
    }

    @JvmStatic
    fun requestPermissionsFromActivity(
        activity: Activity,
        requestCode: Int,
        vararg permissions: String
    ): Boolean {
        if (!hasPermissions(activity, *permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
            return false
        }
        return true
    }

    @JvmStatic
    fun hasPermissions(activity: Activity, vararg permissions: String): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(
                activity,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
}
