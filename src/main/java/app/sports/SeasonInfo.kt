/*
 * Holds a season id and a ranking flag, logged as RealSports.
 */
package app.sports

data class SeasonInfo(
    val seasonId: String,
    val hasRanking: Boolean
) {
    override fun toString(): String {
        return "RealSports(seasonId=$seasonId, hasRanking=$hasRanking)"
    }
}
