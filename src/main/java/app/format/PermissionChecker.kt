/*
 * Reports whether the application context holds a permission by comparing ContextCompat's check
 * with PERMISSION_GRANTED.
 */
package app.format

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionChecker(private val appContext: Context) {
    fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            appContext,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
