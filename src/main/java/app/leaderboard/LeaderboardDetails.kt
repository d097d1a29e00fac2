/*
 * Describes one leaderboard, including its ranking rows and its conditions, as a value object.
 * Equality and hashing cover every property and go down into each LeaderboardRank and into
 * LeaderboardConditions. Two details with the same identifier but a different ranking or different
 * conditions are therefore not equal.
 */
package app.leaderboard

class LeaderboardDetails(
    val identifier: String,
    val status: LeaderboardDetailsStatus,
    val headerImageUrl: String,
    val startDate: Long,
    val endDateInMilliseconds: Long,
    val playerCount: Int?,
    val title: String,
    val ranking: List<LeaderboardRank>,
    val conditions: LeaderboardConditions,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardDetails) return false
        if (identifier != other.identifier) return false
        if (status != other.status) return false
        if (headerImageUrl != other.headerImageUrl) return false
        if (startDate != other.startDate) return false
        if (endDateInMilliseconds != other.endDateInMilliseconds) return false
        if (playerCount != other.playerCount) return false
        if (title != other.title) return false
        // Compares the ranking rows in order through LeaderboardRank.equals, so reordered rows
        // make the objects unequal.
        if (ranking != other.ranking) return false
        if (conditions != other.conditions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + headerImageUrl.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDateInMilliseconds.hashCode()
        // A null player count adds 0 at this step, after the running value is multiplied by 31.
        result = 31 * result + (playerCount?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + ranking.hashCode()
        result = 31 * result + conditions.hashCode()
        return result
    }

    /**
     * The text includes the toString of every rank and of the conditions, so its length grows with
     * the size of the ranking.
     */
    override fun toString(): String {
        return "LeaderboardDetails(identifier=$identifier, status=$status, headerImageUrl=$headerImageUrl, startDate=$startDate, endDateInMilliseconds=$endDateInMilliseconds, playerCount=$playerCount, title=$title, ranking=$ranking, conditions=$conditions)"
    }
}
