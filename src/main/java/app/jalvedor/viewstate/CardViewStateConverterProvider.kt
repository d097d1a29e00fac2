/*
 * Dagger factory for CardViewStateConverter. create() wraps the three providers without resolving
 * them. Each get() resolves the banner, scoreboard and markets providers in that order and passes
 * the instances to newCardViewStateConverter, which only calls the constructor. Both the factory
 * path and the static helper produce a converter wired the same way.
 */
package app.jalvedor.viewstate

import dagger.internal.Factory
import javax.inject.Provider
import app.markets.ui.BettingOddsTrendViewStateFactory
import scoreboard.viewstate.ScoreboardViewStateMapper

/**
 * Holds providers rather than instances, so building this factory does not construct any of the
 * three dependencies.
 */
class CardViewStateConverterProvider(
    private val bannerViewStateConverter: Provider<EvleZaBannerViewStateConverter>,
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
    private val mainMarketsViewStateConverter: Provider<BettingOddsTrendViewStateFactory>
) : Factory<CardViewStateConverter> {

    /**
     * Each call resolves all three providers again; any reuse of instances comes from the
     * providers' own bindings.
     */
    override fun get(): CardViewStateConverter {
        val bannerViewStateConverter = this.bannerViewStateConverter.get()
        val scoreboardViewStateConverter = this.scoreboardViewStateConverter.get()
        val mainMarketsViewStateConverter = this.mainMarketsViewStateConverter.get()
        return newCardViewStateConverter(
            bannerViewStateConverter = bannerViewStateConverter,
            scoreboardViewStateConverter = scoreboardViewStateConverter,
            mainMarketsViewStateConverter = mainMarketsViewStateConverter
        )
    }

    companion object {
        @JvmStatic
        fun create(
            bannerViewStateConverter: Provider<EvleZaBannerViewStateConverter>,
            scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
            mainMarketsViewStateConverter: Provider<BettingOddsTrendViewStateFactory>
        ) = CardViewStateConverterProvider(
            bannerViewStateConverter = bannerViewStateConverter,
            scoreboardViewStateConverter = scoreboardViewStateConverter,
            mainMarketsViewStateConverter = mainMarketsViewStateConverter
        )

        /**
         * Lets callers that already hold the three instances build a converter without going
         * through providers.
         */
        fun newCardViewStateConverter(
            bannerViewStateConverter: EvleZaBannerViewStateConverter,
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            mainMarketsViewStateConverter: BettingOddsTrendViewStateFactory
        ) = CardViewStateConverter(
            bannerViewStateConverter = bannerViewStateConverter,
            scoreboardViewStateConverter = scoreboardViewStateConverter,
            mainMarketsViewStateConverter = mainMarketsViewStateConverter
        )
    }
}
