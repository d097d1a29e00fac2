package app.activitydashboard

import app.format.CurrencyFormatter
import com.jaldavex.feature.activitydashboard.ui.FrequencyLabelMapper

class ActivityDashboardDepositsWithdrawalsMapperProvider(
    private val currencyFormater: vq0.a_2<CurrencyFormatter>,
    private val converter: vq0.a_2<FrequencyLabelMapper>,
) : mo0.c_2<ActivityDashboardDepositsWithdrawalsMapper> {
    /**
     * Resolves both dependencies and builds a fresh mapper on every call. Nothing is cached here.
     */
    override fun get(): ActivityDashboardDepositsWithdrawalsMapper =
        createMapper(
            currencyFormater.get(),
            converter.get(),
        )

    companion object {
        // @JvmStatic lets Java callers reach create without going through Companion.
        @JvmStatic
        fun create(
            currencyFormater: vq0.a_2<CurrencyFormatter>,
            converter: vq0.a_2<FrequencyLabelMapper>,
        ): ActivityDashboardDepositsWithdrawalsMapperProvider =
            ActivityDashboardDepositsWithdrawalsMapperProvider(currencyFormater, converter)

        // Takes already-resolved dependencies, so a mapper can be built without a provider.
        fun createMapper(
            currencyFormater: CurrencyFormatter,
            converter: FrequencyLabelMapper,
        ): ActivityDashboardDepositsWithdrawalsMapper =
            ActivityDashboardDepositsWithdrawalsMapper(currencyFormater, converter)
    }
}
