/*
 * Dagger factory that builds a ScoreboardViewStateConverter from providers of the card, period
 * list and result converters.
 */
package scoreboard.viewstate

import dagger.internal.Factory
import javax.inject.Provider

public class ScoreboardViewStateConverterProvider(
    private val contestantCardViewStateConverter: Provider<ContestantScoreConverter>,
    private val scorePeriodViewStateConverter: Provider<ScoreListConverter>,
    private val scoreboardScoreResultConverter: Provider<ContestantResultResolver>,
) : Factory<ScoreboardViewStateConverter> {
    /**
     * Each get resolves all three providers again and passes them to newInstance in card, period
     * list, result order, the same order newInstance hands them to the constructor.
     */
    override fun `get`(): ScoreboardViewStateConverter {
        return newInstance(contestantCardViewStateConverter.`get`(),
                scorePeriodViewStateConverter.`get`(),
                scoreboardScoreResultConverter.`get`())
    }

    public companion object {
        @JvmStatic
        public fun create(
            contestantCardViewStateConverter: Provider<ContestantScoreConverter>,
            scorePeriodViewStateConverter: Provider<ScoreListConverter>,
            scoreboardScoreResultConverter: Provider<ContestantResultResolver>,
        ): ScoreboardViewStateConverterProvider = ScoreboardViewStateConverterProvider(contestantCardViewStateConverter, scorePeriodViewStateConverter, scoreboardScoreResultConverter)

        @JvmStatic
        public fun newInstance(
            contestantCardViewStateConverter: ContestantScoreConverter,
            scorePeriodViewStateConverter: ScoreListConverter,
            scoreboardScoreResultConverter: ContestantResultResolver,
        ): ScoreboardViewStateConverter = ScoreboardViewStateConverter(contestantCardViewStateConverter, scorePeriodViewStateConverter, scoreboardScoreResultConverter)
    }
}
