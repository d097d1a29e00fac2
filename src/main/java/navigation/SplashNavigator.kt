package navigation

import android.app.Activity
import app.update2.UpdateType

/**
 * Opens the screens that the splash and its error screen lead to: the update prompts and the error
 * exits. UpdateNavigationAdapter implements it.
 */
interface SplashNavigator {
    fun openUpdate(activity: Activity, action: UpdateType, url: String)

    fun openOptionalUpdate(activity: Activity, apkUrl: String)

    fun openMandatoryUpdate(activity: Activity, apkUrl: String)

    fun openNoNetwork(activity: Activity)

    fun openServerNoConnection(activity: Activity)

    fun openIncompatibleBuild(activity: Activity)

    fun openLocalizationRestricted(activity: Activity)

    fun openNotSupportedVersion(activity: Activity, action: UpdateType)

    fun openNotAvailableUpdate(activity: Activity)
}
