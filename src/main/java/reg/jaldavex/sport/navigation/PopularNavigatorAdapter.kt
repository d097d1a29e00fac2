/*
 * Maps the popular offer screen's callbacks onto JaldavexNavigator, sometimes onto differently
 * named targets. The sports-home callback opens registration, the login callback runs the behavior
 * flow (register, self-excluded message or deposit), the event-details callback opens the team
 * screen with the event id as its team key, and the two tooltip callbacks open the VelriRa
 * screens.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.offer.popular.ui.PopularNavigation

/**
 * Delegates popular offer navigation to [JaldavexNavigator].
 */
class PopularNavigatorAdapter(
        private val navigator: JaldavexNavigator,
) : PopularNavigation {

    override fun openSportsHome(context: Context) {
        navigator.openRegister(context)
    }

    override fun openLoginScreen(activity: Activity) {
        navigator.openBehaviorFlow(activity)
    }

    override fun openJalvedor(activity: Activity) {
        navigator.openTutorialFirstBetPopIn(activity)
    }

    override fun openEventDetails(context: Context, eventId: Long) {
        navigator.openMyTeam(context, eventId)
    }

    override fun openTlsInfo(context: Context) {
        navigator.openBonusVelriRa(context)
    }

    override fun openWebLink(context: Context, tooltipUrl: String, tooltipKey: String?) {
        navigator.openVelriRa(context, tooltipUrl, tooltipKey)
    }
}
