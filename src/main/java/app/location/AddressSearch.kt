package app.location

import app.repository.AddressRepository
import io.reactivex.x_2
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
    fun searchAddresses(text: String): x_2<List<GooglePlaceAddress>> {
        return when {
            // Example: "Par" (3 characters) is searched, while "Pa" is not.
            text.length >= 3 -> addressRepository.search(text)
            else -> x_2.v(emptyList<GooglePlaceAddress>())
        }
    }
}
