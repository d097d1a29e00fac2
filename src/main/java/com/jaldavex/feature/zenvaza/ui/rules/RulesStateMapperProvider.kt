/*
 * Supplies RulesStateMapper instances to Dagger. Each get() pulls a CurrencyFormatter from its
 * provider and builds a new mapper, so no mapper is shared between calls. The companion's create
 * wraps a provider, and newInstance builds a mapper directly.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import app.format.CurrencyFormatter
import javax.inject.Provider

class RulesStateMapperProvider(
    private val currencyFormatterProvider: Provider<CurrencyFormatter>
) : dagger.internal.Factory<RulesStateMapper> {

    override fun get(): RulesStateMapper {
        return Factory.newInstance(currencyFormatterProvider.get())
    }

    companion object Factory {

        const val DEFAULT_SIZE = 8

        @JvmStatic
        fun create(currencyFormatterProvider: Provider<CurrencyFormatter>): RulesStateMapperProvider {
            return RulesStateMapperProvider(currencyFormatterProvider)
        }

        fun newInstance(currencyFormatter: CurrencyFormatter): RulesStateMapper {
            return RulesStateMapper(currencyFormatter)
        }

    }

}
