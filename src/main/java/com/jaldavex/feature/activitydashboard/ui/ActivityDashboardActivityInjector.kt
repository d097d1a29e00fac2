package com.jaldavex.feature.activitydashboard.ui

import com.jaldavex.toolbar.HeaderViewModel
import navigation.ActivityDashboardNavigator

abstract class ActivityDashboardActivityInjector {
    companion object {
        @JvmStatic
        fun injectNavigator(instance: ActivityDashboardActivity, navigator: ActivityDashboardNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: ActivityDashboardActivity,
            titleHeaderViewModelFactory: HeaderViewModel.HeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ActivityDashboardActivity,
            viewModelFactory: ActivityDashboardViewModel.ActivityDashboardViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
