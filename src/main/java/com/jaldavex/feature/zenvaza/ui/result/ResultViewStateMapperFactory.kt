/*
 * Dagger factory for ResultViewStateMapper. get() resolves the CurrencyFormatter Provider and
 * builds a new mapper on each call. create wraps the Provider, and newInstance builds a mapper
 * from a formatter that is already resolved.
 */
package com.jaldavex.feature.zenvaza.ui.result

import dagger.internal.Factory
import app.format.CurrencyFormatter
import javax.inject.Provider

class ResultViewStateMapperFactory(
    private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<ResultViewStateMapper> {
    override fun get(): ResultViewStateMapper {
        return newInstance(currencyFormatter.get())
    }

    companion object {
        @JvmStatic
        fun create(currencyFormatter: Provider<CurrencyFormatter>): ResultViewStateMapperFactory {
            return ResultViewStateMapperFactory(currencyFormatter)
        }

        fun newInstance(currencyFormatter: CurrencyFormatter): ResultViewStateMapper {
            return ResultViewStateMapper(currencyFormatter)
        }
    }
}
