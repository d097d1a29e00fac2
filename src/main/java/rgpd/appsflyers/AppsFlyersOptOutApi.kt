package rgpd.appsflyers

import com.jaldavex.rgpd.appsflyers.AppsFlyersOptedOutDto
import http.Body
import http.Endpoint
import http.Param
import io.reactivex.b_2

/**
 * Both endpoints take the token as the api_token parameter and the DTO as the request body.
 */
internal interface AppsFlyersOptOutApi {
    @Endpoint(value = "remove")
    fun removeOptOut(
        @Param(value = "api_token") apiToken: String,
        @Body optedOutDto: AppsFlyersOptedOutDto,
    ): b_2

    @Endpoint(value = "add")
    fun addOptOut(
        @Param(value = "api_token") apiToken: String,
        @Body optedOutDto: AppsFlyersOptedOutDto,
    ): b_2
}
