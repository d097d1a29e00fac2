package com.jaldavex.feature.zenvaza.ui.rules

import app.format.CurrencyFormatter
import injection.InstanceFactory
import provision.InstanceProvider

class RulesStateMapperProvider(
    private val currencyFormatterProvider: InstanceProvider<CurrencyFormatter>
) : InstanceFactory<RulesStateMapper> {

    /**
     * Each call builds a new mapper with the formatter taken from the provider at that moment.
     */
    override fun get(): RulesStateMapper {
        return Factory.newInstance(currencyFormatterProvider.get())
    }

    companion object Factory {

        const val DEFAULT_SIZE = 8

        @JvmStatic
        fun create(currencyFormatterProvider: InstanceProvider<CurrencyFormatter>): RulesStateMapperProvider {
            return RulesStateMapperProvider(currencyFormatterProvider)
        }

        fun newInstance(currencyFormatter: CurrencyFormatter): RulesStateMapper {
            return RulesStateMapper(currencyFormatter)
        }

    }

}
