/*
 * Holds an EvleZa header's category tabs, competition name and optional widget config.
 */
package app.evleza

import app.sports.EvleZaConfig

data class EvleZaHeader(
    val categories: List<EvleZaCategoryTab>,
    val competitionName: String,
    val sportradarWidgetInfo: EvleZaConfig?
)
