package address.repository

import io.reactivex.Single
import places.autocomplete.GooglePlaceAddress
import places.autocomplete.GooglePlaceAddressPrediction

/** Street addresses proposed while typing, and the details of a chosen one (address.PlacesAddressRepository). */
interface PlacesAddressDataSource {
    fun searchPlaces(text: String): Single<List<GooglePlaceAddressPrediction>>

    fun getPlaceDetails(id: String): Single<GooglePlaceAddress>
}
