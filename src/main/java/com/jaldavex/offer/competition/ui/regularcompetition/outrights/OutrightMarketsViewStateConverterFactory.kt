/*
 * Creates OutrightMarketsViewStateConverter instances for Dagger: the factory holds providers for
 * the three mappers and, on each get(), resolves them and builds a converter through
 * createConverter. create builds the factory from providers, while createConverter builds a
 * converter from mappers that are already resolved.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import welnodex.WelnoDexViewStateMapper
import app.market.selection.MarketRowsViewStateConverter
import belmevel.BelmeVelMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The providers are stored unresolved, so building the factory obtains no mapper.
 */
class OutrightMarketsViewStateConverterFactory(
    private val welnoDexViewStateConverter: Provider<WelnoDexViewStateMapper>,
    private val marketSelectionRowsViewStateConverter: Provider<MarketRowsViewStateConverter>,
    private val belmeVelViewStateConverter: Provider<BelmeVelMapper>
) : Factory<OutrightMarketsViewStateConverter> {

    /**
     * Nothing is cached, so each call constructs a new converter; whether the mappers inside are
     * shared depends on each provider's binding.
     */
    override fun get() = OutrightMarketsViewStateConverterFactory.createConverter(
        welnoDexViewStateConverter = welnoDexViewStateConverter.get(),
        marketSelectionRowsViewStateConverter = marketSelectionRowsViewStateConverter.get(),
        belmeVelViewStateConverter = belmeVelViewStateConverter.get()
    )

    companion object {
        // Named arguments tie each mapper to the matching constructor parameter, so reordering the
        // constructor does not silently swap them.
        fun createConverter(
            welnoDexViewStateConverter: WelnoDexViewStateMapper,
            marketSelectionRowsViewStateConverter: MarketRowsViewStateConverter,
            belmeVelViewStateConverter: BelmeVelMapper
        ) = OutrightMarketsViewStateConverter(
            welnoDexViewStateConverter = welnoDexViewStateConverter,
            marketSelectionRowsViewStateConverter = marketSelectionRowsViewStateConverter,
            belmeVelViewStateConverter = belmeVelViewStateConverter
        )

        // JvmStatic exposes create to Java as a static method on the factory class.
        @JvmStatic
        fun create(
            welnoDexViewStateConverter: Provider<WelnoDexViewStateMapper>,
            marketSelectionRowsViewStateConverter: Provider<MarketRowsViewStateConverter>,
            belmeVelViewStateConverter: Provider<BelmeVelMapper>
        ) = OutrightMarketsViewStateConverterFactory(
            welnoDexViewStateConverter = welnoDexViewStateConverter,
            marketSelectionRowsViewStateConverter = marketSelectionRowsViewStateConverter,
            belmeVelViewStateConverter = belmeVelViewStateConverter
        )
    }
}
