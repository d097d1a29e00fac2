/*
 * A Dagger factory that builds a BetReportMapper from three providers. It resolves each provider
 * only when get() is called. create wraps the providers, and createBetReportMapper is the plain
 * constructor call that get() delegates to.
 */
package app.elvalix

import android.content.Context
import app.format.CurrencyFormatter

class BetReportMapperProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val winningsConverter: javax.inject.Provider<ReportAmountExtractor>,
) : dagger.internal.Factory<BetReportMapper> {
    /**
     * Every call builds a new mapper; nothing is cached here.
     */
    override fun get(): BetReportMapper {
        return BetReportMapperProvider.createBetReportMapper(
            appContext.get(),
            currencyFormatter.get(),
            winningsConverter.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            winningsConverter: javax.inject.Provider<ReportAmountExtractor>,
        ): BetReportMapperProvider {
            return BetReportMapperProvider(appContext, currencyFormatter, winningsConverter)
        }

        fun createBetReportMapper(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            winningsConverter: ReportAmountExtractor,
        ): BetReportMapper {
            return BetReportMapper(appContext, currencyFormatter, winningsConverter)
        }
    }
}
