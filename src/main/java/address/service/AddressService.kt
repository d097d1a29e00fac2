/*
 * Wraps a Retrofit-built AddressApi and forwards each call unchanged, renaming towns and postal
 * codes to the API's cities and zip codes.
 */
package address.service

import com.jaldavex.address.data.api.dto.CountriesDto
import com.jaldavex.address.data.api.dto.CurrenciesDto
import com.jaldavex.address.data.api.dto.TownDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.github.michaelbull.result.Result
import io.reactivex.Single
import retrofit2.Retrofit

class AddressService(retrofit: Retrofit) {
    /**
     * The proxy is built once, when the constructor runs, and reused for every call on this
     * instance.
     */
    private val api: AddressApi = retrofit.create(AddressApi::class.java)

    fun getCountries(): Single<CountriesDto> {
        return api.getCountries()
    }

    fun getCurrencies(): Single<CurrenciesDto> {
        return api.getCurrencies()
    }

    fun getTowns(input: String): Single<List<TownDto>> {
        return api.getCities(input)
    }

    fun validateTown(town: String, postalCode: String): Single<Result<Unit, ApiErrorDto>> {
        return api.validateCity(town, postalCode)
    }
}
