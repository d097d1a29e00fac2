/*
 * Converts countries between CountryDto and the geo Country model, copying code and name both
 * ways; RegisterStepsMapper uses it for three country fields.
 */
package app.register.mapper

import com.jaldavex.feature.register.data.local.dto.CountryDto
import geo.model.Country
import javax.inject.Inject

class CountryMapper @Inject constructor() {
    fun toCountry(countryDto: CountryDto) =
        Country(
            code = countryDto.code,
            name = countryDto.name,
        )

    fun toCountryDto(country: Country) =
        CountryDto(
            code = country.code,
            name = country.name,
        )
}
