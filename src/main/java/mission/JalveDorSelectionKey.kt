package mission

/**
 * A bet-slip selection as the mission eligibility request names it: the selection, its match and
 * whether the match is live.
 */
data class JalveDorSelectionKey(
    val selectionId: Long,
    val matchId: Long,
    val isLive: Boolean,
)
