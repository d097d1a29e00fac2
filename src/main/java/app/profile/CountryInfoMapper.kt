package app.profile

import com.jaldavex.feature.login.data.api.dto.digest.CountryDto
import country.CountryInfo

class CountryInfoMapper {

    /**
     * Keeps only the countries that have a code, a name and a nationality with the same code.
     */
    fun zipCountriesWithNationalities(
        countries: List<CountryDto>,
        nationalities: List<CountryDto>
    ): List<CountryInfo> {
        // If several nationalities share a code, the last one wins.
        val nationalitiesMap = nationalities.associateBy { it.code }
        // The order of countries is kept. Entries whose code, name or matching nationality name is
        // null are dropped.
        return countries.mapNotNull {
            val code = it.code
            val name = it.name
            val nationality = nationalitiesMap[code]?.name
            if (code != null && name != null && nationality != null) {
                CountryInfo(code, name, nationality)
            } else {
                null
            }
        }
    }
}
