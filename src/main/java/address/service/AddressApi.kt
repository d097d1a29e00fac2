/*
 * Declares the Retrofit contract for four public GET endpoints under v1/pub/registration; each
 * returns an RxJava Single and sends the same two fixed headers.
 */
package address.service

import com.jaldavex.address.data.api.dto.CountriesDto
import com.jaldavex.address.data.api.dto.CurrenciesDto
import com.jaldavex.address.data.api.dto.TownDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.github.michaelbull.result.Result
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AddressApi {

    /**
     * Only this call types its outcome as Result<Unit, ApiErrorDto>, carrying success or an API
     * error as a value; the other calls emit their DTO directly.
     */
    @GET("v1/pub/registration/cities/validate")
    @Headers("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun validateCity(
            @Query("name") city: String,
            @Query("zipcode") zipCode: String
    ): Single<Result<Unit, ApiErrorDto>>

    @GET("v1/pub/registration/cities")
    @Headers("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun getCities(
            @Query("name") city: String
    ): Single<List<TownDto>>

    @GET("v1/pub/registration/currencies")
    @Headers("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun getCurrencies(): Single<CurrenciesDto>

    @GET("v1/pub/registration/countries")
    @Headers("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun getCountries(): Single<CountriesDto>
}
