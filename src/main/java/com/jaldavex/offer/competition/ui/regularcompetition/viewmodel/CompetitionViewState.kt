/*
 * Immutable UI state for a regular competition screen; the defaults describe the first screen,
 * with the mission banner gone, the tab row hidden and the Events tab selected.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import betting2.Visibility
import competition.header.CompetitionHeaderViewState

data class CompetitionViewState(
    val missionBannerViewState: Visibility = Visibility.Gone,
    val headerViewState: CompetitionHeaderViewState = CompetitionHeaderViewState(),
    val statsButtonVisibility: Boolean = false,
    val selectedTab: RegularCompetitionTab = RegularCompetitionTab.Events,
    val showTabRow: Boolean = false,
    val showOnlyOutright: Boolean = false,
)
