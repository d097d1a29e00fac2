package com.jaldavex.feature.activitydashboard.ui

/**
 * What the activity dashboard screen sends to its view model (ActivityDashboardViewModel.onAction).
 */
sealed interface ActivityDashboardAction {

    /** The header's back button: the screen closes (ActivityDashboardNavigation.GoBack). */
    data object Close : ActivityDashboardAction

    /** A tab of the frequency switcher was picked; [index] follows its labels: week, month, year. */
    data class FrequencySelected(val index: Int) : ActivityDashboardAction

    /** A universe was picked in the summary; [name] is an ActivityDashboardData.Universe constant name. */
    data class UniverseSelected(val name: String) : ActivityDashboardAction

    /** Reloads the selected frequency: the retry button of the error placeholder. */
    data object Refresh : ActivityDashboardAction

    /** The ICJE card's button: opens the gambling habits test (ActivityDashboardNavigation.GoToIcjeTest). */
    data object IcjeTestClick : ActivityDashboardAction
}
