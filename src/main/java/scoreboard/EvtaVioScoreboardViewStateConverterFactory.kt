/*
 * Implements Dagger's Factory to build an EvtaVioScoreboardViewStateConverter from four Providers.
 * get resolves the providers when it is called, so construction waits until a converter is asked
 * for, and each call returns a new converter built from whatever the providers hand back at that
 * moment.
 */
package scoreboard

import dagger.internal.Factory
import javax.inject.Provider
import scoreboard.viewstate.RelativeDateFormatter
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter

/**
 * Factory to provide converter of scoreboard to scoreboard view state
 */
class EvtaVioScoreboardViewStateConverterFactory(
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
    private val eventDateFormatter: Provider<RelativeDateFormatter>,
    private val scoreboardGoalScorersConverter: Provider<ScoreboardMapper>,
    private val scoreboardTimerConverter: Provider<TimerViewStateConverter>
) : Factory<EvtaVioScoreboardViewStateConverter> {

    override fun get(): EvtaVioScoreboardViewStateConverter =
        createConverter(
            scoreboardViewStateConverter.get(),
            eventDateFormatter.get(),
            scoreboardGoalScorersConverter.get(),
            scoreboardTimerConverter.get()
        )

    companion object {
        // JvmStatic lets Java callers invoke create on the class itself; create only stores the
        // providers and resolves none of them.
        @JvmStatic
        fun create(
            scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
            eventDateFormatter: Provider<RelativeDateFormatter>,
            scoreboardGoalScorersConverter: Provider<ScoreboardMapper>,
            scoreboardTimerConverter: Provider<TimerViewStateConverter>
        ) = EvtaVioScoreboardViewStateConverterFactory(
            scoreboardViewStateConverter = scoreboardViewStateConverter,
            eventDateFormatter = eventDateFormatter,
            scoreboardGoalScorersConverter = scoreboardGoalScorersConverter,
            scoreboardTimerConverter = scoreboardTimerConverter
        )

        // Builds a converter directly from ready instances, without the providers; get delegates
        // here, so both paths construct it the same way, passing the arguments in constructor
        // order.
        fun createConverter(
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            eventDateFormatter: RelativeDateFormatter,
            scoreboardGoalScorersConverter: ScoreboardMapper,
            scoreboardTimerConverter: TimerViewStateConverter
        ) = EvtaVioScoreboardViewStateConverter(
            scoreboardViewStateConverter,
            eventDateFormatter,
            scoreboardGoalScorersConverter,
            scoreboardTimerConverter
        )
    }
}
