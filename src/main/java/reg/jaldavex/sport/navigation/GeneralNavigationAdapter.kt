/*
 * Maps each GalsaVexNavigator request onto a JaldavexNavigator call, and several requests share
 * one target. Profile and documents both go to openDocumentsHome, and promotions, offers and
 * deposit all use openBehaviorFlow. Support and limits both end in openLimits.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import galsavex.GalsaVexNavigator

/**
 * Adapter for the [GalsaVexNavigator] interface, delegating every navigation to [JaldavexNavigator].
 */
internal class GeneralNavigationAdapter(
    private val navigator: JaldavexNavigator
) : GalsaVexNavigator {
    override fun openProfile(activity: Activity) {
        navigator.openDocumentsHome(activity)
    }

    /**
     * Passing clearTop = true is what sets this apart from openGalsaVex, which calls openPopular
     * without it.
     */
    override fun openHomeClearingStack(activity: Activity?) {
        navigator.openPopular(activity, clearTop = true)
    }

    override fun openPromotions(activity: Activity?) {
        navigator.openBehaviorFlow(activity)
    }

    override fun openOffers(activity: Activity?) {
        navigator.openBehaviorFlow(activity)
    }

    /**
     * Takes a Context rather than an Activity and hands it straight to openLimits.
     */
    override fun openSupport(context: Context) {
        navigator.openLimits(context)
    }

    override fun openGarriRio(activity: Activity) {
        navigator.openGarriRio(activity)
    }

    // The slip sheet lives in the main screen; the first selection opens it.
    override fun openGalsaVex(activity: Activity) {
        navigator.openPopular(activity)
    }

    override fun openDeposit(activity: Activity) {
        navigator.openBehaviorFlow(activity)
    }

    override fun openDocuments(activity: Activity) {
        navigator.openDocumentsHome(activity)
    }

    override fun openLimits(activity: Activity) {
        navigator.openLimits(activity)
    }
}
