/*
 * A category tab: code, display name, Sport value and its competition filters.
 */
package app.evleza

import app.match2.Sport

data class EvleZaCategoryTab(
    val code: String,
    val name: String,
    val sportEnum: Sport,
    val competitions: List<EvleZaCompetitionFilter>,
)
