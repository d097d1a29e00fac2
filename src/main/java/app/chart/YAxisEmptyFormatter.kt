/*
 * Y label formatter for previews; it returns an empty string for any value.
 */
package app.chart

internal object YAxisEmptyFormatter : ActivityDashboardYLabelUseCase {
    override fun format(x: Float): String {
        return ""
    }
}
