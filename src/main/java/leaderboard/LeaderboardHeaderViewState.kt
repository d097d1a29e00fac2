package leaderboard

import betting2.TextResource

/**
 * Every field has a default, so a bare constructor call gives an empty header with loading, player
 * count and help button hidden.
 */
data class LeaderboardHeaderViewState(

    val identifier: String = "",

    /**
     * Leaderboard header loading visibility
     */
    val isLoadingVisible: Boolean = false,

    /**
     * Header background
     */
    val headerBackground: String = "",

    /**
     * Timer state
     */
    val timer: TimerState = TimerState.InProgress(),

    /**
     * Player count visibility
     */
    val isPlayerCountVisible: Boolean = false,

    /**
     * Player count
     */
    val playerCount: TextResource = TextResource.SingularText(),

    /**
     * Help button visibility
     */
    val isHelpButtonVisible: Boolean = false,

    /**
     * Header title
     */
    val title: String = "",
)
