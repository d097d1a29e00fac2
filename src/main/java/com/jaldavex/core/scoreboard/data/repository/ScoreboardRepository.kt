/*
 * Maps the remote scoreboard stream for the given match ids into a flow of LiveData lists,
 * converting each response through MatchMapper, and serves it as the ScoreboardSource
 * implementation.
 */
package com.jaldavex.core.scoreboard.data.repository

import app.scoreboard.LiveData
import com.jaldavex.core.scoreboard.data.api.ScoreboardRepository as ScoreboardRemoteDataSource
import domain.ScoreboardSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.match.dto.MatchMapper

class ScoreboardRepository(
    private val scoreboardRemoteDataSource: ScoreboardRemoteDataSource,
    private val scoreboardMapper: MatchMapper,
): ScoreboardSource {

    override fun observeScoreboard(matchesIds: List<String>): Flow<List<LiveData>> {
        // Empty updates re-emit the last mapped list instead of clearing it
        var matches = listOf<LiveData>()
        return scoreboardRemoteDataSource.observeScoreboard(matchesIds = matchesIds)
            .map { list ->
                if (list.isNotEmpty()) {
                    matches = list.map {
                        // Each response's matchId is passed as the marketId.
                        scoreboardMapper.toMatchState(
                            marketId = it.matchId,
                            sportCode = it.sportCode,
                            response = it
                        )
                    }
                }
                matches
            }
    }

}
