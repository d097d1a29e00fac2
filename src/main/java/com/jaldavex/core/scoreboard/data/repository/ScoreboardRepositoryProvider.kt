/*
 * A Dagger Factory that builds ScoreboardRepository instances from Provider-wrapped dependencies.
 * get() pulls a value from each Provider on every call and passes them to newInstance, so any
 * reuse of dependencies depends on those providers. create only wraps the two providers into a
 * factory.
 */
package com.jaldavex.core.scoreboard.data.repository

import javax.inject.Provider
import dagger.internal.Factory

import com.jaldavex.core.scoreboard.data.api.ScoreboardRepository as ScoreboardRemoteDataSource
import app.match.dto.MatchMapper

class ScoreboardRepositoryProvider(
    private val scoreboardRemoteDataSource: Provider<ScoreboardRemoteDataSource>,
    private val scoreboardMapper: Provider<MatchMapper>,
) : Factory<ScoreboardRepository> {

  override fun get(): ScoreboardRepository {
    return newInstance(scoreboardRemoteDataSource.get(), scoreboardMapper.get())
  }

  companion object {
    @JvmStatic
    fun create(
        scoreboardRemoteDataSource: Provider<ScoreboardRemoteDataSource>,
        scoreboardMapper: Provider<MatchMapper>,
    ): ScoreboardRepositoryProvider {
      return ScoreboardRepositoryProvider(scoreboardRemoteDataSource, scoreboardMapper)
    }

    /**
     * Builds the repository directly from resolved dependencies, without going through any
     * Provider.
     */
    fun newInstance(
        scoreboardRemoteDataSource: ScoreboardRemoteDataSource,
        scoreboardMapper: MatchMapper,
    ): ScoreboardRepository {
      return ScoreboardRepository(scoreboardRemoteDataSource, scoreboardMapper)
    }
  }
}
