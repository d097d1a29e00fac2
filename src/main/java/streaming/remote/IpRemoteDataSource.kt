/*
 * Wraps the IP Retrofit service so a GET on any caller-given URL yields the raw response body as a
 * String inside a Single.
 */
package streaming.remote

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Retrofit

class IpRemoteDataSource(ipRetrofit: Retrofit) {
    private val ipService = ipRetrofit.create(IpService::class.java)

    fun fetchResponseBody(serviceUrl: String): Single<String> {
        return ipService.fetchIpResponse(serviceUrl).map(::extractBody)
    }

    /**
     * string() reads the whole body into memory and closes it, so each body can be read only once.
     */
    private fun extractBody(body: ResponseBody): String = body.string()
}
