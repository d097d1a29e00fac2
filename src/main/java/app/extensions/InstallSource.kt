package app.extensions

import android.content.Context
import android.os.Build

/** The package of the store that installed this app, or null when it was installed another way. */
fun getInstallerPackageName(context: Context): String? = try {
    val packageManager = context.packageManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.getInstallSourceInfo(context.packageName).installingPackageName
    } else {
        @Suppress("DEPRECATION")
        packageManager.getInstallerPackageName(context.packageName)
    }
} catch (e: Exception) {
    null
}

/** Whether Google's mobile services (Play services) can be used on this device. */
fun Context.hasGoogleMobileServices(): Boolean = isGooglePlayServicesAvailable(this)
