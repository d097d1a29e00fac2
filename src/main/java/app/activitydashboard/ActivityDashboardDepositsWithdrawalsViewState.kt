/*
 * Holds the three load states that the deposits and withdrawals card renders;
 * ActivityDashboardDepositsWithdrawalsMapper fills each one with LoadState.Loaded.
 */
package app.activitydashboard

import betting2.TextResource
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardAmountViewState
import com.jaldavex.feature.activitydashboard.ui.LoadState

data class ActivityDashboardDepositsWithdrawalsViewState(
    val periodViewState: LoadState,
    val depositsAmountViewState: LoadState,
    val withdrawalsAmountViewState: LoadState,
)
