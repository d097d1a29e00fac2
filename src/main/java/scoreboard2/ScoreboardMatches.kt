/*
 * Gives callers a flow of LiveData lists for a set of match IDs, read from the ScoreboardSource it
 * was built with.
 */
package scoreboard2

import app.scoreboard.LiveData
import kotlinx.coroutines.flow.Flow
import domain.ScoreboardSource

class ScoreboardMatches(private val repository: ScoreboardSource) {
    /**
     * Returns the repository's flow as is.
     */
    fun observeMatches(matchesIds: List<String>): Flow<List<LiveData>> = repository.observeScoreboard(matchesIds)
}
