/*
 * Opens the screens shown at splash time for updates, errors and unsupported builds. Each method
 * builds an intent with the target activity's createIntent and starts it from the given activity,
 * with no shared state and no required call order. Three error cases all open SplashErrorActivity
 * and differ only by the ErrorType placed in the intent.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import app.splash.ErrorType
import app.update2.UpdateType
import com.jaldavex.feature.splash.ui.error.SplashErrorActivity
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildActivity
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivity
import com.jaldavex.update.ui.MandatoryUpdateActivity
import com.jaldavex.update.ui.NotAvailableUpdateActivity
import com.jaldavex.update.ui.OptionalUpdateActivity
import navigation.SplashNavigator
import update.UpdateActivity

/**
 * Takes no constructor arguments and holds no fields, so a single instance can serve any activity.
 */
class UpdateNavigationAdapter : SplashNavigator {
    override fun openUpdate(
        activity: Activity,
        action: UpdateType,
        url: String
    ) {
        // Unlike the optional and mandatory variants, which each pick a fixed activity, this puts
        // the UpdateType into one activity's intent along with the url.
        activity.startActivity(UpdateActivity.createIntent(activity, action, url))
    }

    override fun openOptionalUpdate(activity: Activity, apkUrl: String) {
        activity.startActivity(OptionalUpdateActivity.createIntent(activity, apkUrl))
    }

    override fun openMandatoryUpdate(activity: Activity, apkUrl: String) {
        activity.startActivity(MandatoryUpdateActivity.createIntent(activity, apkUrl))
    }

    /**
     * NO_NETWORK here, SERVER_NO_CONNECTION and LOCALIZATION_RESTRICTED below share one activity;
     * only this enum value separates them.
     */
    override fun openNoNetwork(activity: Activity) {
        activity.startActivity(SplashErrorActivity.createIntent(activity, ErrorType.NO_NETWORK))
    }

    override fun openServerNoConnection(activity: Activity) {
        activity.startActivity(SplashErrorActivity.createIntent(activity, ErrorType.SERVER_NO_CONNECTION))
    }

    override fun openIncompatibleBuild(activity: Activity) {
        activity.startActivity(IncompatibleBuildActivity.createIntent(activity))
    }

    override fun openLocalizationRestricted(activity: Activity) {
        activity.startActivity(SplashErrorActivity.createIntent(activity, ErrorType.LOCALIZATION_RESTRICTED))
    }

    /**
     * The same UpdateType that openUpdate takes is passed here, but without a url.
     */
    override fun openNotSupportedVersion(activity: Activity, action: UpdateType) {
        activity.startActivity(NotSupportedVersionActivity.createIntent(activity, action))
    }

    override fun openNotAvailableUpdate(activity: Activity) {
        activity.startActivity(NotAvailableUpdateActivity.createIntent(activity))
    }
}
