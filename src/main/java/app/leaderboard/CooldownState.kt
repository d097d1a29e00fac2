package app.leaderboard

/**
 * The rank arrows of the player's leaderboard row: shown for a while after the position moved up or
 * down since the last look.
 */
data class CooldownState(
    val isUpArrowVisible: Boolean,
    val position: Long,
    val isDownArrowVisible: Boolean,
)
