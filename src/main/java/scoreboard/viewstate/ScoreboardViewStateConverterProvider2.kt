package scoreboard.viewstate

import inject.InstanceFactory
import provide.InstanceProvider

/**
 * Each get() pulls a fresh value from every provider and builds a new converter, so this factory
 * shares no converter between calls.
 */
public class ScoreboardViewStateConverterProvider2(
    private val contestantCardViewStateConverter: InstanceProvider<ContestantScoreConverter>,
    private val scorePeriodViewStateConverter: InstanceProvider<ScoreListConverter>,
    private val scoreboardScoreResultConverter: InstanceProvider<ContestantResultResolver>,
) : InstanceFactory<ScoreboardViewStateConverter> {
    override fun `get`(): ScoreboardViewStateConverter {
        // The argument order must match the converter constructor: cards, then periods, then
        // result.
        return newInstance(contestantCardViewStateConverter.`get`(),
                scorePeriodViewStateConverter.`get`(),
                scoreboardScoreResultConverter.`get`())
    }

    public companion object {
        @JvmStatic
        public fun create(
            contestantCardViewStateConverter: InstanceProvider<ContestantScoreConverter>,
            scorePeriodViewStateConverter: InstanceProvider<ScoreListConverter>,
            scoreboardScoreResultConverter: InstanceProvider<ContestantResultResolver>,
        ): ScoreboardViewStateConverterProvider2 = ScoreboardViewStateConverterProvider2(contestantCardViewStateConverter, scorePeriodViewStateConverter, scoreboardScoreResultConverter)

        /**
         * Builds the converter directly from resolved dependencies. get() uses this, and callers
         * without providers can use it too.
         */
        @JvmStatic
        public fun newInstance(
            contestantCardViewStateConverter: ContestantScoreConverter,
            scorePeriodViewStateConverter: ScoreListConverter,
            scoreboardScoreResultConverter: ContestantResultResolver,
        ): ScoreboardViewStateConverter = ScoreboardViewStateConverter(contestantCardViewStateConverter, scorePeriodViewStateConverter, scoreboardScoreResultConverter)
    }
}
