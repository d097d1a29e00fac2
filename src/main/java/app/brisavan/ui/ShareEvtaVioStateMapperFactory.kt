/*
 * Builds ShareEvtaVioStateMapper instances from four providers. get() asks every provider again
 * and constructs a new mapper on each call, so this class caches nothing itself. create wraps the
 * providers in a factory, and newInstance builds a mapper directly from resolved values, skipping
 * the providers.
 */
package app.brisavan.ui

import android.content.Context
import app.elvalix.BetItemViewStateMapper
import app.elvalix.ReportAmountExtractor
import app.format.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each field holds a Provider rather than a value, so the dependencies are resolved only when
 * get() runs.
 */
class ShareEvtaVioStateMapperFactory (
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val evtaVioItemViewStateConverter: Provider<BetItemViewStateMapper>,
    private val winningsConverter: Provider<ReportAmountExtractor>
) : Factory<ShareEvtaVioStateMapper> {
    /**
     * Goes through newInstance, so construction happens in one place for both paths.
     */
    override fun get(): ShareEvtaVioStateMapper =
        newInstance(
            appContext.get(),
            currencyFormatter.get(),
            evtaVioItemViewStateConverter.get(),
            winningsConverter.get()
        )

    companion object {
        // @JvmStatic lets Java callers use create as a static method on the class.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            evtaVioItemViewStateConverter: Provider<BetItemViewStateMapper>,
            winningsConverter: Provider<ReportAmountExtractor>
        ): ShareEvtaVioStateMapperFactory = ShareEvtaVioStateMapperFactory(
            appContext,
            currencyFormatter,
            evtaVioItemViewStateConverter,
            winningsConverter
        )

        // The arguments are passed in the same order the mapper's constructor declares them.
        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            evtaVioItemViewStateConverter: BetItemViewStateMapper,
            winningsConverter: ReportAmountExtractor
        ): ShareEvtaVioStateMapper = ShareEvtaVioStateMapper(
            appContext,
            currencyFormatter,
            evtaVioItemViewStateConverter,
            winningsConverter
        )
    }
}
