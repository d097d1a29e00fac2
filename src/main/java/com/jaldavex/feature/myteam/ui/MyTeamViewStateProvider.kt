/*
 * Supplies MyTeamHeaderViewStateConverter through dependency injection. The factory keeps
 * Providers for a ScoreboardViewStateMapper and a TimerViewStateConverter, and each get() resolves
 * both and builds a new converter from them.
 */
package com.jaldavex.feature.myteam.ui

import dagger.internal.Factory
import javax.inject.Provider
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter

/**
 * scoreboardViewStateConverter supplies a ScoreboardViewStateMapper, not a converter type; the
 * name stays the same through create and createViewState.
 */
class MyTeamViewStateProvider (
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
    private val timerViewStateConverter: Provider<TimerViewStateConverter>
) : Factory<MyTeamHeaderViewStateConverter> {
    override fun get(): MyTeamHeaderViewStateConverter {
        return createViewState(
            scoreboardViewStateConverter.get(),
            timerViewStateConverter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>, timerViewStateConverter: Provider<TimerViewStateConverter>): MyTeamViewStateProvider {
            // create only stores the Providers; nothing is resolved until get() runs.
            return MyTeamViewStateProvider(
                scoreboardViewStateConverter,
                timerViewStateConverter
            )
        }

        fun createViewState(scoreboardViewStateConverter: ScoreboardViewStateMapper, timerViewStateConverter: TimerViewStateConverter): MyTeamHeaderViewStateConverter {
            return MyTeamHeaderViewStateConverter(
                scoreboardViewStateConverter,
                timerViewStateConverter
            )
        }
    }
}
