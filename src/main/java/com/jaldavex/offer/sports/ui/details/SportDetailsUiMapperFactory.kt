package com.jaldavex.offer.sports.ui.details

import app.layout.CountryResolver
import app.layout.SportIdMapper
import app.platform.ResourceProvider
import app.platform.SystemWrapper
import mo0.c_2

/**
 * Keeps the four dependencies unresolved until get() runs, so building this factory fetches
 * nothing.
 */
class SportDetailsUiMapperFactory(
    private val resourcesProvider: vq0.a_2<ResourceProvider>,
    private val systemWrapper: vq0.a_2<SystemWrapper>,
    private val countryEnumConverter: vq0.a_2<CountryResolver>,
    private val sportEnumConverter: vq0.a_2<SportIdMapper>,
) : c_2<SportDetailsUiMapper> {
    /**
     * Each call fetches the dependencies again and returns a new mapper.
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
            resourcesProvider: vq0.a_2<ResourceProvider>,
            systemWrapper: vq0.a_2<SystemWrapper>,
            countryEnumConverter: vq0.a_2<CountryResolver>,
            sportEnumConverter: vq0.a_2<SportIdMapper>,
        ): SportDetailsUiMapperFactory =
            SportDetailsUiMapperFactory(
                resourcesProvider,
                systemWrapper,
                countryEnumConverter,
                sportEnumConverter,
            )

        // Arguments are passed by position, so their order must match the SportDetailsUiMapper
        // constructor.
        fun createViewModel(
            resourcesProvider: ResourceProvider,
            systemWrapper: SystemWrapper,
            countryEnumConverter: CountryResolver,
            sportEnumConverter: SportIdMapper,
        ): SportDetailsUiMapper =
            SportDetailsUiMapper(resourcesProvider, systemWrapper, countryEnumConverter, sportEnumConverter)
    }
}
