package bets

/** Data the server embeds in each bet of an ended-bets page; [apiValue] is the 'embed' query value. */
enum class BetHistoryEmbedType(val apiValue: String) {
    Metagame("metagame"),
    Scoreboard("scoreboard"),
}
