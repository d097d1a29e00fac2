/*
 * Labels x-axis values with dates: it searches every series for the point whose x equals the value
 * exactly, then formats that point's date per frequency. If no point matches, or the match is not
 * this package's ChartEntry, the value itself is printed, e.g. 3.0.
 */
package app.chart

import activity.ActivityDashboardFrequency
import activity.ActivityDashboardFrequency.Monthly
import activity.ActivityDashboardFrequency.Weekly
import activity.ActivityDashboardFrequency.Yearly
import app.format.DateFormatter
import values.ChartValues
import java.util.Locale

class DateAxisValueFormatter(
    private val dateFormatter: DateFormatter,
) : FrequencyAxisValueFormatter {
    override fun format(frequency: ActivityDashboardFrequency, value: Float, chartValues: ChartValues): String {
        val entry: com.patrykandpatrick.vico.core.entry.ChartEntry? = chartValues.model.series.flatten().find { entry ->
            entry.x == value
        }

        return (entry as? ChartEntry)?.let { chartEntry ->
            when (frequency) {
                Monthly -> dateFormatter.formatDateWithPattern(chartEntry.date, "dd/MM")
                // Keeps only the first character, upper-cased in the root locale.
                Weekly -> dateFormatter.formatDateWithPattern(chartEntry.date, "E").first().toString().uppercase(Locale.ROOT)
                Yearly -> dateFormatter.formatDateWithPattern(chartEntry.date, "MMM").first().toString().uppercase(Locale.ROOT)
            }
        } ?: "$value"
    }
}
