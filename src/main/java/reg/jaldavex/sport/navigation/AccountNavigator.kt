/*
 * Implements PokerNavigator by turning each poker entry point into an app screen. Login, my
 * account and limits start an intent on the given context, and documents and behavior flow hand
 * the call to the shared JaldavexNavigator. The class keeps no state beyond that navigator.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.feature.limits.ui.universe.LimitsActivity
import app.poker.PokerNavigator

/**
 * Login, documents and behavior flow go through JaldavexNavigator; the account and limits screens
 * are started directly from the context.
 */
class AccountNavigator(private val navigator: JaldavexNavigator) : PokerNavigator {
    override fun openPokerLogin(context: Context) {
        context.startActivity(navigator.createLoginIntent(context))
    }

    override fun openPokerDocuments(activity: Activity) {
        navigator.openDocumentsHome(activity)
    }

    override fun openPokerMyAccount(context: Context) {
        context.startActivity(MyAccountActivity.createIntent(context))
    }

    override fun openPokerBehaviorFlow(context: Context) {
        // A Context that is not an Activity, such as an application context, becomes null through
        // the safe cast, so openBehaviorFlow receives a nullable activity here.
        navigator.openBehaviorFlow(context as? Activity)
    }

    override fun openPokerLimits(context: Context) {
        context.startActivity(LimitsActivity.createIntent(context))
    }
}
