package com.jaldavex.core.scoreboard.data.repository

import app.match.dto.MatchState
import com.jaldavex.core.scoreboard.data.api.ScoreboardRemoteDataSource
import domain.ScoreboardSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.match.dto.MatchMapper

class ScoreboardRepository(
    private val scoreboardRemoteDataSource: ScoreboardRemoteDataSource,
    private val scoreboardMapper: MatchMapper,
): ScoreboardSource {

    /**
     * The cached list is shared by every collector of the returned flow.
     */
    override fun observeScoreboard(matchesIds: List<String>): Flow<List<MatchState>> {
        // Empty updates re-emit the last mapped list instead of clearing it
        var matches = listOf<MatchState>()
        return scoreboardRemoteDataSource.observeScoreboard(matchesIds = matchesIds)
            .map { list ->
                if (list.isNotEmpty()) {
                    matches = list.map {
                        scoreboardMapper.toMatchState(
                            matchId = it.matchId,
                            sportCode = it.sportCode,
                            dto = it
                        )
                    }
                }
                // Before any non-empty update arrives, an empty update emits an empty list.
                matches
            }
    }

}
