package app.location

import app.repository.AddressRepository
import mo0.c_2
import vq0.a_2

class AddressSearchProvider(
    private val addressRepository: a_2<AddressRepository>
) : c_2<AddressSearch> {

    /**
     * Each call builds a new AddressSearch from the current result of addressRepository.get().
     */
    override fun get(): AddressSearch {
        return createSearch(addressRepository.get())
    }

    companion object {

        /**
         * JvmStatic lets Java callers call create on the class itself.
         */
        @JvmStatic
        fun create(addressRepository: a_2<AddressRepository>): AddressSearchProvider {
            return AddressSearchProvider(addressRepository)
        }

        fun createSearch(addressRepository: AddressRepository): AddressSearch {
            return AddressSearch(addressRepository)
        }
    }
}
