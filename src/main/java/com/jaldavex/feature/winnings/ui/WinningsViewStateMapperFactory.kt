/*
 * Supplies WinningsViewStateMapper to a Dagger graph: create wraps three providers in a factory,
 * and each get call reads every provider once and passes the values to createViewStateMapper.
 * Whether those values are new or shared depends on how the providers are scoped.
 * createViewStateMapper can also be called directly with ready instances, without any providers.
 */
package com.jaldavex.feature.winnings.ui

import app.elvalix.BetItemViewStateMapper
import app.bet.mapping3.BetReportMapper
import dagger.internal.Factory
import javax.inject.Provider
import app.placeholder.PlaceholderBitmap

class WinningsViewStateMapperFactory(
    private val betConverter: Provider<BetReportMapper>,
    private val bitmapCreator: Provider<PlaceholderBitmap>,
    private val evtaVioItemViewStateConverter: Provider<BetItemViewStateMapper>,
) : Factory<WinningsViewStateMapper> {
    /**
     * Providers are read on each call, not at construction, so every call to get builds a new
     * mapper.
     */
    override fun get() = createViewStateMapper(
        betConverter = betConverter.get(),
        bitmapCreator = bitmapCreator.get(),
        evtaVioItemViewStateConverter = evtaVioItemViewStateConverter.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            betConverter: Provider<BetReportMapper>,
            bitmapCreator: Provider<PlaceholderBitmap>,
            evtaVioItemViewStateConverter: Provider<BetItemViewStateMapper>,
        ) = WinningsViewStateMapperFactory(
            betConverter = betConverter,
            bitmapCreator = bitmapCreator,
            evtaVioItemViewStateConverter = evtaVioItemViewStateConverter,
        )

        fun createViewStateMapper(
            betConverter: BetReportMapper,
            bitmapCreator: PlaceholderBitmap,
            evtaVioItemViewStateConverter: BetItemViewStateMapper,
        ) = WinningsViewStateMapper(
            betConverter = betConverter,
            bitmapCreator = bitmapCreator,
            evtaVioItemViewStateConverter = evtaVioItemViewStateConverter,
        )
    }
}
