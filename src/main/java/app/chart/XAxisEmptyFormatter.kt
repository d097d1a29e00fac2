/*
 * Used as the x label formatter in previews; it returns an empty string for any input, so the
 * bottom axis shows no labels.
 */
package app.chart

import com.patrykandpatrick.vico.core.chart.values.ChartValues
import activity.ActivityDashboardFrequency

@Suppress("EmptyMethodWithDefaultImplementation", "FunctionParameterNaming")
internal object XAxisEmptyFormatter : ActivityDashboardXLabelUseCase {
    override fun format(frequency: ActivityDashboardFrequency, x: Float, chartValues: ChartValues): String {
        return ""
    }
}
