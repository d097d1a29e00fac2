package activitydashboard.summary

import com.jaldavex.feature.activitydashboard.ui.LoadState
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import kotlinx.collections.immutable.ImmutableList

/**
 * The summary section of the activity dashboard. Amounts are ActivityDashboardAmountViewState,
 * the chart range labels are Strings (first and last day shown) and the universe selector is a
 * SegmentedTextButtonViewState, each wrapped in LoadState.
 */
data class SummaryViewState(
    val totalStaked: LoadState,
    val winnings: ImmutableList<LoadState>,
    val profitLoss: LoadState,
    val chartRanges: ImmutableList<LoadState>,
    val profitLossMarketTypes: LoadState,
    val chartModelProducer: ChartEntryModelProducer? = null,
)
