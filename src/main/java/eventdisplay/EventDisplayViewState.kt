package eventdisplay

/**
 * The two team icons shown at the top of a scorer-prediction screen (empty until the challenge
 * is loaded).
 */
data class EventDisplayViewState(
    val homeTeamIconUrl: String = "",
    val awayTeamIconUrl: String = "",
)
