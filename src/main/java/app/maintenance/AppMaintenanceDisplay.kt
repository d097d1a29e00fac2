/*
 * Display published when the impacted universes include AppUniverse; its link fields may be null.
 */
package app.maintenance

data class AppMaintenanceDisplay(
    override val text: String,
    override val title: String,
    val url: String?,
    val urlTitle: String?,
) : MaintenanceDisplay(text, title)
