/*
 * Groups a match's market ids with selections paired to optional outcomes.
 */
package app.betting.match

data class ZenvazaMarket(
    val id: Long,
    val matchId: Long,
    val sportId: String,
    val competitionId: Long,
    val selections: List<Pair<Selection, Outcome?>>
)
