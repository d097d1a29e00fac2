/*
 * Dagger-style factory that builds a MatchCardViewStateConverter from five providers. get() reads
 * every provider on each call and hands the values to newInstance, so each call returns a new
 * converter built from whatever the providers return at that moment. create builds the factory
 * itself from the providers, and newInstance is the plain constructor path used by get() and
 * available to callers that already hold the dependencies.
 */
package app.eventcard

import app.markets.ui.BettingOddsTrendViewStateFactory
import dagger.internal.Factory
import javax.inject.Provider
import scoreboard.viewstate.ActionStyleMapper
import scoreboard.viewstate.ScoreboardViewStateMapper

class MatchCardViewStateConverterProvider(
    private val bannerViewStateConverter: Provider<EventCardViewStateConverter>,
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
    private val scoreboardActionViewStateConverter: Provider<ActionStyleMapper>,
    private val mainMarketsViewStateConverter: Provider<BettingOddsTrendViewStateFactory>,
    private val matchOfTheDayUrlProvider: Provider<MatchOfTheDayUrlProvider>,
) : Factory<MatchCardViewStateConverter> {
    /**
     * No instance is cached, so two calls can give converters with different dependency objects if
     * the providers return new ones each time.
     */
    override fun get(): MatchCardViewStateConverter =
        newInstance(
            bannerViewStateConverter = bannerViewStateConverter.get(),
            scoreboardViewStateConverter = scoreboardViewStateConverter.get(),
            scoreboardActionViewStateConverter = scoreboardActionViewStateConverter.get(),
            mainMarketsViewStateConverter = mainMarketsViewStateConverter.get(),
            matchOfTheDayUrlProvider = matchOfTheDayUrlProvider.get(),
        )

    companion object {
        // Arguments go to the constructor by position, so this order must match it: banner
        // converter, scoreboard mapper, action mapper, main-markets factory, then the
        // match-of-the-day URL provider.
        fun newInstance(
            bannerViewStateConverter: EventCardViewStateConverter,
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            scoreboardActionViewStateConverter: ActionStyleMapper,
            mainMarketsViewStateConverter: BettingOddsTrendViewStateFactory,
            matchOfTheDayUrlProvider: MatchOfTheDayUrlProvider,
        ) = MatchCardViewStateConverter(
            bannerViewStateConverter,
            scoreboardViewStateConverter,
            scoreboardActionViewStateConverter,
            mainMarketsViewStateConverter,
            matchOfTheDayUrlProvider,
        )

        // @JvmStatic lets Java callers call create on the class directly instead of going through
        // Companion.
        @JvmStatic
        fun create(
            bannerViewStateConverter: Provider<EventCardViewStateConverter>,
            scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
            scoreboardActionViewStateConverter: Provider<ActionStyleMapper>,
            mainMarketsViewStateConverter: Provider<BettingOddsTrendViewStateFactory>,
            matchOfTheDayUrlProvider: Provider<MatchOfTheDayUrlProvider>,
        ) = MatchCardViewStateConverterProvider(
            bannerViewStateConverter,
            scoreboardViewStateConverter,
            scoreboardActionViewStateConverter,
            mainMarketsViewStateConverter,
            matchOfTheDayUrlProvider,
        )
    }
}
