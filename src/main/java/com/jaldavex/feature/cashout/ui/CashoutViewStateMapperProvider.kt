/*
 * A Dagger factory for CashoutViewStateMapper. Its get() resolves the CurrencyFormatter provider
 * and builds a new mapper on each call through newInstance, while create only wraps the provider.
 */
package com.jaldavex.feature.cashout.ui

import app.format.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

class CashoutViewStateMapperProvider(
    private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<CashoutViewStateMapper> {
    override fun get(): CashoutViewStateMapper {
        return newInstance(currencyFormatter = currencyFormatter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            currencyFormatter: Provider<CurrencyFormatter>
        ): CashoutViewStateMapperProvider {
            return CashoutViewStateMapperProvider(currencyFormatter = currencyFormatter)
        }

        /**
         * Builds a mapper directly from a formatter already in hand, without any provider.
         */
        fun newInstance(currencyFormatter: CurrencyFormatter): CashoutViewStateMapper {
            return CashoutViewStateMapper(currencyFormatter = currencyFormatter)
        }
    }
}
