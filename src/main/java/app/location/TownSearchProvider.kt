/*
 * Dagger factory that builds a TownSearch from the repository its Provider returns; create wraps a
 * Provider, createSearch builds directly.
 */
package app.location

import address.repository.TownDataSource as TownRepository
import javax.inject.Provider

class TownSearchProvider(
    private val townRepository: Provider<TownRepository>
) : dagger.internal.Factory<TownSearch> {

    override fun get(): TownSearch {
        // A new search is created on every call.
        return createSearch(townRepository.get())
    }

    companion object {

        @JvmStatic
        fun create(townRepository: Provider<TownRepository>): TownSearchProvider {
            return TownSearchProvider(townRepository)
        }

        fun createSearch(townRepository: TownRepository): TownSearch {
            return TownSearch(townRepository)
        }
    }
}
