/*
 * Holds the state of an activity dashboard screen. A frequency segmented button is always present,
 * and the content is exactly one of three outcomes: loaded data, no data, or an error.
 */
package com.jaldavex.feature.activitydashboard.ui

import activitydashboard.summary.SummaryViewState
import app.activitydashboard.ActivityDashboardDepositsWithdrawalsViewState
import betting2.Visibility
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonViewState.SegmentedTextButtonViewState

data class ActivityDashboardViewState(
    val frequencySegmentedButtonViewState: SegmentedTextButtonViewState,
    val contentViewState: ContentViewState
) {
    sealed interface ContentViewState {
        data class Success(
            val summaryViewState: SummaryViewState,
            val depositsWithdrawalsViewState: ActivityDashboardDepositsWithdrawalsViewState
        ) : ContentViewState

        data object NoData : ContentViewState

        /**
         * The error case carries only the visibility of a retry action. NoData carries no payload
         * at all.
         */
        data class Error(val retryActionViewState: Visibility) : ContentViewState
    }
}
