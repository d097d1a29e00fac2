package app.poker

import android.app.Activity
import android.content.Context

/**
 * Screens of the app that the poker room opens: login, documents, account, the responsible-gaming
 * flow and the limits.
 */
interface PokerNavigator {
    fun openPokerLogin(context: Context)

    fun openPokerDocuments(activity: Activity)

    fun openPokerMyAccount(context: Context)

    fun openPokerBehaviorFlow(context: Context)

    fun openPokerLimits(context: Context)
}
