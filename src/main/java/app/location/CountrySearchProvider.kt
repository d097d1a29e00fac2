/*
 * Dagger factory that builds a CountrySearch from the repository its Provider returns; create
 * wraps a Provider in this factory, and createSearch builds the search directly.
 */
package app.location

import address.repository.CountryRepository
import javax.inject.Provider

class CountrySearchProvider(
    private val countryRepository: Provider<CountryRepository>
) : dagger.internal.Factory<CountrySearch> {

    override fun get(): CountrySearch {
        // Resolves the Provider on every call, creating a new search each time.
        return createSearch(countryRepository.get())
    }

    companion object {

        @JvmStatic
        fun create(countryRepository: Provider<CountryRepository>): CountrySearchProvider {
            return CountrySearchProvider(countryRepository)
        }

        fun createSearch(countryRepository: CountryRepository): CountrySearch {
            return CountrySearch(countryRepository)
        }
    }
}
