package app.sports

data class EvleZaConfig(
    val seasonId: String,
    val competitionId: String,
    val sportId: String,
    val hasRanking: Boolean,
    val hasStreaming: Boolean,
    val hasArchive: Boolean
) {
    /**
     * Logs every field under the EvleZa label instead of the class name.
     */
    override fun toString(): String {
        return "EvleZa(seasonId=$seasonId, competitionId=$competitionId, sportId=$sportId, " +
            "hasRanking=$hasRanking, hasStreaming=$hasStreaming, hasArchive=$hasArchive)"
    }
}
