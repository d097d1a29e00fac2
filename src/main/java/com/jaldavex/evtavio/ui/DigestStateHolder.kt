/*
 * Models the screen's state as one of two variants: one with a paging data source, and a
 * logged-out one. Each variant carries the analytics screen to report on open and the event to
 * report on share.
 */
package com.jaldavex.evtavio.ui

import analytics.event.DashboardEvent
import analytics.event.DashboardScreen
import com.jaldavex.evtavio.data.api.BetsPagingViewModelState

internal sealed class DigestStateHolder {
    abstract val openScreenEvent: DashboardScreen
    abstract val shareEvent: DashboardEvent

    /**
     * In this state the refresh layout is enabled unless the caller passes false. Both analytics
     * events must be supplied.
     */
    data class FilterConfig(
        val dataSource: BetsPagingViewModelState,
        private val refreshLayoutIsEnable: Boolean = true,
        override val openScreenEvent: DashboardScreen,
        override val shareEvent: DashboardEvent
    ) : DigestStateHolder() {
        override fun toString(): String =
            "FilterConfig(dataSource=$dataSource, refreshLayoutIsEnable=$refreshLayoutIsEnable, openScreenEvent=$openScreenEvent, shareEvent=$shareEvent)"
    }

    /**
     * Every field has a default, so Unlogged() gives refresh off and both Logout analytics values.
     */
    data class Unlogged(
        private val refreshLayoutIsEnable: Boolean = false,
        override val openScreenEvent: DashboardScreen = DashboardScreen.Logout,
        override val shareEvent: DashboardEvent = DashboardEvent.Logout
    ) : DigestStateHolder() {
        override fun toString(): String =
            "Unlogged(refreshLayoutIsEnable=$refreshLayoutIsEnable, openScreenEvent=$openScreenEvent, shareEvent=$shareEvent)"
    }
}
