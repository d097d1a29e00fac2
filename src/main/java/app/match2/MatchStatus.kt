/*
 * Turns a status string into one of three match states, defaulting to Ended when nothing matches.
 */
package app.match2

enum class MatchStatus(val value: String) {
    Prematch("prematch"),
    Live("live"),
    Ended("ended");

    companion object {
        fun fromValue(status: String): MatchStatus =
            entries.firstOrNull { it.value == status } ?: Ended
    }
}
