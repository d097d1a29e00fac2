package app.challenges

/**
 * Status shown on a mission's "my bets" block; value is the server's string.
 */
enum class BetStatus(val value: String) {
    Succeeded("SUCCEEDED")
}

/**
 * The enum that String.parse() reads a server status into.
 */
typealias ChallengeEnum = BetStatus

object EnumParser {
    fun parse(value: String): BetStatus? = value.parse()
}
