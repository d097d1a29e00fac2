/*
 * Builds ActivityDashboardDepositsWithdrawalsMapper for Dagger from providers of its two
 * dependencies. get() asks each provider for a value at call time and passes both to createMapper,
 * so every get() returns a new mapper. create only stores the providers, and createMapper builds a
 * mapper straight from dependencies that are already resolved.
 */
package app.activitydashboard

import app.format.CurrencyFormatter
import com.jaldavex.feature.activitydashboard.ui.FrequencyLabelMapper

class ActivityDashboardDepositsWithdrawalsMapperProvider(
    private val currencyFormater: javax.inject.Provider<CurrencyFormatter>,
    private val converter: javax.inject.Provider<FrequencyLabelMapper>,
) : dagger.internal.Factory<ActivityDashboardDepositsWithdrawalsMapper> {
    override fun get(): ActivityDashboardDepositsWithdrawalsMapper =
        createMapper(
            currencyFormater.get(),
            converter.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            currencyFormater: javax.inject.Provider<CurrencyFormatter>,
            converter: javax.inject.Provider<FrequencyLabelMapper>,
        ): ActivityDashboardDepositsWithdrawalsMapperProvider =
            ActivityDashboardDepositsWithdrawalsMapperProvider(currencyFormater, converter)

        fun createMapper(
            currencyFormater: CurrencyFormatter,
            converter: FrequencyLabelMapper,
        ): ActivityDashboardDepositsWithdrawalsMapper =
            ActivityDashboardDepositsWithdrawalsMapper(currencyFormater, converter)
    }
}
