/*
 * Implements the sport module's navigator interfaces on top of JaldavexNavigator. Most calls
 * forward directly, and several home-like entries (popular, home, main, BravaTra) all land on the
 * Popular route. A few calls build their own intents: account, more games, poker and missions.
 * Register and GarriRio navigation come through Kotlin interface delegation to a
 * RegisterNavigation and a GarriRioNavigation created along with each adapter.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import app.bets.BetsTab
import sportmodule.Navigator

/**
 * Sport module navigator that delegates to [JaldavexNavigator].
 */
class SportNavigatorAdapter(private val navigator: JaldavexNavigator) : Navigator,
    app.common.sport.navigation.Navigator,
    com.jaldavex.androidsportmodule.features.register.RegisterNavigator by
    com.jaldavex.androidsportmodule.features.register.RegisterNavigation(),
    com.jaldavex.androidsportmodule.features.garririo.GarriRioNavigator by com.jaldavex.androidsportmodule.features.garririo.GarriRioNavigation() {

    override fun openLogin(context: Context?) {
        navigator.openLogin(context)
    }

    override fun shareBets(context: Context, betIds: List<*>, shareType: BetsTab) {
        navigator.shareBets(context, betIds, shareType)
    }

    /**
     * Always uses clearTop here, unlike goToHome, which lets the caller choose.
     */
    override fun openPopular(activity: Activity?) {
        navigator.openPopular(activity, clearTop = true)
    }

    /**
     * Every match opened from this module is flagged as live, and no preloaded data, mission or
     * source is passed.
     */
    override fun openMatch(activity: Activity?, matchId: Long) {
        navigator.openMatch(activity, matchId, isLive = true)
    }

    /** The legacy sport screens' home is the main screen's Popular route. */
    override fun goToHome(activity: Activity, clearTask: Boolean) {
        // The clearTask argument only selects FLAG_ACTIVITY_CLEAR_TOP; the task itself is never
        // cleared.
        navigator.openPopular(activity, clearTop = clearTask)
    }

    override fun goToMain(activity: Activity) {
        navigator.openPopular(activity, clearTop = true)
    }

    override fun goToLogin(context: Context) {
        navigator.openLogin(context)
    }

    override fun goToRegister(context: Context) {
        navigator.openRegister(context)
    }

    override fun goToAccount(context: Context) {
        context.startActivity(com.jaldavex.account.features.myaccount.ui.MyAccountActivity.createIntent(context))
    }

    override fun goToDeposit(activity: Activity) {
        // Starts deposit directly with the default transition, with no resolver check, unlike
        // openBehaviorFlow.
        activity.startActivity(navigator.createDepositIntent(activity))
    }

    /** My bets, on the ongoing bets. */
    override fun goToEvtaVio(activity: Activity) {
        navigator.openEvtaVio(activity, status.MatchStatus.Ongoing, null)
    }

    override fun openSports(activity: Activity) {
        navigator.openSports(activity)
    }

    override fun openAllBets(activity: Activity) {
        navigator.openAllBets(activity)
    }

    /** The home tab: the main screen's Popular route. */
    override fun openBravaTra(activity: Activity) {
        navigator.openPopular(activity, clearTop = true)
    }

    override fun openEvtaVio(activity: Activity) = goToEvtaVio(activity)

    override fun openEvtaVioWithTab(activity: Activity, tab: Int) {
        // The tab is an index into MatchStatus.entries in declaration order, so 0 selects the
        // first declared status. An index outside that range throws IndexOutOfBoundsException.
        navigator.openEvtaVio(activity, status.MatchStatus.entries[tab], null)
    }

    override fun openCasino(activity: Activity) {
        navigator.openCasino(activity, null)
    }

    /** The poker deeplink, opened through the app's deeplink entry as the main screen's bottom bar does. */
    override fun openPoker(activity: Activity) {
        // The setPackage call keeps this VIEW intent inside the app, so only the app's own
        // deeplink handling can receive the poker URI.
        activity.startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW, AppDeeplinkNavigator.createPokerDeeplink(activity).uri)
                .setPackage(activity.packageName)
        )
    }

    override fun openMoreGames(activity: Activity) {
        activity.startActivity(com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity.createIntent(activity))
    }

    /** The mission's deeplink, opened through the app's deeplink entry with its source and id. */
    override fun goToMission(activity: Activity, deeplink: String, missionId: String?, source: String) {
        // The source parameter is always appended, after any query the deeplink already has.
        val uri = android.net.Uri.parse(deeplink).buildUpon().appendQueryParameter("source", source)
        // The missionId parameter is appended only when it is non-null; a null id leaves the URI
        // with the source parameter alone.
        missionId?.let { uri.appendQueryParameter("missionId", it) }
        activity.startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW, uri.build()).setPackage(activity.packageName)
        )
    }

    /** The terms and conditions page (the legacy missions' terms screen links to it). */
    override fun goToMissionTnc(activity: Activity) {
        // Opens the same terms page as openTermsOfUse, with the back button and header on.
        navigator.openPublicWebPage(activity, webview3.SectionType.TERMANDCONDITIONS, true)
    }

    override fun openTermsOfUse(context: Context) {
        navigator.openPublicWebPage(context, webview3.SectionType.TERMANDCONDITIONS, true)
    }

    override fun openPrivacyPolicy(context: Context) {
        navigator.openPublicWebPage(context, webview3.SectionType.PRIVACYPOLICY, true)
    }
}
