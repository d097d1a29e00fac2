package app.common.sport.navigation

import android.app.Activity
import android.content.Context

/** Where the legacy sport screens navigate to; the app implements it. */
interface Navigator : com.jaldavex.androidsportmodule.features.register.RegisterNavigator,
    com.jaldavex.androidsportmodule.features.garririo.GarriRioNavigator {
    /** Opens the home screen; clearTask drops the screens above it. */
    fun goToHome(activity: Activity, clearTask: Boolean)

    /** Opens the main screen on its start route. */
    fun goToMain(activity: Activity)

    fun goToLogin(context: Context)

    fun goToRegister(context: Context)

    fun goToAccount(context: Context)

    fun goToDeposit(activity: Activity)

    fun goToEvtaVio(activity: Activity)

    /** The legacy bottom bar's tabs and games. */
    fun openSports(activity: Activity)

    fun openAllBets(activity: Activity)

    fun openBravaTra(activity: Activity)

    fun openEvtaVio(activity: Activity)

    /** My bets on the tab of that index (the match statuses' order). */
    fun openEvtaVioWithTab(activity: Activity, tab: Int)

    fun openCasino(activity: Activity)

    fun openPoker(activity: Activity)

    fun openMoreGames(activity: Activity)

    /** Opens a mission's page from its deeplink. */
    fun goToMission(activity: Activity, deeplink: String, missionId: String?, source: String)

    /** Opens the missions' terms and conditions. */
    fun goToMissionTnc(activity: Activity)

    /** Opens the terms of use page (the legacy register's terms field links to it). */
    fun openTermsOfUse(context: Context)

    /** Opens the privacy policy page. */
    fun openPrivacyPolicy(context: Context)
}
