/*
 * Static helpers that store each of a LeaderboardActivity's three dependencies into its matching
 * property; they must run before the activity reads those properties.
 */
package com.jaldavex.feature.leaderboard.ui

import com.jaldavex.feature.leaderboard.ui.LeaderboardViewModel.ViewModelFactory
import com.jaldavex.toolbar.MainHeaderViewModel.MainHeaderViewModelFactory
import com.jaldavex.toolbar.ToolbarNavigator

internal abstract class LeaderboardActivityInjections {
    companion object {
        @JvmStatic
        fun injectMainHeaderViewModelFactory(instance: LeaderboardActivity, mainHeaderViewModelFactory: MainHeaderViewModelFactory) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectToolbarNavigator(instance: LeaderboardActivity, toolbarNavigator: ToolbarNavigator) {
            instance.toolbarNavigator = toolbarNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: LeaderboardActivity, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
