/*
 * Turns ActivityDashboardData into a SummaryViewState by filtering universes, summing their
 * totals, merging daily entries across universes and formatting amounts through CurrencyFormatter.
 * The chart producer passed in is filled as a side effect and then returned inside the state, so
 * callers must pass the producer their chart observes.
 */
package activitydashboard.summary

import activity.ActivityDashboardData
import activity.ActivityDashboardData.Universe
import activity.ActivityDashboardData.UniverseActivityData.ActivityEntry
import activity.ActivityDashboardFrequency
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import betting2.TextResource
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardAmountViewState
import com.jaldavex.feature.activitydashboard.ui.LoadState
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonType
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonViewState.SegmentedTextButtonViewState
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.entry.FloatEntry
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import java.text.DateFormat

/**
 * Builds the summary of one period: the selected universe's figures, or all universes added up
 * when none is selected, and its net winnings per day in the chart.
 */
class SummaryViewStateMapper(private val currencyFormatter: CurrencyFormatter) {

    fun toViewState(
        summary: ActivityDashboardData,
        frequency: ActivityDashboardFrequency,
        universe: Universe?,
        chartModelProducer: ChartEntryModelProducer,
    ): SummaryViewState {
        // A null universe keeps every entry; a universe absent from the map leaves nothing, so
        // every sum is 0 and the chart is empty.
        val activities = summary.activityByUniverse
            .filterKeys { universe == null || it == universe }
            .values
        val staked = activities.sumOf { it.totalWager }
        val won = activities.sumOf { it.totalWinning }
        val net = activities.sumOf { it.totalNetWinnings }
        // Adds each universe's per-bonus stakes, e.g. {a=5, b=3} and {c=2} give 10.
        val bonusStaked = activities.sumOf { it.totalWagerByBonus.values.sum() }
        // Entries of different universes on the same date merge: Sport (d1, 10), (d2, -4) and
        // Casino (d1, -3) give [(d1, 7), (d2, -4)].
        val days = activities.flatMap { it.activity }
            .groupBy { it.date }
            .map { (date, entries) -> ActivityEntry(date, entries.sumOf { it.netWinning }) }
            .sortedBy { it.date }

        // The x value is the position in the date-sorted list, so days without activity leave no
        // gap on the chart.
        chartModelProducer.setEntries(
            listOf(days.mapIndexed { index, day -> FloatEntry(index.toFloat(), day.netWinning.toFloat()) })
        )
        // Formats with the device's default locale.
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
        // Sorted by ordinal so the selector order does not depend on map order; indexOf gives -1
        // when no universe is selected or it has no data.
        val universes = summary.activityByUniverse.keys.sortedBy { it.ordinal }

        // The net total is shown twice, as net winnings and as profit/loss; a range label is an
        // empty string when there are no days.
        return SummaryViewState(
            totalStaked = amount(staked, SummaryStrings.totalStaked),
            winnings = persistentListOf(
                amount(won, SummaryStrings.winnings),
                amount(net, SummaryStrings.netWinnings),
                amount(bonusStaked, SummaryStrings.bonusStaked),
            ),
            profitLoss = amount(net, SummaryStrings.profitLoss),
            chartRanges = persistentListOf(
                LoadState.Loaded(days.firstOrNull()?.let { dateFormat.format(it.date) }.orEmpty()),
                LoadState.Loaded(days.lastOrNull()?.let { dateFormat.format(it.date) }.orEmpty()),
            ),
            profitLossMarketTypes = LoadState.Loaded(
                SegmentedTextButtonViewState(
                    texts = universes.map { it.name }.toPersistentList(),
                    type = SegmentedButtonType.FOREGROUND,
                    selectedIndex = universes.indexOf(universe),
                    fillMaxWidth = true,
                )
            ),
            chartModelProducer = chartModelProducer,
        )
    }

    /**
     * label is a string resource id, wrapped as a SingularText for the description.
     */
    private fun amount(value: Double, label: Int) = LoadState.Loaded(
        ActivityDashboardAmountViewState(
            amount = currencyFormatter.format(CurrencyFormatStyle.AUTO, value),
            description = TextResource.SingularText(label),
        )
    )
}
