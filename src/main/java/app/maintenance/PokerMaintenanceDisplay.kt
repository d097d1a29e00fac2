/*
 * Poker display; unlike App, Sport and Casino displays, it carries no link fields.
 */
package app.maintenance

data class PokerMaintenanceDisplay(
    override val text: String,
    override val title: String,
) : MaintenanceDisplay(text, title)
