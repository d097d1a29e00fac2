/*
 * One-shot events the competition view model emits for the UI to act on: switch to a tab, show a
 * mission's rules, or open a configured bottom sheet.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import widget.config.BottomSheetConfiguration

sealed interface RegularCompetitionEffect {
    data class Navigate(
        val tab: RegularCompetitionTab
    ) : RegularCompetitionEffect

    data class ShowMissionRules(
        val missionId: String
    ) : RegularCompetitionEffect

    data class DisplayBottomSheetWidget(
        val configuration: BottomSheetConfiguration
    ) : RegularCompetitionEffect
}
