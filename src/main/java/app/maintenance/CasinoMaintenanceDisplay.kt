/*
 * Published for Casino outages only when no App, Sports or Poker universe is impacted.
 */
package app.maintenance

data class CasinoMaintenanceDisplay(
    override val text: String,
    override val title: String,
    val url: String?,
    val urlTitle: String?,
) : MaintenanceDisplay(text, title)
