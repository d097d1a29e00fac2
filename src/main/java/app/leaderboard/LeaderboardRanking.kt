/*
 * Pairs a page of ranks with an optional next page number and compares and hashes both.
 */
package app.leaderboard

class LeaderboardRanking(val ranks: List<LeaderboardRank>, val nextPageNumber: Int?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardRanking) return false
        if (ranks != other.ranks) return false
        if (nextPageNumber != other.nextPageNumber) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ranks.hashCode()
        // Example: an empty rank list hashes to 1 and a null page number adds 0, which gives 31 *
        // 1 + 0 = 31.
        result = 31 * result + (nextPageNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeaderboardRanking(ranks=$ranks, nextPageNumber=$nextPageNumber)"
    }
}
