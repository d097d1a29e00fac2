/*
 * Records a position for an identifier, two arrow-visibility flags and an expiry time as a value
 * object whose equals and hashCode cover all five properties.
 */
package app.leaderboard

class LeaderboardLastKnownRank(
    val identifier: String,
    val isUpArrowVisible: Boolean,
    val position: Long,
    val isDownArrowVisible: Boolean,
    val expiredTime: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardLastKnownRank) return false
        if (identifier != other.identifier) return false
        if (isUpArrowVisible != other.isUpArrowVisible) return false
        if (position != other.position) return false
        if (isDownArrowVisible != other.isDownArrowVisible) return false
        if (expiredTime != other.expiredTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        // On the JVM, Boolean hashCode is 1231 for true and 1237 for false, so flipping either
        // arrow flag changes the hash.
        result = 31 * result + isUpArrowVisible.hashCode()
        // Long hashCode folds the high 32 bits into the low 32; a position of 5 hashes to 5.
        result = 31 * result + position.hashCode()
        result = 31 * result + isDownArrowVisible.hashCode()
        result = 31 * result + expiredTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeaderboardLastKnownRank(identifier=$identifier, isUpArrowVisible=$isUpArrowVisible, position=$position, isDownArrowVisible=$isDownArrowVisible, expiredTime=$expiredTime)"
    }
}
