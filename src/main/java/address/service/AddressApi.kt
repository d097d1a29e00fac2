package address.service

import com.jaldavex.address.data.api.dto.CountriesDto
import com.jaldavex.address.data.api.dto.CurrenciesDto
import com.jaldavex.address.data.api.dto.TownDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.github.michaelbull.result.Result
import io.reactivex.x_2
import vt0.f_2
import vt0.k_2
import vt0.t_2

/**
 * Every endpoint sends the same two header flags, so a new endpoint here should repeat both
 * strings unless it differs on purpose.
 */
interface AddressApi {

    /**
     * A rejected city comes back as the Result error holding an ApiErrorDto, with city and zipCode
     * sent as "name" and "zipcode".
     */
    @f_2("v1/pub/registration/cities/validate")
    @k_2("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun validateCity(
            @t_2("name") city: String,
            @t_2("zipcode") zipCode: String
    ): x_2<Result<Unit, ApiErrorDto>>

    @f_2("v1/pub/registration/cities")
    @k_2("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun getCities(
            @t_2("name") city: String
    ): x_2<List<TownDto>>

    @f_2("v1/pub/registration/currencies")
    @k_2("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun getCurrencies(): x_2<CurrenciesDto>

    @f_2("v1/pub/registration/countries")
    @k_2("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun getCountries(): x_2<CountriesDto>
}
