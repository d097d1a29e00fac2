package app.elvalix

import android.content.Context
import app.format.CurrencyFormatter

/**
 * Holds the three wrapped inputs; a mapper is only built when get() is called.
 */
class BetReportMapperProvider(
    private val appContext: vq0.a_2<Context>,
    private val currencyFormatter: vq0.a_2<CurrencyFormatter>,
    private val winningsConverter: vq0.a_2<ReportAmountExtractor>,
) : mo0.c_2<BetReportMapper> {
    /**
     * Every call reads all three inputs again and returns a new mapper; nothing is cached here.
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
            appContext: vq0.a_2<Context>,
            currencyFormatter: vq0.a_2<CurrencyFormatter>,
            winningsConverter: vq0.a_2<ReportAmountExtractor>,
        ): BetReportMapperProvider {
            // Only wraps the given inputs; none of them is read until get().
            return BetReportMapperProvider(appContext, currencyFormatter, winningsConverter)
        }

        /**
         * Builds the mapper directly from already resolved inputs.
         */
        fun createBetReportMapper(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            winningsConverter: ReportAmountExtractor,
        ): BetReportMapper {
            return BetReportMapper(appContext, currencyFormatter, winningsConverter)
        }
    }
}
