/*
 * Loads place details by id, then runs a town check before emitting the address.
 * validateAddressById chains the details Single into checkAddress, so the result emits only after
 * both steps finish, and an error in either step ends the chain. The regulation rules decide
 * whether the town repository is consulted at all.
 */
package app.location

import app.regulation6.RegulationRules
import address.repository.PlacesAddressDataSource as AddressRepository
import address.repository.TownDataSource as TownRepository
import io.reactivex.Single
import places.autocomplete.GooglePlaceAddress

/**
 * Class to handle address validation.
 * When the town check fails, the city name and postal code of the address are cleared.
 */
class AddressValidator(
    private val addressRegulationBehavior: RegulationRules,
    private val addressRepository: AddressRepository,
    private val townRepository: TownRepository
) {

    fun validateAddressById(id: String): Single<GooglePlaceAddress> {
        return addressRepository.getPlaceDetails(id)
            .flatMap { address ->
                checkAddress(address).map { isValidAddress ->
                    when (isValidAddress) {
                        true -> address
                        else -> address.copy(cityName = null, postalCode = null)
                    }
                }
            }
    }

    private fun checkAddress(address: GooglePlaceAddress): Single<Boolean> {
        // Outside the special case every address passes and the town repository is never called.
        return if (!addressRegulationBehavior.isSpecialCase)
            Single.just(true)
        else {
            val cityName = address.cityName
            val postalCode = address.postalCode
            // A missing city or postal code fails without a repository call, so an address lacking
            // only its postal code still loses its city name.
            if (cityName == null || postalCode == null)
                Single.just(false)
            else {
                townRepository.validateTown(cityName, postalCode)
            }
        }
    }
}
