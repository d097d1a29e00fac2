/*
 * Supplies ScoreboardMatches objects for dependency injection. Each get() asks the
 * ScoreboardSource provider for a source and passes it to newScoreboard, which builds a new
 * ScoreboardMatches. create only wraps the provider.
 */
package scoreboard2

import dagger.internal.Factory
import javax.inject.Provider
import domain.ScoreboardSource

class ScoreboardMatchesFactory(private val repositoryProvider: Provider<ScoreboardSource>) : Factory<ScoreboardMatches> {

    override fun get(): ScoreboardMatches {
        return newScoreboard(repositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(repositoryProvider: Provider<ScoreboardSource>): ScoreboardMatchesFactory {
            return ScoreboardMatchesFactory(repositoryProvider)
        }

        fun newScoreboard(repository: ScoreboardSource): ScoreboardMatches {
            return ScoreboardMatches(repository)
        }
    }
}
