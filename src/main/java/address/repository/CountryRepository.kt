package address.repository

import geo.model.Country
import io.reactivex.Observable
import io.reactivex.Single

/** The registration countries (address.AddressRepository): the default one, and a search by name. */
interface CountryRepository {
    val countryStream: Observable<Country>

    /** allowedFilter: search only the countries allowed for registration. */
    fun findCountriesByName(text: String, allowedFilter: Boolean): Single<List<Country>>

    fun refresh()
}
