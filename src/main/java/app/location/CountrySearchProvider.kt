package app.location

import app.repository.CountryRepository
import mo0.c_2
import vq0.a_2

class CountrySearchProvider(
    private val countryRepository: a_2<CountryRepository>
) : c_2<CountrySearch> {

    /**
     * Each call builds a new CountrySearch from the current result of countryRepository.get().
     */
    override fun get(): CountrySearch {
        return createSearch(countryRepository.get())
    }

    companion object {

        /**
         * JvmStatic lets Java callers call create on the class itself.
         */
        @JvmStatic
        fun create(countryRepository: a_2<CountryRepository>): CountrySearchProvider {
            return CountrySearchProvider(countryRepository)
        }

        fun createSearch(countryRepository: CountryRepository): CountrySearch {
            return CountrySearch(countryRepository)
        }
    }
}
