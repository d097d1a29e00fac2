package app.elvalix

import dagger.internal.Factory

/**
 * Every get() call builds a new [ReportAmountExtractor]; it needs nothing.
 */
class ReportCurrencyConverterProvider : Factory<ReportAmountExtractor> {

    override fun get(): ReportAmountExtractor = newInstance()

    companion object {
        private val INSTANCE = ReportCurrencyConverterProvider()

        @JvmStatic
        fun create(): ReportCurrencyConverterProvider = INSTANCE

        fun newInstance(): ReportAmountExtractor = ReportAmountExtractor()
    }
}
