/*
 * Lets the Icje feature open the privacy policy, GarriRio and limits screens through
 * JaldavexNavigator.
 */
package reg.jaldavex.sport.navigation

import android.content.Context
import icje.IcjeNavigator
import webview3.SectionType

class AppIcjeNavigator(
    private val navigator: JaldavexNavigator,
) : IcjeNavigator {
    /**
     * Only this call adds arguments: the privacy policy section, shown with its back button
     * enabled.
     */
    override fun openPrivacyPolicy(context: Context) {
        navigator.openPublicWebPage(context, SectionType.PRIVACYPOLICY, backButtonEnabled = true)
    }

    override fun openGarriRio(context: Context) = navigator.openGarriRio(context)

    override fun openLimits(context: Context) = navigator.openLimits(context)
}
