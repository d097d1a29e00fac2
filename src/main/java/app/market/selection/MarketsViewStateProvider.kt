/*
 * Supplies MarketsViewStateConverter instances for dependency injection. get resolves each of the
 * four providers and hands the results to build, which calls the constructor, so every get call
 * makes a new converter. create wraps four providers into such a factory. build lets a caller that
 * already holds the collaborators skip the providers.
 */
package app.market.selection

import app.markets.ui.BettingOddsTrendViewStateFactory
import dagger.internal.Factory
import javax.inject.Provider
import belmevel.BelmeVelMapper

class MarketsViewStateProvider(
    private val mainMarketsViewStateConverter: Provider<BettingOddsTrendViewStateFactory>,
    private val marketSelectionRowViewStateConverter: Provider<MarketSelectionRowViewStateConverter>,
    private val belmeVelViewStateConverter: Provider<BelmeVelMapper>,
    private val marketSelectorViewStateConverter: Provider<MarketUpdateFactory>
) : Factory<MarketsViewStateConverter> {

    /**
     * The providers are read on each call rather than at construction, so the collaborators are
     * resolved when a converter is requested.
     */
    override fun get(): MarketsViewStateConverter {
        return build(
            mainMarketsViewStateConverter = mainMarketsViewStateConverter.get(),
            marketSelectionRowViewStateConverter = marketSelectionRowViewStateConverter.get(),
            belmeVelViewStateConverter = belmeVelViewStateConverter.get(),
            marketSelectorViewStateConverter = marketSelectorViewStateConverter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            mainMarketsViewStateConverter: Provider<BettingOddsTrendViewStateFactory>,
            marketSelectionRowViewStateConverter: Provider<MarketSelectionRowViewStateConverter>,
            belmeVelViewStateConverter: Provider<BelmeVelMapper>,
            marketSelectorViewStateConverter: Provider<MarketUpdateFactory>
        ) = MarketsViewStateProvider(
            mainMarketsViewStateConverter,
            marketSelectionRowViewStateConverter,
            belmeVelViewStateConverter,
            marketSelectorViewStateConverter
        )

        /**
         * Every argument is passed by name, so each collaborator reaches the matching constructor
         * parameter whatever the order.
         */
        fun build(
            mainMarketsViewStateConverter: BettingOddsTrendViewStateFactory,
            marketSelectionRowViewStateConverter: MarketSelectionRowViewStateConverter,
            belmeVelViewStateConverter: BelmeVelMapper,
            marketSelectorViewStateConverter: MarketUpdateFactory
        ) = MarketsViewStateConverter(
            mainMarketsViewStateConverter = mainMarketsViewStateConverter,
            marketSelectionRowViewStateConverter = marketSelectionRowViewStateConverter,
            belmeVelViewStateConverter = belmeVelViewStateConverter,
            marketSelectorViewStateConverter = marketSelectorViewStateConverter
        )
    }
}
