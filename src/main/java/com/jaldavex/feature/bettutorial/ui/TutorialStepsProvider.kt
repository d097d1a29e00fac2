/*
 * Chooses which bottom tabs the tutorial visits, based on the regulation given at construction.
 */
package com.jaldavex.feature.bettutorial.ui

import build.constants.AppRegulation

class TutorialStepsProvider(private val appRegulation: AppRegulation) {
    /**
     * A new list on each read. With no else branch, each AppRegulation value needs its own branch.
     * Every list opens with Sports, Now, Popular, and only COM omits Missions.
     */
    val steps: List<BottomTab>
        get() = when (appRegulation) {
            AppRegulation.FR -> listOf(BottomTab.Sports, BottomTab.Now, BottomTab.Popular, BottomTab.Missions, BottomTab.Poker)
            AppRegulation.PT -> listOf(BottomTab.Sports, BottomTab.Now, BottomTab.Popular, BottomTab.Missions, BottomTab.Casino)
            AppRegulation.PL -> listOf(BottomTab.Sports, BottomTab.Now, BottomTab.Popular, BottomTab.Missions, BottomTab.LiveBetting)
            AppRegulation.COM->listOf(BottomTab.Sports, BottomTab.Now, BottomTab.Popular, BottomTab.Casino)
            AppRegulation.CI -> listOf(BottomTab.Sports, BottomTab.Now, BottomTab.Popular, BottomTab.Missions)
        }
}
