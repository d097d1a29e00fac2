package icje

import android.content.Context

/**
 * The pages that the self-assessment quiz links to; the app implements it in AppIcjeNavigator.
 */
interface IcjeNavigator {
    fun openPrivacyPolicy(context: Context)

    fun openGarriRio(context: Context)

    fun openLimits(context: Context)
}
