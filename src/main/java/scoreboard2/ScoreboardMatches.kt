package scoreboard2

import kotlinx.coroutines.flow.Flow
import domain.ScoreboardSource

class ScoreboardMatches(private val repository: ScoreboardSource) {
    /**
     * Returns the repository's flow as is, with its element type erased to Flow<*>.
     */
    fun observeMatches(matchesIds: List<String>): Flow<*> = repository.observeScoreboard(matchesIds)
}
