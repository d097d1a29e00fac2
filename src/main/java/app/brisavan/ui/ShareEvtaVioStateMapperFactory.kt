package app.brisavan.ui

import android.content.Context
import app.elvalix.EvtaVioItemViewStateConverter
import app.elvalix.ReportAmountExtractor
import app.format.CurrencyFormatter
import mo0.c_2
import vq0.a_2

/**
 * Keeps sources rather than instances. Each get() resolves all four and builds a new mapper, so
 * calls never share one.
 */
class ShareEvtaVioStateMapperFactory (
    private val appContext: a_2<Context>,
    private val currencyFormatter: a_2<CurrencyFormatter>,
    private val evtaVioItemViewStateConverter: a_2<EvtaVioItemViewStateConverter>,
    private val winningsConverter: a_2<ReportAmountExtractor>
) : c_2<ShareEvtaVioStateMapper> {
    override fun get(): ShareEvtaVioStateMapper =
        newInstance(
            appContext.get(),
            currencyFormatter.get(),
            evtaVioItemViewStateConverter.get(),
            winningsConverter.get()
        )

    companion object {
        // JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            currencyFormatter: a_2<CurrencyFormatter>,
            evtaVioItemViewStateConverter: a_2<EvtaVioItemViewStateConverter>,
            winningsConverter: a_2<ReportAmountExtractor>
        ): ShareEvtaVioStateMapperFactory = ShareEvtaVioStateMapperFactory(
            appContext,
            currencyFormatter,
            evtaVioItemViewStateConverter,
            winningsConverter
        )

        // Builds a mapper directly from ready instances, bypassing the sources.
        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            evtaVioItemViewStateConverter: EvtaVioItemViewStateConverter,
            winningsConverter: ReportAmountExtractor
        ): ShareEvtaVioStateMapper = ShareEvtaVioStateMapper(
            appContext,
            currencyFormatter,
            evtaVioItemViewStateConverter,
            winningsConverter
        )
    }
}
