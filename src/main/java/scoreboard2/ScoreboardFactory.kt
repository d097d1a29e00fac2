package scoreboard2

import dagger.internal.Factory
import javax.inject.Provider
import scoreboard.ScoreboardRepository

class ScoreboardFactory(private val repositoryProvider: Provider<ScoreboardRepository>) : Factory<ScoreboardMatches> {

    override fun get(): ScoreboardMatches {
        // Every get() builds a new ScoreboardMatches from whatever repository the provider returns
        // for that call.
        return newScoreboard(repositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(repositoryProvider: Provider<ScoreboardRepository>): ScoreboardFactory {
            return ScoreboardFactory(repositoryProvider)
        }

        fun newScoreboard(repository: ScoreboardRepository): ScoreboardMatches {
            return ScoreboardMatches(repository)
        }
    }
}
