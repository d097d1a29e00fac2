/*
 * Searches towns by text within a country code, defaulting to the French country code "FR"; empty
 * text returns an empty list without a repository call.
 */
package app.location

import address.repository.TownDataSource as TownRepository
import geo.model.Town
import io.reactivex.Single
import java.util.Locale

/**
 * Class to handle town search.
 */
class TownSearch(
    private val townRepository: TownRepository
) {

    companion object

    fun searchTowns(
        text: String,
        countryCode: String = Locale.FRANCE.country
    ): Single<List<Town>> {
        return when {
            text.isNotEmpty() -> townRepository.searchTowns(text, countryCode)
            else -> Single.just(emptyList<Town>())
        }
    }
}
