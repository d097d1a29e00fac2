/*
 * Searches countries by name through the repository, passing the excluded flag through unchanged;
 * empty text returns an empty list without a repository call.
 */
package app.location

import address.repository.CountryRepository
import geo.model.Country
import io.reactivex.Single

/**
 * Class to handle country search.
 */
class CountrySearch(
    private val countryRepository: CountryRepository
) {

    companion object

    fun searchCountries(text: String, excluded: Boolean): Single<List<Country>> {
        return when {
            text.isNotEmpty() -> countryRepository.findCountriesByName(text, excluded)
            else -> Single.just(emptyList<Country>())
        }
    }
}
