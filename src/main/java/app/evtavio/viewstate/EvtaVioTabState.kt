/*
 * Fixed tab descriptors, each pairing a tab position with a match status and title, subtitle and
 * icon resources. Ongoing, Ended and Won are singletons at positions 0, 1 and 2. The logged-out
 * variant always uses the Ended status with logged-out resources.
 */
package app.evtavio.viewstate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import resources.StringResources
import status.MatchStatus

/**
 * index is the tab position, while status is the match status the tab stands for. Unlogged takes
 * its index from its argument, so Unlogged(0) shares position 0 with Ongoing. Unlike the
 * singletons, two Unlogged values are equal only when their beforeLoggedOutIndex matches.
 */
sealed class EvtaVioTabState(
    val index: Int,
    val status: MatchStatus,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @DrawableRes val iconRes: Int,
) {
    data object Ongoing :
        EvtaVioTabState(
            0,
            MatchStatus.Ongoing,
            StringResources.MY_BETS_ONGOING_TAB_TITLE,
            StringResources.MY_BETS_ONGOING_TAB_SUBTITLE,
            StringResources.MY_BETS_ONGOING_TAB_ICON,
        )

    data object Ended :
        EvtaVioTabState(
            1,
            MatchStatus.Ended,
            StringResources.MY_BETS_ENDED_TAB_TITLE,
            StringResources.MY_BETS_ENDED_TAB_SUBTITLE,
            StringResources.MY_BETS_ENDED_TAB_ICON,
        )

    data object Won :
        EvtaVioTabState(
            2,
            MatchStatus.Won,
            StringResources.MY_BETS_WON_TAB_TITLE,
            StringResources.MY_BETS_WON_TAB_SUBTITLE,
            StringResources.MY_BETS_WON_TAB_ICON,
        )

    /**
     * Tab for logged out users; keeps the index of the tab selected before logging out.
     */
    data class Unlogged(val beforeLoggedOutIndex: Int) :
        EvtaVioTabState(
            beforeLoggedOutIndex,
            MatchStatus.Ended,
            StringResources.MY_BETS_LOGGED_OUT_TAB_TITLE,
            StringResources.MY_BETS_LOGGED_OUT_TAB_SUBTITLE,
            StringResources.MY_BETS_LOGGED_OUT_TAB_ICON,
        )
}
