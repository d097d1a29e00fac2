package app.leaderboard

class LeaderboardConditionsReward(val range: LeaderboardRange, val rewards: List<Any>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardConditionsReward) return false
        // Compared through LeaderboardRange's own equals; rewards must then match element by
        // element and in the same order.
        if (range != other.range) return false
        if (rewards != other.rewards) return false
        return true
    }

    override fun hashCode(): Int {
        var result = range.hashCode()
        result = 31 * result + rewards.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeaderboardConditionsReward(range=$range, rewards=$rewards)"
    }
}
