package app.serverstate2

import app.serverstate3.ServerStateMapper
import app.serverstate3.ServerStateResult
import com.jaldavex.serverstate.dto.ServerStateDto
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads the servers' state document at [url] and maps it for this app: available, or blocked
 * (maintenance) for some universes, on the IO scheduler. A failed request or an unreadable document fails the Single.
 */
class ServerStateApiClient(
    private val httpClient: OkHttpClient,
    private val url: String,
    private val moshi: Moshi,
    private val mapper: ServerStateMapper,
) {
    fun getServerState(): Single<ServerStateResult> = Single.fromCallable {
        httpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("Server state request failed: ${response.code}")
            val body = response.body?.string() ?: throw IllegalStateException("Server state response is empty")
            val dto = moshi.adapter(ServerStateDto::class.java).fromJson(body)
                ?: throw IllegalStateException("Server state response is empty")
            mapper.map(dto)
        }
    }.subscribeOn(Schedulers.io())
}
