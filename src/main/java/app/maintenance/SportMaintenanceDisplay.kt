/*
 * Published when Sports is impacted without App; url and urlTitle may be null.
 */
package app.maintenance

data class SportMaintenanceDisplay(
    override val text: String,
    override val title: String,
    val url: String?,
    val urlTitle: String?,
) : MaintenanceDisplay(text, title)
