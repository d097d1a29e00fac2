/*
 * Adds an AppsFlyerLib extension that fills in the out-of-store name when the SDK reports none. It
 * infers the name from the installer package name and logs each outcome through Timber.
 */
package analytics.appsflyer2

import android.content.Context
import com.appsflyer.AppsFlyerLib
import timber.log.Timber

fun AppsFlyerLib.detectOutOfStore(context: Context, installerPackageName: String?) {
    val detectedStoreName = this.getOutOfStore(context)
    // A null or blank SDK value counts as undetected; a non-blank value is never overwritten.
    if (detectedStoreName.isNullOrBlank()) {
        if (installerPackageName != null) {
            val store = storeNameFor(installerPackageName)
            Timber.v("AF didn't detect the store but we did: $installerPackageName -> $store")
            this.setOutOfStore(store)
        } else {
            Timber.v("AF didn't detect the store and we were not able to infer it")
        }
    } else {
        Timber.v("AF did detect the store: ${this.getOutOfStore(context)}")
    }
}

/**
 * Known installer packages map to readable store names. Any other package name is passed through
 * unchanged as the store name.
 */
private fun storeNameFor(installerPackageName: String) =
    when (installerPackageName) {
        "org.fdroid.fdroid" -> "F-Droid"
        "com.android.vending" -> "Play Store"
        "com.huawei.appmarket" -> "App Gallery"
        "cm.aptoide.pt" -> "Aptoide"
        "com.amazon.venezia" -> "Amazon Appstore"
        "com.sec.android.app.samsungapps" -> "Galaxy Store"
        "com.apkpure.aegon" -> "APKPure"
        "com.apkupdater" -> "APKUpdater"
        else -> installerPackageName
    }
