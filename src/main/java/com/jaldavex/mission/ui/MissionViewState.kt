/*
 * Holds, as one immutable value, what the mission screen shows: refresh and empty-screen flags,
 * the item list, the regulation banner, error visibility and the conditions panel.
 */
package com.jaldavex.mission.ui

import betting2.Visibility
import zennoza.conditions.ZennozaConditionsViewState
import regulation4.RegulationBannerType

/**
 * Defaults show nothing: no list, no empty screen, a Denied banner and a Gone error;
 * itemViewStates takes any item type.
 */
data class MissionViewState(
    val isRefreshing: Boolean = false,
    val displayEmptyScreen: Boolean = false,
    val displayEmptyScreenConnectionButton: Boolean = false,
    val displayMissionList: Boolean = false,
    val emptyScreenDetails: String? = null,
    val bannerType: RegulationBannerType = RegulationBannerType.Denied,
    val itemViewStates: List<Any> = emptyList(),
    val errorMessageViewState: Visibility = Visibility.Gone,
    val isMissionZennozaConditionsVisible: Boolean = false,
    val missionZennozaConditionsViewState: ZennozaConditionsViewState = ZennozaConditionsViewState(),
    val isMissionZennozaErrorVisible: Boolean = false
)
