/*
 * Wraps PromoCodeApi so that each call emits a Result instead of an error. Success maps to Ok, and
 * any failure maps to Err through toPromoError, which reads the error body with this Retrofit's
 * converter.
 */
package promocodeapi

import app.promo.ErrorType
import app.promo.PromoError
import app.promo.PromoRedeemSuccess
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.jaldavex.feature.promocode.data.api.dto.PromoErrorDto
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Calls the promo code endpoints. A refused code comes back as an HTTP error whose body names the
 * reason (PromoErrorDto.type); any other failure is ErrorType.UNKNOWN.
 */
class PromoCodeApiClient(private val retrofit: Retrofit) {

    /**
     * Created once from the injected Retrofit, which toPromoError also uses to convert error
     * bodies.
     */
    private val api: PromoCodeApi = retrofit.create(PromoCodeApi::class.java)

    fun checkPromoCode(code: String): Single<Result<Unit, PromoError>> =
        api.checkPromoCode(code)
            .map<Result<Unit, PromoError>> { Ok(Unit) }
            .onErrorReturn { Err(it.toPromoError()) }

    fun applyPromoCode(code: String): Single<Result<PromoRedeemSuccess, PromoError>> =
        api.redeemPromoCode(code)
            .map<Result<PromoRedeemSuccess, PromoError>> { Ok(PromoRedeemSuccess(it.amount, it.type)) }
            .onErrorReturn { Err(it.toPromoError()) }

    private fun Throwable.toPromoError(): PromoError {
        // Only an HttpException with a body is parsed; network failures and other throwables go
        // straight to UNKNOWN.
        val body = (this as? HttpException)?.response()?.errorBody()
        val errorDto = body?.let {
            // A body that the converter cannot parse is swallowed by runCatching and also ends as
            // UNKNOWN.
            runCatching {
                retrofit.responseBodyConverter<PromoErrorDto>(PromoErrorDto::class.java, arrayOf())
                    .convert(it)
            }.getOrNull()
        }
        return PromoError(errorDto?.type ?: ErrorType.UNKNOWN)
    }
}
