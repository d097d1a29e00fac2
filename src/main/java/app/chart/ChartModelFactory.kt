/*
 * Builds the activity chart's view state for a frequency. Entries are sorted by date, take their
 * sorted index as x and net winning as y, then split by sign into a positive series and a negative
 * series; the producer receives both, positive first, and the view state carries it with the label
 * placer and x step.
 */
package app.chart

import activity.ActivityDashboardData.UniverseActivityData.ActivityEntry
import activity.ActivityDashboardFrequency
import activity.ActivityDashboardFrequency.Monthly
import activity.ActivityDashboardFrequency.Weekly
import activity.ActivityDashboardFrequency.Yearly
import app.chart.ActivityChartViewState.XLabelItemPlacerType.Default
import app.chart.ActivityChartViewState.XLabelItemPlacerType.OneOverTwo
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer

internal class ChartModelFactory {

    fun createModel(
        activityEntries: List<ActivityEntry>?,
        frequency: ActivityDashboardFrequency,
        modelProducer: ChartEntryModelProducer,
    ): ActivityChartViewState {
        // Only Monthly uses the OneOverTwo placer; Yearly alone gets an x step of 31.
        val xLabelItemPlacerType = when (frequency) {
            Monthly -> OneOverTwo
            Weekly,
            Yearly,
            -> Default
        }
        val xStep = when (frequency) {
            Monthly, Weekly -> 1
            Yearly -> 31
        }
        val positiveChartEntries = mutableListOf<ChartEntry>()
        val negativeChartEntries = mutableListOf<ChartEntry>()

        // A null list leaves both series empty. Example: net winnings 5, -2, 0 in date order
        // become x 0, 1, 2, with x 0 and 2 positive and x 1 negative.
        activityEntries
            ?.sortedWith(TimestampComparator())
            ?.forEachIndexed { index, activityEntry ->
                val chartEntry = ChartEntry(
                    date = activityEntry.date,
                    x = index.toFloat(),
                    y = activityEntry.netWinning.toFloat(),
                )

                // Zero counts as positive.
                if (chartEntry.y >= 0.0f) {
                    positiveChartEntries.add(chartEntry)
                } else {
                    negativeChartEntries.add(chartEntry)
                }
            }

        modelProducer.setEntries(
            listOf(
                positiveChartEntries,
                negativeChartEntries,
            )
        )

        return ActivityChartViewState(
            modelProducer = modelProducer,
            frequency = frequency,
            xLabelItemPlacerType = xLabelItemPlacerType,
            xStep = xStep,
        )
    }

    internal class TimestampComparator : Comparator<ActivityEntry> {
        override fun compare(first: ActivityEntry, second: ActivityEntry): Int {
            return compareValues(first.date.time, second.date.time)
        }
    }

    private companion object
}
