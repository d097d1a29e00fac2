package com.jaldavex.feature.bettutorial.ui

import build.constants.AppRegulation

class TutorialStepsProvider(private val appRegulation: AppRegulation) {
    /**
     * A new list is built on every read. Every regulation starts with Sports, Now and Popular;
     * only COM lacks MissionsTab, leaving four tabs.
     */
    val steps: List<BottomTab>
        get() = when (appRegulation) {
            AppRegulation.FR -> listOf(BottomTab.SportsTab, BottomTab.NowTab, BottomTab.PopularTab, BottomTab.MissionsTab, BottomTab.PokerTab)
            AppRegulation.PT -> listOf(BottomTab.SportsTab, BottomTab.NowTab, BottomTab.PopularTab, BottomTab.MissionsTab, BottomTab.CasinoTab)
            AppRegulation.PL -> listOf(BottomTab.SportsTab, BottomTab.NowTab, BottomTab.PopularTab, BottomTab.MissionsTab, BottomTab.LiveBettingTab)
            AppRegulation.COM->listOf(BottomTab.SportsTab, BottomTab.NowTab, BottomTab.PopularTab, BottomTab.CasinoTab)
            AppRegulation.CI -> listOf(BottomTab.SportsTab, BottomTab.NowTab, BottomTab.PopularTab, BottomTab.MissionsTab)
        }
}
