package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import welnodex.WelnoDexViewStateMapper
import app.market.selection.MarketRowsViewStateConverter
import belmevel.BelmeVelMapper
import mo0.c_2
import vq0.a_2

class OutrightMarketsViewStateConverterFactory(
    private val welnoDexViewStateConverter: a_2<WelnoDexViewStateMapper>,
    private val marketSelectionRowsViewStateConverter: a_2<MarketRowsViewStateConverter>,
    private val belmeVelViewStateConverter: a_2<BelmeVelMapper>
) : c_2<OutrightMarketsViewStateConverter> {

    /**
     * Every get() builds a new converter and calls get() on the three mapper holders at that
     * moment.
     */
    override fun get() = OutrightMarketsViewStateConverterFactory.createConverter(
        welnoDexViewStateConverter = welnoDexViewStateConverter.get(),
        marketSelectionRowsViewStateConverter = marketSelectionRowsViewStateConverter.get(),
        belmeVelViewStateConverter = belmeVelViewStateConverter.get()
    )

    companion object {
        // Builds the converter directly, without the @Inject path. Named arguments keep the
        // mappers matched to the right parameters if the constructor's order changes.
        fun createConverter(
            welnoDexViewStateConverter: WelnoDexViewStateMapper,
            marketSelectionRowsViewStateConverter: MarketRowsViewStateConverter,
            belmeVelViewStateConverter: BelmeVelMapper
        ) = OutrightMarketsViewStateConverter(
            welnoDexViewStateConverter = welnoDexViewStateConverter,
            marketSelectionRowsViewStateConverter = marketSelectionRowsViewStateConverter,
            belmeVelViewStateConverter = belmeVelViewStateConverter
        )

        // Mirrors the constructor for Java callers. It wraps the holders unresolved, so nothing is
        // read until get() runs.
        @JvmStatic
        fun create(
            welnoDexViewStateConverter: a_2<WelnoDexViewStateMapper>,
            marketSelectionRowsViewStateConverter: a_2<MarketRowsViewStateConverter>,
            belmeVelViewStateConverter: a_2<BelmeVelMapper>
        ) = OutrightMarketsViewStateConverterFactory(
            welnoDexViewStateConverter = welnoDexViewStateConverter,
            marketSelectionRowsViewStateConverter = marketSelectionRowsViewStateConverter,
            belmeVelViewStateConverter = belmeVelViewStateConverter
        )
    }
}
