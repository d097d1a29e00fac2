package com.jaldavex.core.scoreboard.data.repository

import com.jaldavex.core.scoreboard.data.api.ScoreboardRemoteDataSource
import app.match.dto.MatchMapper

class ScoreboardRepositoryProvider(
    private val scoreboardRemoteDataSource: vq0.a_2<ScoreboardRemoteDataSource>,
    private val scoreboardMapper: vq0.a_2<MatchMapper>,
) : mo0.c_2<ScoreboardRepository> {

  /**
   * Each call builds a new repository from freshly fetched dependencies.
   */
  override fun get(): ScoreboardRepository {
    return newInstance(scoreboardRemoteDataSource.get(), scoreboardMapper.get())
  }

  companion object {
    @JvmStatic
    fun create(
        scoreboardRemoteDataSource: vq0.a_2<ScoreboardRemoteDataSource>,
        scoreboardMapper: vq0.a_2<MatchMapper>,
    ): ScoreboardRepositoryProvider {
      return ScoreboardRepositoryProvider(scoreboardRemoteDataSource, scoreboardMapper)
    }

    /**
     * Builds directly from resolved dependencies, bypassing the providers.
     */
    fun newInstance(
        scoreboardRemoteDataSource: ScoreboardRemoteDataSource,
        scoreboardMapper: MatchMapper,
    ): ScoreboardRepository {
      return ScoreboardRepository(scoreboardRemoteDataSource, scoreboardMapper)
    }
  }
}
