package address.repository

import geo.model.Town
import io.reactivex.Single

/** Town search and town/postal code check (address.TownRepository). */
interface TownDataSource {
    fun validateTown(town: String, postalCode: String): Single<Boolean>

    fun searchTowns(text: String, countryCode: String): Single<List<Town>>
}
