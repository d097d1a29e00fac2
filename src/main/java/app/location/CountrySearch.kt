package app.location

import app.repository.CountryRepository
import geo.model.Country
import io.reactivex.x_2

/**
 * Class to handle country search.
 */
class CountrySearch(
    private val countryRepository: CountryRepository
) {

    companion object

    /**
     * Empty text returns an empty list and never queries the repository. The excluded flag is
     * passed through as given.
     */
    fun searchCountries(text: String, excluded: Boolean): x_2<List<Country>> {
        return when {
            text.isNotEmpty() -> countryRepository.search(text, excluded)
            else -> x_2.v(emptyList<Country>())
        }
    }
}
