/*
 * Builds BirthplaceViewModel instances from seven dependencies. The class stores a Provider for
 * each one and resolves them only when createViewModel() runs. It then hands the resolved values
 * to the companion's createViewModel, which is the one place that calls the BirthplaceViewModel
 * constructor. The companion's create() builds the factory itself from the same seven providers.
 * Callers can either keep a factory and ask it for view models, or pass already resolved values
 * straight to the companion.
 */
package com.jaldavex.feature.register.ui.birthplace

import android.content.Context
import address2.AddressMapper
import app.location.CountrySearch
import app.location.SearchValidator
import app.location.TownLabelValidator
import app.location.TownNameFormatter
import app.location.TownSearch
import javax.inject.Provider

/**
 * Only the providers are stored, so building the factory never calls get() on any of them.
 */
public class BirthplaceFieldsViewModelFactory(
    private val appContext: Provider<Context>,
    private val getCountrySuggestionsUseCase: Provider<CountrySearch>,
    private val getTownSuggestionsUseCase: Provider<TownSearch>,
    private val validateCountryUseCase: Provider<SearchValidator>,
    private val validateSelectedTownUseCase: Provider<TownLabelValidator>,
    private val getTownLabelUseCase: Provider<TownNameFormatter>,
    private val addressConverter: Provider<AddressMapper>,
) {
    /**
     * Calls get() on every provider each time it runs. Whether two view models share a dependency
     * therefore depends on how each provider resolves it, not on this factory.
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
        // Marked @JvmStatic so Java code can call create() as a static method on the factory
        // class.
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            getCountrySuggestionsUseCase: Provider<CountrySearch>,
            getTownSuggestionsUseCase: Provider<TownSearch>,
            validateCountryUseCase: Provider<SearchValidator>,
            validateSelectedTownUseCase: Provider<TownLabelValidator>,
            getTownLabelUseCase: Provider<TownNameFormatter>,
            addressConverter: Provider<AddressMapper>,
        ): BirthplaceFieldsViewModelFactory = BirthplaceFieldsViewModelFactory(
            appContext = appContext,
            getCountrySuggestionsUseCase = getCountrySuggestionsUseCase,
            getTownSuggestionsUseCase = getTownSuggestionsUseCase,
            validateCountryUseCase = validateCountryUseCase,
            validateSelectedTownUseCase = validateSelectedTownUseCase,
            getTownLabelUseCase = getTownLabelUseCase,
            addressConverter = addressConverter,
        )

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
