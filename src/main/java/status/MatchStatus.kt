/*
 * Parses match status names case-insensitively, so "ended" gives Ended; unknown names default to
 * Ongoing.
 */
package status

enum class MatchStatus {
    Ongoing,
    Ended,
    Won;

    companion object {
        fun fromName(name: String) = entries
            .firstOrNull { it.name.equals(name, ignoreCase = true) }
            ?: Ongoing
    }
}
