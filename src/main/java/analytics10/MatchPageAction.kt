package analytics10

/**
 * The match page tab or header action a user opened; sent as action_name by its trackingName.
 */
enum class MatchPageAction(val trackingName: String) {
    AnimatedScoreboard("animated_scoreboard"),
    Lineups("lineups"),
    Players("players"),
    Standings("standings"),
    Statistics("statistics"),
    Streaming("streaming"),
}
