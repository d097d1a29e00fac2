/*
 * Defines the fixed set of bottom-bar tabs. Each tab is a singleton that pairs a label string
 * resource, an icon drawable resource and a selected flag, and BottomBar reads these to draw the
 * tab. The values are fixed per object, so which tab is selected is static rather than tracked
 * state.
 */
package com.jaldavex.feature.bettutorial.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import icons.IconResources

sealed class BottomTab(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    val selected: Boolean,
) {
    /**
     * Popular is the only tab built with selected = true, so it is the one whose label BottomBar
     * colors as active.
     */
    data object Popular : BottomTab(
        icon = IconResources.popular,
        label = TutorialStringResources.tabPopular,
        selected = true,
    )

    data object Now : BottomTab(
        icon = IconResources.now,
        label = TutorialStringResources.tabNow,
        selected = false,
    )

    data object LiveBetting : BottomTab(
        icon = IconResources.liveBetting,
        label = TutorialStringResources.tabLiveBetting,
        selected = false,
    )

    data object Sports : BottomTab(
        icon = IconResources.sports,
        label = TutorialStringResources.tabSports,
        selected = false,
    )

    data object Poker : BottomTab(
        icon = IconResources.liveBetting,
        label = TutorialStringResources.tabPoker,
        selected = false,
    )

    data object Casino : BottomTab(
        icon = IconResources.casino,
        label = TutorialStringResources.tabCasino,
        selected = false,
    )

    data object Missions : BottomTab(
        icon = IconResources.missions,
        label = TutorialStringResources.tabMissions,
        selected = false,
    )
}
