package scoreboard2

import kotlinx.coroutines.flow.Flow
import scoreboard.ScoreboardRepository

class ScoreboardMatches(private val repository: ScoreboardRepository) {
    /**
     * Returns the repository's flow as is, with its element type erased to Flow<*>.
     */
    fun observeMatches(matchesIds: List<String>): Flow<*> = repository.observeMatches(matchesIds)
}
