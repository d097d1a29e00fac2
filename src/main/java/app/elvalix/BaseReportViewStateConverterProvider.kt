package app.elvalix

import android.content.Context
import app.format.CurrencyFormatter
import factories.InstanceFactory
import injection.InstanceProvider

class BaseReportViewStateConverterProvider(
    private val appContext: InstanceProvider<Context>,
    private val currencyFormatter: InstanceProvider<CurrencyFormatter>,
    private val evtaVioBaseReportViewStateConverter: InstanceProvider<BetReportMapper>,
) : InstanceFactory<BaseReportViewStateConverter> {
    /**
     * Each call resolves every provider again and builds a new converter, so instances are not
     * shared between calls.
     */
    override fun get(): BaseReportViewStateConverter {
        return createConverter(
            appContext = appContext.get(),
            currencyFormatter = currencyFormatter.get(),
            evtaVioBaseReportViewStateConverter = evtaVioBaseReportViewStateConverter.get(),
        )
    }

    companion object Factory {
        /**
         * Static so Java callers can create the provider without going through the companion.
         */
        @JvmStatic
        fun create(
            appContext: InstanceProvider<Context>,
            currencyFormatter: InstanceProvider<CurrencyFormatter>,
            evtaVioBaseReportViewStateConverter: InstanceProvider<BetReportMapper>,
        ): BaseReportViewStateConverterProvider {
            return BaseReportViewStateConverterProvider(
                appContext,
                currencyFormatter,
                evtaVioBaseReportViewStateConverter,
            )
        }

        /**
         * Builds a converter from instances that are already resolved, bypassing the providers.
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
