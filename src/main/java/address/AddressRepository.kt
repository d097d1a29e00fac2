/*
 * Loads countries and currencies by zipping two API calls into one mapped value and hands that
 * load to a DelayedStateHolder. The holder's transform pushes each loaded value's default
 * countries into two BehaviorRelays, so subscribers to countryStream get the latest default after
 * every successful load. Name searches first trigger a refresh, then read the holder's first
 * emitted state and filter it by name.
 */
package address

import address.mapper.AddressMapper
import address.repository.CountryRepository
import address.service.AddressService
import app.extensions.isTrue
import app.format.DelayedStateHolder
import app.state.ResourceState
import com.jaldavex.address.data.api.dto.CountriesDto
import com.jaldavex.address.data.api.dto.CurrenciesDto
import com.jakewharton.rxrelay2.BehaviorRelay
import geo.model.Country
import geo.model.CountryCurrency
import io.reactivex.Observable
import io.reactivex.Single

class AddressRepository(
    addressApiClient: AddressService,
    private val countriesAndCurrenciesMapper: AddressMapper,
) : CountryRepository {

    private val countriesAndCurrencies: DelayedStateHolder<CountryCurrency, CountryCurrency>

    private val countryRelay = BehaviorRelay.create<Country>()
    override val countryStream = countryRelay

    /**
     * This relay receives defaultAllowedCountry from each load, so despite its name it carries a
     * Country, not a currency.
     */
    private val currencyRelay = BehaviorRelay.create<Country>()
    private val currencyStream: BehaviorRelay<Country> = currencyRelay

    init {
        // Single.zip waits for both requests; if either one fails, the zipped Single fails and the
        // mapper is never called.
        val countriesAndCurrenciesApi = Single.zip(
            addressApiClient.getCountries(),
            addressApiClient.getCurrencies()
        ) { countries: CountriesDto, currencies: CurrenciesDto -> countriesAndCurrenciesMapper.mapAddresses(countries, currencies) }

        // Every loaded value also publishes its defaults to the relays.
        countriesAndCurrencies = DelayedStateHolder(countriesAndCurrenciesApi) { countryCurrency ->
            countryRelay.accept(countryCurrency.defaultCountry)
            currencyRelay.accept(countryCurrency.defaultAllowedCountry)
            countryCurrency
        }
    }

    /**
     * Emits exactly one list. Because first() takes the first emitted state, a Loading or Error
     * state gives an empty list rather than waiting for data. On Success the match is a
     * case-insensitive substring test, and countries with a null name are dropped: "fra" matches
     * "France". If the stream completes without emitting, first(emptyList()) also gives an empty
     * list.
     */
    override fun findCountriesByName(text: String, allowedFilter: Boolean): Single<List<Country>> {
        return observeNames(allowedFilter)
            .map { result: ResourceState<List<Country>> ->
                when (result) {
                    is ResourceState.Loading -> emptyList()
                    is ResourceState.Success -> result.data.orEmpty()
                        .filter { country: Country -> country.name?.contains(text, ignoreCase = true).isTrue }
                    else -> emptyList()
                }
            }
            .first(emptyList())
    }

    override fun refresh() {
        countriesAndCurrencies.refresh()
    }

    /**
     * Refresh runs before the subscription, so every search asks the holder to reload.
     * allowedFilter picks allowedCountries or countries. Null data passes through as
     * Success(null), which the caller handles with orEmpty().
     */
    private fun observeNames(allowedFilter: Boolean): Observable<ResourceState<List<Country>>> {
        countriesAndCurrencies.refresh()
        return countriesAndCurrencies.distinctValues
            .map { result: ResourceState<CountryCurrency> ->
                when (result) {
                    is ResourceState.Loading -> ResourceState.Loading
                    is ResourceState.Success -> ResourceState.Success(
                        if (allowedFilter) result.data?.allowedCountries
                        else result.data?.countries
                    )
                    is ResourceState.Error -> result
                }
            }
    }
}
