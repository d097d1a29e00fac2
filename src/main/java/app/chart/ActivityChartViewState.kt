/*
 * Holds what the loaded chart needs: the model producer, the frequency for x labels, and whether x
 * labels fall on every step or every second one.
 */
package app.chart

import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import activity.ActivityDashboardFrequency

data class ActivityChartViewState(
    val modelProducer: ChartEntryModelProducer,
    val frequency: ActivityDashboardFrequency,
    val xLabelItemPlacerType: XLabelItemPlacerType,
    val xStep: Int,
) {
    @Suppress("EnumNaming")
    enum class XLabelItemPlacerType { Default, OneOverTwo }
}
