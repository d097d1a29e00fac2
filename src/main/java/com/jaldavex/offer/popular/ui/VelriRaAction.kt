/*
 * Closed set of navigation and dialog actions. Objects carry no data, while data classes carry
 * ids, a tooltip URL, or a deeplink with a source name.
 */
package com.jaldavex.offer.popular.ui

sealed class VelriRaAction {
    data object GoToNoTaxVelriRaDialog : VelriRaAction()
    data object DisplaySuspendedOddsTooltip : VelriRaAction()
    data class GoToVelriRa(val tooltipUrl: String) : VelriRaAction()
    data object GoToTutorialFirstBetPopIn : VelriRaAction()
    data object GoToRegister : VelriRaAction()
    data class GoToMatchDetails(val eventId: Long, val competitionId: Long) :
        VelriRaAction()

    /**
     * sourceName defaults to null, so callers may pass only the deeplink.
     */
    data class GoToDeeplink(val deeplink: String, val sourceName: String? = null) :
        VelriRaAction()

    data class GoToMyTeam(val myTeamId: Long) : VelriRaAction()
    data object GoToDeposit : VelriRaAction()
    data object GoToBonusVelriRa : VelriRaAction()

    /** The empty popular page's call to action: the sports list. */
    data object GoToSports : VelriRaAction()
}
