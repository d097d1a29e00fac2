package app.bet.model

/**
 * The market a placed selection belongs to.
 */
data class BetMarket(
    val id: String,
    val name: String,
)
