/*
 * Assigns injected dependencies straight into the activity's lateinit fields, one static setter
 * per field. Each takes the target instance and a single dependency, so all three must run before
 * the activity reads those fields in onCreate.
 */
package com.jaldavex.feature.activitydashboard.ui

import com.jaldavex.toolbar.HeaderViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import activitydashboard.ActivityDashboardNavigator

abstract class ActivityDashboardActivityInjector {
    companion object {
        @JvmStatic
        fun injectNavigator(instance: ActivityDashboardActivity, navigator: ActivityDashboardNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: ActivityDashboardActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ActivityDashboardActivity,
            viewModelFactory: ActivityDashboardViewModel.ActivityDashboardViewModelAssistedFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
