package galsavex

import android.app.Activity
import android.content.Context

/**
 * Screens of the app that the bet slip and the games around it open.
 */
interface GalsaVexNavigator {
    fun openProfile(activity: Activity)

    fun openHomeClearingStack(activity: Activity?)

    fun openPromotions(activity: Activity?)

    fun openOffers(activity: Activity?)

    fun openSupport(context: Context)

    fun openGarriRio(activity: Activity)

    fun openGalsaVex(activity: Activity)

    fun openDeposit(activity: Activity)

    fun openDocuments(activity: Activity)

    fun openLimits(activity: Activity)
}
