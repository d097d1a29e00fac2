/*
 * Maps status strings to challenge states; each constant's string is identical to its name.
 */
package app.challenges

enum class ChallengeStatus(private val statusStr: String) {
    OPTED_OUT("OPTED_OUT"),
    STARTED("STARTED"),
    PROCESSING("PROCESSING"),
    READY_TO_CLAIM("READY_TO_CLAIM"),
    FINISHED("FINISHED"),
    LOST("LOST"),
    EXPIRED("EXPIRED"),
    DECLINED("DECLINED"),
    ERROR("ERROR");

    companion object {
        /**
         * Matching is exact, so null, unknown or differently cased input such as "started" falls
         * back to ERROR instead of throwing.
         */
        fun fromStatusString(statusString: String?): ChallengeStatus {
            val challengeStatus = entries.firstOrNull { statusString == it.statusStr }
            return challengeStatus ?: ERROR
        }
    }
}
