/*
 * Dagger factory for BaseReportViewStateConverter, holding one provider for each constructor
 * dependency. Each get() call resolves all three providers and hands the values to
 * createConverter. The companion gives generated component code static ways to build either the
 * factory or the converter directly.
 */
package app.elvalix

import android.content.Context
import app.format.CurrencyFormatter

class BaseReportViewStateConverterProvider(
    private val appContext: dagger.internal.Provider<Context>,
    private val currencyFormatter: dagger.internal.Provider<CurrencyFormatter>,
    private val evtaVioBaseReportViewStateConverter: dagger.internal.Provider<BetReportMapper>,
) : dagger.internal.Factory<BaseReportViewStateConverter> {
    /**
     * Every call builds a new converter, and nothing is cached here, so any scoping is left to the
     * component.
     */
    override fun get(): BaseReportViewStateConverter {
        return createConverter(
            appContext = appContext.get(),
            currencyFormatter = currencyFormatter.get(),
            evtaVioBaseReportViewStateConverter = evtaVioBaseReportViewStateConverter.get(),
        )
    }

    companion object Factory {
        @JvmStatic
        fun create(
            appContext: dagger.internal.Provider<Context>,
            currencyFormatter: dagger.internal.Provider<CurrencyFormatter>,
            evtaVioBaseReportViewStateConverter: dagger.internal.Provider<BetReportMapper>,
        ): BaseReportViewStateConverterProvider {
            return BaseReportViewStateConverterProvider(
                appContext,
                currencyFormatter,
                evtaVioBaseReportViewStateConverter,
            )
        }

        /**
         * get() delegates here, so building from providers and building from resolved values use
         * the same construction.
         */
        fun createConverter(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            evtaVioBaseReportViewStateConverter: BetReportMapper,
        ): BaseReportViewStateConverter {
            return BaseReportViewStateConverter(
                appContext = appContext,
                currencyFormatter = currencyFormatter,
                evtaVioBaseReportViewStateConverter = evtaVioBaseReportViewStateConverter,
            )
        }
    }
}
