/*
 * Wraps a Retrofit-generated OptInRetrofitApi and returns its deferred Completable for callers to
 * subscribe to.
 */
package zenvaza.optin

import io.reactivex.Completable
import retrofit2.Retrofit

class OptInService(retrofit: Retrofit) {
    private val api = retrofit.create(OptInRetrofitApi::class.java)

    fun optIn(challengeId: String): Completable {
        return api.optIn(challengeId = challengeId)
    }
}
