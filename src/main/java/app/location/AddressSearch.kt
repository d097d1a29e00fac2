package app.location

import address.repository.PlacesAddressDataSource as AddressRepository
import io.reactivex.Single
import places.autocomplete.GooglePlaceAddressPrediction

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
    fun searchAddresses(text: String): Single<List<GooglePlaceAddressPrediction>> {
        return when {
            // Example: "Par" (3 characters) is searched, while "Pa" is not.
            text.length >= 3 -> addressRepository.searchPlaces(text)
            else -> Single.just(emptyList<GooglePlaceAddressPrediction>())
        }
    }
}
