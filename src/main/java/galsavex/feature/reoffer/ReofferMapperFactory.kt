/*
 * A Dagger factory that builds a ReofferMapper from two Providers. create only wraps the
 * providers, and newInstance builds a mapper from dependencies that are already resolved.
 */
package galsavex.feature.reoffer

import app.format.CurrencyFormatter
import app.platform.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider

class ReofferMapperFactory(
    private val resourceProvider: Provider<ResourceProvider>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
) : Factory<ReofferMapper> {

    /**
     * Both providers are read on every call, and no mapper is cached, so each call returns a new
     * mapper.
     */
    override fun get(): ReofferMapper = newInstance(resourceProvider.get(), currencyFormatter.get())

    companion object {
        @JvmStatic
        fun create(
            resourceProvider: Provider<ResourceProvider>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): ReofferMapperFactory = ReofferMapperFactory(resourceProvider, currencyFormatter)

        fun newInstance(
            resourceProvider: ResourceProvider,
            currencyFormatter: CurrencyFormatter,
        ): ReofferMapper = ReofferMapper(resourceProvider, currencyFormatter)
    }
}
