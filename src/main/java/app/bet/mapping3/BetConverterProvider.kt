/*
 * A Dagger factory that builds a new BetConverter on each get(), taking the BetResultConverter
 * from its provider at that call. create only wraps the provider, and newInstance builds without
 * one.
 */
package app.bet.mapping3

import dagger.internal.Factory
import javax.inject.Provider

class BetConverterProvider(private val betResultConverter: Provider<BetResultConverter>): Factory<BetConverter> {

    override fun get(): BetConverter =
        newInstance(betResultConverter.get())

    companion object {
        @JvmStatic
        fun create(betResultConverter: Provider<BetResultConverter>): BetConverterProvider =
            BetConverterProvider(betResultConverter)

        fun newInstance(betResultConverter: BetResultConverter): BetConverter =
            BetConverter(betResultConverter)
    }
}
