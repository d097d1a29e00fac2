/*
 * Dagger factory that builds an AddressSearch from the repository its Provider returns; create
 * wraps a Provider in this factory, and createSearch builds the search directly from a repository.
 */
package app.location

import address.repository.PlacesAddressDataSource as AddressRepository
import javax.inject.Provider

class AddressSearchProvider(
    private val addressRepository: Provider<AddressRepository>
) : dagger.internal.Factory<AddressSearch> {

    override fun get(): AddressSearch {
        // Each call constructs a new AddressSearch instance.
        return createSearch(addressRepository.get())
    }

    companion object {

        @JvmStatic
        fun create(addressRepository: Provider<AddressRepository>): AddressSearchProvider {
            return AddressSearchProvider(addressRepository)
        }

        fun createSearch(addressRepository: AddressRepository): AddressSearch {
            return AddressSearch(addressRepository)
        }
    }
}
