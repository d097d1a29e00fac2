package app.location

import app.repository.AddressRepository
import io.reactivex.Single
import places.autocomplete.GooglePlaceAddress

/**
 * Class to handle address search.
 * Texts shorter than three characters give an empty list.
 */
class AddressSearch(
    private val addressRepository: AddressRepository
) {

    companion object

    /**
     * Texts under three characters never reach the repository.
     */
    fun searchAddresses(text: String): Single<List<GooglePlaceAddress>> {
        return when {
            // Example: "Par" (3 characters) is searched, while "Pa" is not.
            text.length >= 3 -> addressRepository.search(text)
            else -> Single.just(emptyList<GooglePlaceAddress>())
        }
    }
}
