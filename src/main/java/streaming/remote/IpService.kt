/*
 * Retrofit GET whose target URL is passed on each call through @Url, with the body left unparsed.
 */
package streaming.remote

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface IpService {
    @GET
    fun fetchIpResponse(@Url url: String): Single<ResponseBody>
}
