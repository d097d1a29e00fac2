/*
 * Dagger factory that builds a RewardStateMapper from a provided CurrencyAmountFormatter. The
 * create method wraps a provider, and newInstance builds a mapper directly from a formatter.
 */
package reward

import app.challenge.amount.CurrencyAmountFormatter
import dagger.internal.Factory
import javax.inject.Provider

internal class RewardMapperProvider(private val amountConverter: Provider<CurrencyAmountFormatter>) :
    Factory<RewardStateMapper> {
    /**
     * Each call builds a new mapper.
     */
    override fun get() = newInstance(amountConverter.get())

    companion object {
        @JvmStatic
        fun create(amountConverter: Provider<CurrencyAmountFormatter>) = RewardMapperProvider(amountConverter)

        fun newInstance(amountConverter: CurrencyAmountFormatter) =
            RewardStateMapper(amountConverter)
    }
}
