/*
 * Bundles a match id, a sport id, four feature flags and an EventType.
 */
package app.sports

data class MatchWidgetConfig(
    val matchId: String,
    val sportId: String,
    val hasRanking: Boolean,
    val hasAnimatedScoreboard: Boolean,
    val hasStatistics: Boolean,
    val hasNbaPlayersWidget: Boolean,
    val eventType: EventType
) {
    override fun toString(): String {
        // Logs all seven fields under the RealSports label, not the class name.
        return "RealSports(matchId=$matchId, sportId=$sportId, hasRanking=$hasRanking, " +
            "hasAnimatedScoreboard=$hasAnimatedScoreboard, hasStatistics=$hasStatistics, " +
            "hasNbaPlayersWidget=$hasNbaPlayersWidget, eventType=$eventType)"
    }
}
