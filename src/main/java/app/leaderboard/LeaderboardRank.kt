/*
 * Represents one row of a leaderboard ranking as a value object, compared and hashed over every
 * property, including the list of ChallengeReward values.
 */
package app.leaderboard

import com.jaldavex.core.challenge.domain.model.ChallengeReward

class LeaderboardRank(
    val playerName: String,
    val position: Long,
    val score: Long,
    val isCurrentPlayer: Boolean,
    val remainingPositions: Int,
    val rewards: List<ChallengeReward>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardRank) return false
        if (playerName != other.playerName) return false
        if (position != other.position) return false
        if (score != other.score) return false
        if (isCurrentPlayer != other.isCurrentPlayer) return false
        if (remainingPositions != other.remainingPositions) return false
        // The reward lists must hold equal elements in the same order, and ChallengeReward's own
        // equals decides whether two elements are equal.
        if (rewards != other.rewards) return false
        return true
    }

    override fun hashCode(): Int {
        var result = playerName.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + isCurrentPlayer.hashCode()
        result = 31 * result + remainingPositions.hashCode()
        // The reward list's hash is computed from its elements in order, so equal lists give equal
        // hashes, as equals requires.
        result = 31 * result + rewards.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeaderboardRank(playerName=$playerName, position=$position, score=$score, isCurrentPlayer=$isCurrentPlayer, remainingPositions=$remainingPositions, rewards=$rewards)"
    }
}
