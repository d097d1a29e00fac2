package app.bets2

/** Data the server embeds in each bet of an ongoing-bets page; [apiValue] is the 'embed' query value. */
enum class BetCategoryExtended(val apiValue: String) {
    Metagame("metagame"),
    Scoreboard("scoreboard"),
    CashoutOffer("cashout_offer"),
}
