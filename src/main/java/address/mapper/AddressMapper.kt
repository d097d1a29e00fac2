/*
 * Converts the address-related DTOs into the `geo.model` `CountryCurrency` domain model, handing
 * each country entry to `CountryMapper` and each currency entry to `CurrencyMapper`.
 */
package address.mapper

import com.jaldavex.address.data.api.dto.CountriesDto
import com.jaldavex.address.data.api.dto.CurrenciesDto
import geo.model.CountryCurrency

public class AddressMapper(
    private val countryMapper: CountryMapper,
    private val currencyMapper: CurrencyMapper,
) {
    /**
     * Both country lists and both defaults go through the same `CountryMapper`, so all are built
     * by one rule. Currencies come only from `currenciesDto`, and empty lists stay empty.
     */
    public fun mapAddresses(
        countriesDto: CountriesDto,
        currenciesDto: CurrenciesDto,
    ): CountryCurrency = CountryCurrency(
        countries = countriesDto.countries.map(countryMapper::map),
        defaultCountry = countryMapper.map(countriesDto.defaultCountry),
        allowedCountries = countriesDto.allowedCountries.map(countryMapper::map),
        defaultAllowedCountry = countryMapper.map(countriesDto.defaultAllowedCountry),
        currencies = currenciesDto.currencies.map(currencyMapper::map),
    )
}
