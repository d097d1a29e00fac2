/*
 * Dagger factory for RewardListMapper. Each get() pulls a formatter from the provider and builds a
 * new mapper, so no instance is cached here.
 */
package app.challenge.rewards

import app.challenge.amount.CurrencyAmountFormatter
import dagger.internal.Factory
import javax.inject.Provider

class RewardListMapperProvider(
    private val amountConverter: Provider<CurrencyAmountFormatter>
) : Factory<RewardListMapper> {

    override fun get(): RewardListMapper = createMapper(amountConverter.get())

    companion object {
        // @JvmStatic lets Java callers call create on the class itself.
        @JvmStatic
        fun create(amountConverter: Provider<CurrencyAmountFormatter>): RewardListMapperProvider =
            RewardListMapperProvider(amountConverter)

        fun createMapper(amountConverter: CurrencyAmountFormatter): RewardListMapper =
            RewardListMapper(amountConverter)
    }
}
