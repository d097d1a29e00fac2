/*
 * A competition filter entry made of a numeric id and a name.
 */
package app.evleza

data class EvleZaCompetitionFilter(
    val id: Long,
    val name: String,
)
