package domain

import app.scoreboard.LiveData
import kotlinx.coroutines.flow.Flow

/** The live scoreboards of matches, kept up to date by the offering's scoreboard stream. */
interface ScoreboardSource {
    fun observeScoreboard(matchesIds: List<String>): Flow<List<LiveData>>
}
