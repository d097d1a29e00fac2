package app.sports

data class VirtualMatchConfig(
    val matchId: String,
    val sportId: String,
    val hasRanking: Boolean,
    val hasAnimatedScoreboard: Boolean,
    val hasStatistics: Boolean
) {
    /**
     * Shares the EvleZa label with EvleZaConfig and lists all five fields.
     */
    override fun toString(): String {
        return "EvleZa(matchId=$matchId, sportId=$sportId, hasRanking=$hasRanking, " +
            "hasAnimatedScoreboard=$hasAnimatedScoreboard, hasStatistics=$hasStatistics)"
    }
}
