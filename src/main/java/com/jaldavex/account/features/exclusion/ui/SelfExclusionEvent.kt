/*
 * Events the self-exclusion screen sends to SelfExclusionViewModel.onEvent. ReasonChosen carries
 * all the data used to build the navigation reason, and its tag feeds analytics only.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.feature.exclusion.domain.model.Duration

sealed interface SelfExclusionEvent {

    object CloseEvent : SelfExclusionEvent
    object BottomSheetDismissedEvent : SelfExclusionEvent
    data class ReasonChosen(
        val type: ExclusionReasonType,
        val minDuration: Duration,
        val maxDuration: Duration,
        val trackingReasonTag: String,
    ) : SelfExclusionEvent
    object ErrorEvent : SelfExclusionEvent
}
