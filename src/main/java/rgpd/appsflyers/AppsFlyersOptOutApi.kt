/*
 * Declares Retrofit POST calls that add to or remove from an opt-out list, each sending the token
 * as an api_token query and a DTO body, and returning a Completable.
 */
package rgpd.appsflyers

import com.jaldavex.rgpd.appsflyers.AppsFlyersOptedOutDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Completable

internal interface AppsFlyersOptOutApi {
    @POST(value = "remove")
    fun removeOptOut(
        @Query(value = "api_token") apiToken: String,
        @Body optedOutDto: AppsFlyersOptedOutDto,
    ): Completable

    @POST(value = "add")
    fun addOptOut(
        @Query(value = "api_token") apiToken: String,
        @Body optedOutDto: AppsFlyersOptedOutDto,
    ): Completable
}
