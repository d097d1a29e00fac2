/*
 * Exposes the referral endpoints as RxJava Singles over a Retrofit-built ReferralApi. Most methods
 * pass straight through. getGodchildren picks the first-page or next-page endpoint from its
 * argument.
 */
package referralapi

import com.github.michaelbull.result.Result
import com.jaldavex.feature.referral.data.api.dto.GetReferralCodeResponseDto
import com.jaldavex.feature.referral.data.api.dto.ReferralBonusDto
import com.jaldavex.feature.referral.data.api.dto.ReferralCodeValidityDto
import com.jaldavex.feature.referral.data.api.dto.ReferralGodchildrenDto
import com.jaldavex.network.api.error.ApiErrorDto
import io.reactivex.Single
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Calls the referral endpoints: the user's code (or the requirements to get one), the godchildren
 * list (paged by the next-page URL the server returns), a godfather code's validity and the bonus.
 */
class ReferralApiClient(retrofit: Retrofit) {

    /**
     * Retrofit.create turns ReferralApi's annotations into an implementation once, when the client
     * is constructed, and every call below uses that instance.
     */
    private val api: ReferralApi = retrofit.create(ReferralApi::class.java)

    fun getReferralCode(): Single<Result<GetReferralCodeResponseDto, ApiErrorDto>> = api.getReferralCode()

    /**
     * A null or empty nextPage, such as on the first load, requests the fixed godchildren path.
     * Any other value is sent as the page URL the server returned.
     */
    fun getGodchildren(nextPage: String?): Single<ReferralGodchildrenDto> =
        if (nextPage.isNullOrEmpty()) api.getGodchildren() else api.getGodchildrenPage(nextPage)

    /**
     * This returns the Retrofit Response rather than just the body, so callers can read the HTTP
     * status along with the parsed DTO.
     */
    fun validateCode(code: String): Single<Response<ReferralCodeValidityDto>> = api.validateCode(code)

    fun getBonus(): Single<ReferralBonusDto> = api.getBonus()
}

internal interface ReferralApi {
    @GET("v1/me/referral/code")
    fun getReferralCode(): Single<Result<GetReferralCodeResponseDto, ApiErrorDto>>

    @GET("v1/me/referral/godchildren")
    fun getGodchildren(): Single<ReferralGodchildrenDto>

    @GET
    fun getGodchildrenPage(@Url nextPage: String): Single<ReferralGodchildrenDto>

    /**
     * This is the only v1/pub path here. {code} is filled from the code argument, and Retrofit
     * encodes it as a path segment.
     */
    @GET("v1/pub/referral/codes/{code}")
    @Headers("isPublic: true;")
    fun validateCode(@Path("code") code: String): Single<Response<ReferralCodeValidityDto>>

    @GET("v1/me/referral/bonus")
    fun getBonus(): Single<ReferralBonusDto>
}
