/*
 * Dagger factory for SearchResultCompetitionMapper. Each get() reads the current values from both
 * providers and builds a new mapper, so this factory caches nothing.
 */
package com.jaldavex.search.ui

import app.layout.CountryResolver
import app.layout.SportIdMapper

class SearchResultCompetitionMapperProvider(
    private val countryEnumConverter: javax.inject.Provider<CountryResolver>,
    private val sportEnumConverter: javax.inject.Provider<SportIdMapper>,
) : dagger.internal.Factory<SearchResultCompetitionMapper> {

    companion object {
        @JvmStatic
        fun create(
            countryEnumConverter: javax.inject.Provider<CountryResolver>,
            sportEnumConverter: javax.inject.Provider<SportIdMapper>,
        ): SearchResultCompetitionMapperProvider = SearchResultCompetitionMapperProvider(
            countryEnumConverter,
            sportEnumConverter,
        )

        /**
         * Builds a mapper straight from ready dependencies, without any providers.
         */
        fun createMapper(
            countryEnumConverter: CountryResolver,
            sportEnumConverter: SportIdMapper,
        ): SearchResultCompetitionMapper = SearchResultCompetitionMapper(
            countryEnumConverter,
            sportEnumConverter,
        )

    }

    override fun get(): SearchResultCompetitionMapper = createMapper(countryEnumConverter.get(), sportEnumConverter.get())
}
