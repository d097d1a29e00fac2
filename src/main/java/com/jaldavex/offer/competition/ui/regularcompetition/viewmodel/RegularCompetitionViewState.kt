package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import betting2.Visibility
import competition.header.CompetitionHeaderViewState

/**
 * The competition page around its Events and Outright tabs: the selected tab, whether both tabs
 * show, the header once it has loaded, whether a ranking (season) can be opened, and the mission
 * banner.
 */
data class RegularCompetitionViewState(
    val selectedTab: RegularCompetitionTab = RegularCompetitionTab.Events,
    val showRegularTabs: Boolean = false,
    val isOutrightOnly: Boolean = false,
    val competitionHeader: CompetitionHeaderViewState? = null,
    val hasSeason: Boolean = false,
    val missionBannerVisibility: Visibility = Visibility.Gone,
)
