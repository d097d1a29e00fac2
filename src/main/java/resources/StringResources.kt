/*
 * Each property is the R.string id of the same name, with no logic, so the bet history screens
 * refer to their texts through this one object.
 */
package resources

import reg.jaldavex.sport.R

/**
 * String resources of the bet history and its shared screens.
 */
object StringResources {
    /**
     * Four tab sets (ended, logged out, ongoing, won) each have an ICON, SUBTITLE and TITLE entry,
     * and all twelve are string ids.
     */
    val MY_BETS_ENDED_TAB_ICON = R.string.MY_BETS_ENDED_TAB_ICON
    val MY_BETS_ENDED_TAB_SUBTITLE = R.string.MY_BETS_ENDED_TAB_SUBTITLE
    val MY_BETS_ENDED_TAB_TITLE = R.string.MY_BETS_ENDED_TAB_TITLE
    val MY_BETS_LOGGED_OUT_TAB_ICON = R.string.MY_BETS_LOGGED_OUT_TAB_ICON
    val MY_BETS_LOGGED_OUT_TAB_SUBTITLE = R.string.MY_BETS_LOGGED_OUT_TAB_SUBTITLE
    val MY_BETS_LOGGED_OUT_TAB_TITLE = R.string.MY_BETS_LOGGED_OUT_TAB_TITLE
    val MY_BETS_ONGOING_TAB_ICON = R.string.MY_BETS_ONGOING_TAB_ICON
    val MY_BETS_ONGOING_TAB_SUBTITLE = R.string.MY_BETS_ONGOING_TAB_SUBTITLE
    val MY_BETS_ONGOING_TAB_TITLE = R.string.MY_BETS_ONGOING_TAB_TITLE
    val MY_BETS_WON_TAB_ICON = R.string.MY_BETS_WON_TAB_ICON
    val MY_BETS_WON_TAB_SUBTITLE = R.string.MY_BETS_WON_TAB_SUBTITLE
    val MY_BETS_WON_TAB_TITLE = R.string.MY_BETS_WON_TAB_TITLE
    /**
     * These three tab titles stand apart from the MY_BETS_ sets.
     */
    val firstTabTitle = R.string.firstTabTitle
    val secondTabTitle = R.string.secondTabTitle
    /**
     * There is one share title per bet state named: canceled, cashout, lost, not set, ongoing and
     * won.
     */
    val shareCanceledTitle = R.string.shareCanceledTitle
    val shareCashoutTitle = R.string.shareCashoutTitle
    val shareLostTitle = R.string.shareLostTitle
    val shareNotSetTitle = R.string.shareNotSetTitle
    val shareOngoingTitle = R.string.shareOngoingTitle
    val shareStrokeLabel = R.string.shareStrokeLabel
    val shareWonTitle = R.string.shareWonTitle
    val thirdTabTitle = R.string.thirdTabTitle
}
