package com.jaldavex.search.ui

import app.layout.CountryResolver
import app.layout.SportIdMapper
import mo0.c_2

/**
 * Each get() builds a new mapper, fetching both converters from their providers at that moment.
 */
class SearchResultCompetitionMapperProvider(
    private val countryEnumConverter: vq0.a_2<CountryResolver>,
    private val sportEnumConverter: vq0.a_2<SportIdMapper>,
) : c_2<SearchResultCompetitionMapper> {

    companion object {
        @JvmStatic
        fun create(
            countryEnumConverter: vq0.a_2<CountryResolver>,
            sportEnumConverter: vq0.a_2<SportIdMapper>,
        ): SearchResultCompetitionMapperProvider = SearchResultCompetitionMapperProvider(
            countryEnumConverter,
            sportEnumConverter,
        )

        /**
         * Builds the mapper from converters the caller already holds, without going through the
         * providers.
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
