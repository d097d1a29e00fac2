/*
 * Validates and searches towns using two sources. French towns and validation go through the
 * address API, and every other country code uses the places service's address-mode predictions.
 * Both paths map their results into Town values, and the places path keeps only each prediction's
 * label as the name.
 */
package address

import android.content.Context
import address.mapper.TownMapper
import address.repository.TownDataSource
import address.service.AddressService
import app.places.PlacesAutocompleteService
import com.jaldavex.address.data.api.dto.TownDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapBoth
import geo.model.Town
import io.reactivex.Single
import java.util.Locale
import places.autocomplete.GooglePlaceCityPrediction

class TownRepository(
    appContext: Context,
    private val addressApiClient: AddressService,
    private val townMapper: TownMapper,
    private val googlePlacesHelper: PlacesAutocompleteService,
) : TownDataSource {

    init {
        googlePlacesHelper.initialize(appContext)
    }

    /**
     * Ok maps to true and any ApiErrorDto maps to false. Errors raised by the Single itself are
     * not caught here and propagate to the caller.
     */
    override fun validateTown(town: String, postalCode: String): Single<Boolean> {
        return addressApiClient.validateTown(town, postalCode)
            .map { result: Result<Unit, ApiErrorDto> -> result.mapBoth(success = { true }, failure = { false }) }
    }

    /**
     * Locale.FRANCE.country is "FR", so only the exact uppercase code "FR" takes the API path;
     * "fr" or "FRA" goes to the places service. The API path does not receive countryCode.
     */
    override fun searchTowns(text: String, countryCode: String): Single<List<Town>> =
        if (countryCode == Locale.FRANCE.country) {
            addressApiClient.getTowns(text).map(::mapTowns)
        } else {
            googlePlacesHelper.autocompletePredictionsInAddressMode(text, countryCode)
                .map(::mapPredictions)
        }

    private fun mapTowns(townsDto: List<TownDto>): List<Town> {
        return townsDto.map(townMapper::map)
    }

    private fun mapPredictions(predictions: List<GooglePlaceCityPrediction>): List<Town> {
        return predictions.map { Town(name = it.label) }
    }
}
