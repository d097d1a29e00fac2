/*
 * Maps consent changes onto the opt-out API: opting in removes the advertising id from the opt-out
 * list, and opting out adds it.
 */
package rgpd.appsflyers

import com.jaldavex.rgpd.appsflyers.AppsFlyersOptedOutDto
import io.reactivex.Completable
import retrofit2.Retrofit

class AppsFlyersOptOutService(private val appsFlyersRetrofit: Retrofit) {
    private val optOutApi: AppsFlyersOptOutApi = appsFlyersRetrofit.create(AppsFlyersOptOutApi::class.java)

    /**
     * Wraps the single advertising id in a one-element list; nothing is sent until the returned
     * Completable is subscribed.
     */
    fun optIn(googleAdvertisingId: String, appId: String): Completable {
        return optOutApi.removeOptOut(
            apiToken = "YOUR_APPSFLYERS_API_TOKEN",
            optedOutDto = AppsFlyersOptedOutDto(listOf(googleAdvertisingId), appId)
        )
    }

    fun optOut(googleAdvertisingId: String, appId: String): Completable {
        return optOutApi.addOptOut(
            apiToken = "YOUR_APPSFLYERS_API_TOKEN",
            optedOutDto = AppsFlyersOptedOutDto(listOf(googleAdvertisingId), appId)
        )
    }

    companion object
}
