/*
 * Closed set of actions for the competition screen: closing the banner, opening rankings, showing
 * mission rules, or selecting a given tab.
 */
package competition2

import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionTab

sealed interface CompetitionAction {
    data object CloseBanner : CompetitionAction
    data object ClickOnRankings : CompetitionAction
    data object ShowMissionRules : CompetitionAction
    data class SelectTab(val tab: RegularCompetitionTab) : CompetitionAction
}
