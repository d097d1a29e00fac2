/*
 * Declares the Retrofit POST that opts the current user into the challenge whose id fills the
 * path.
 */
package zenvaza.optin

import io.reactivex.Completable
import retrofit2.http.POST
import retrofit2.http.Path

internal interface OptInRetrofitApi {
    @POST("/api/v1/me/zenvaza-challenges/{challenge_id}/optin")
    fun optIn(@Path("challenge_id") challengeId: String): Completable
}
