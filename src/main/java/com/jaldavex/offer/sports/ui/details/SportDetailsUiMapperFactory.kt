/*
 * Builds SportDetailsUiMapper instances through Dagger's Factory interface from four injected
 * providers. create wraps the providers without resolving them. get resolves all four on each call
 * and passes the results to createViewModel, which is the only place the mapper constructor is
 * invoked.
 */
package com.jaldavex.offer.sports.ui.details

import app.layout.CountryResolver
import app.layout.SportIdMapper
import app.platform.ResourceProvider
import app.platform.SystemWrapper
import dagger.internal.Factory

/**
 * Stores providers, not values, so nothing is resolved until get runs.
 */
class SportDetailsUiMapperFactory(
    private val resourcesProvider: javax.inject.Provider<ResourceProvider>,
    private val systemWrapper: javax.inject.Provider<SystemWrapper>,
    private val countryEnumConverter: javax.inject.Provider<CountryResolver>,
    private val sportEnumConverter: javax.inject.Provider<SportIdMapper>,
) : Factory<SportDetailsUiMapper> {
    /**
     * Each call resolves the providers again and builds a new mapper, so callers that need one
     * shared mapper must keep the result.
     */
    override fun get(): SportDetailsUiMapper = createViewModel(
        resourcesProvider = resourcesProvider.get(),
        systemWrapper = systemWrapper.get(),
        countryEnumConverter = countryEnumConverter.get(),
        sportEnumConverter = sportEnumConverter.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            resourcesProvider: javax.inject.Provider<ResourceProvider>,
            systemWrapper: javax.inject.Provider<SystemWrapper>,
            countryEnumConverter: javax.inject.Provider<CountryResolver>,
            sportEnumConverter: javax.inject.Provider<SportIdMapper>,
        ): SportDetailsUiMapperFactory =
            SportDetailsUiMapperFactory(
                resourcesProvider,
                systemWrapper,
                countryEnumConverter,
                sportEnumConverter,
            )

        // Passes its arguments to the constructor positionally, in the order resourcesProvider,
        // systemWrapper, countryEnumConverter, sportEnumConverter.
        fun createViewModel(
            resourcesProvider: ResourceProvider,
            systemWrapper: SystemWrapper,
            countryEnumConverter: CountryResolver,
            sportEnumConverter: SportIdMapper,
        ): SportDetailsUiMapper =
            SportDetailsUiMapper(resourcesProvider, systemWrapper, countryEnumConverter, sportEnumConverter)
    }
}
