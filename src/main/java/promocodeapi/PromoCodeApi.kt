/*
 * Retrofit description of the promo code endpoints. Check and redeem use the same path and differ
 * only by GET versus POST.
 */
package promocodeapi

import com.jaldavex.feature.promocode.data.api.dto.PromoCheckDto
import com.jaldavex.feature.promocode.data.api.dto.PromoRedeemDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PromoCodeApi {
    @GET("v1/me/promocodes/{code}")
    fun checkPromoCode(@Path("code") code: String): Single<PromoCheckDto>

    @POST("v1/me/promocodes/{code}")
    fun redeemPromoCode(@Path("code") code: String): Single<PromoRedeemDto>
}
