/*
 * Immutable UI state whose defaults give shimmer loading on, refresh and next-page loading off, no
 * event cards and default filters.
 */
package com.jaldavex.offer.allbets.ui

import app.eventcard2.EventViewState

data class AllBetsViewState(
    val refreshLoadingVisible: Boolean = false,
    val shimmerLoadingVisible: Boolean = true,
    val nextPageLoading: Boolean = false,
    val eventCardViewStates: List<EventViewState> = emptyList(),
    val filtersViewStates: AllBetsFiltersViewState = AllBetsFiltersViewState()
)
