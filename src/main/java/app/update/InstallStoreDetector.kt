/*
 * Picks the Store the app was installed from by matching the installer package name: Play Store
 * first, then Huawei, with Ftp as the fallback when neither matches.
 */
package app.update

import android.content.Context
import app.extensions.getInstallerPackageName
import app.extensions.isTrue
import app.store2.Store

class InstallStoreDetector(
    private val appContext: Context
) {
    fun detectStore(): Store {
        val installer = getInstallerPackageName(appContext)
        return when {
            installer?.contains("com.android.vending").isTrue -> Store.PlayStore
            installer?.contains("com.huawei.appmarket").isTrue -> Store.Huawei
            else -> Store.Ftp
        }
    }

    companion object
}
