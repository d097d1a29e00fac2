package com.jaldavex.feature.register.ui.birthplace

import android.content.Context
import address2.AddressMapper
import app.location.CountrySearch
import app.location.SearchValidator
import app.location.TownLabelValidator
import app.location.TownNameFormatter
import app.location.TownSearch
import vq0.a_2

/**
 * Holds one holder per dependency of BirthplaceViewModel and defers get() until a view model is
 * actually built.
 */
public class BirthplaceFieldsViewModelFactory(
    private val appContext: a_2<Context>,
    private val getCountrySuggestionsUseCase: a_2<CountrySearch>,
    private val getTownSuggestionsUseCase: a_2<TownSearch>,
    private val validateCountryUseCase: a_2<SearchValidator>,
    private val validateSelectedTownUseCase: a_2<TownLabelValidator>,
    private val getTownLabelUseCase: a_2<TownNameFormatter>,
    private val addressConverter: a_2<AddressMapper>,
) {
    /**
     * Calls get() on every holder each time it runs, then passes the results to the companion
     * builder, so both paths build the view model the same way.
     */
    public fun createViewModel(): BirthplaceViewModel = createViewModel(
        appContext = appContext.get(),
        getCountrySuggestionsUseCase = getCountrySuggestionsUseCase.get(),
        getTownSuggestionsUseCase = getTownSuggestionsUseCase.get(),
        validateCountryUseCase = validateCountryUseCase.get(),
        validateSelectedTownUseCase = validateSelectedTownUseCase.get(),
        getTownLabelUseCase = getTownLabelUseCase.get(),
        addressConverter = addressConverter.get(),
    )

    public companion object {
        // @JvmStatic makes this callable as a plain static method from Java callers.
        @JvmStatic
        public fun create(
            appContext: a_2<Context>,
            getCountrySuggestionsUseCase: a_2<CountrySearch>,
            getTownSuggestionsUseCase: a_2<TownSearch>,
            validateCountryUseCase: a_2<SearchValidator>,
            validateSelectedTownUseCase: a_2<TownLabelValidator>,
            getTownLabelUseCase: a_2<TownNameFormatter>,
            addressConverter: a_2<AddressMapper>,
        ): BirthplaceFieldsViewModelFactory = BirthplaceFieldsViewModelFactory(
            appContext = appContext,
            getCountrySuggestionsUseCase = getCountrySuggestionsUseCase,
            getTownSuggestionsUseCase = getTownSuggestionsUseCase,
            validateCountryUseCase = validateCountryUseCase,
            validateSelectedTownUseCase = validateSelectedTownUseCase,
            getTownLabelUseCase = getTownLabelUseCase,
            addressConverter = addressConverter,
        )

        // Builds from dependencies already in hand, skipping the holders. Every call constructs a
        // fresh BirthplaceViewModel; nothing is cached or shared.
        public fun createViewModel(
            appContext: Context,
            getCountrySuggestionsUseCase: CountrySearch,
            getTownSuggestionsUseCase: TownSearch,
            validateCountryUseCase: SearchValidator,
            validateSelectedTownUseCase: TownLabelValidator,
            getTownLabelUseCase: TownNameFormatter,
            addressConverter: AddressMapper,
        ): BirthplaceViewModel = BirthplaceViewModel(
            appContext = appContext,
            getCountrySuggestionsUseCase = getCountrySuggestionsUseCase,
            getTownSuggestionsUseCase = getTownSuggestionsUseCase,
            validateCountryUseCase = validateCountryUseCase,
            validateSelectedTownUseCase = validateSelectedTownUseCase,
            getTownLabelUseCase = getTownLabelUseCase,
            addressConverter = addressConverter,
        )
    }
}
