/*
 * Holds a leaderboard's optional rules, reward table and bet thresholds as a value object, with
 * equality, hashing and text written by hand over all nine properties. Any property may be null;
 * in equals a null matches only another null, and in hashCode it counts as 0. LeaderboardDetails
 * calls this equals and hashCode when it compares or hashes its own conditions.
 */
package app.leaderboard

class LeaderboardConditions(
    val rules: List<Any>?,
    val rulesReminder: String?,
    val event: String?,
    val conditionRewards: List<Any>?,
    val maxReward: String?,
    val betType: String?,
    val minimumOdds: Double?,
    val minimumStake: Double?,
    val minimumSelectionCount: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardConditions) return false
        // List equality needs the same size and equal elements in the same order, so the same
        // rules in a different order make the objects unequal.
        if (rules != other.rules) return false
        if (rulesReminder != other.rulesReminder) return false
        if (event != other.event) return false
        if (conditionRewards != other.conditionRewards) return false
        if (maxReward != other.maxReward) return false
        if (betType != other.betType) return false
        if (minimumOdds != other.minimumOdds) return false
        if (minimumStake != other.minimumStake) return false
        if (minimumSelectionCount != other.minimumSelectionCount) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash starts from 0 when rules is null, and each later step multiplies the running
        // value by 31 before adding, so swapping two values between properties changes the hash.
        var result = rules?.hashCode() ?: 0
        result = 31 * result + (rulesReminder?.hashCode() ?: 0)
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + (conditionRewards?.hashCode() ?: 0)
        result = 31 * result + (maxReward?.hashCode() ?: 0)
        result = 31 * result + (betType?.hashCode() ?: 0)
        result = 31 * result + (minimumOdds?.hashCode() ?: 0)
        result = 31 * result + (minimumStake?.hashCode() ?: 0)
        result = 31 * result + (minimumSelectionCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeaderboardConditions(rules=$rules, rulesReminder=$rulesReminder, event=$event, conditionRewards=$conditionRewards, maxReward=$maxReward, betType=$betType, minimumOdds=$minimumOdds, minimumStake=$minimumStake, minimumSelectionCount=$minimumSelectionCount)"
    }
}
