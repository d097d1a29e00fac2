/*
 * Drives RetrofitCallAdapterFactory through a Call and a Single return type, with every request
 * answered with status 422 and an HTML body, and checks that each surfaces an HttpException
 * carrying that code and body.
 */
package network.retrofit

import com.github.michaelbull.result.Result
import com.jaldavex.network.api.error.ApiErrorDto
import com.squareup.moshi.Moshi
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.await
import retrofit2.http.POST

/** A handled status whose error body is not JSON is passed on with that body still readable. */
class RetrofitCallAdapterFactoryTest {

    private interface Api {
        @POST("check")
        fun check(): Call<Result<Unit, ApiErrorDto>>

        @POST("check")
        fun checkSingle(): Single<Result<Unit, ApiErrorDto>>
    }

    /**
     * The interceptor builds the response itself without calling proceed, so no request leaves the
     * test; the factory under test wraps the RxJava2 factory and is given a Moshi instance.
     */
    private val api: Api = Retrofit.Builder()
        .baseUrl("http://api.test/")
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            okhttp3.Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(422)
                .message("Unprocessable")
                .body("<html>Bad input</html>".toResponseBody("text/html".toMediaType()))
                .build()
        }).build())
        .addCallAdapterFactory(RetrofitCallAdapterFactory(RxJava2CallAdapterFactory.create(), Moshi.Builder().build()))
        .build()
        .create(Api::class.java)

    @Test
    fun callForwardsTheErrorBodyWhenItIsNotJson() {
        // await throws the HttpException inside runBlocking, and runCatching catches it so its
        // code and body can be checked.
        val error = runBlocking { runCatching { api.check().await() }.exceptionOrNull() as HttpException }

        assertEquals(422, error.code())
        assertEquals("<html>Bad input</html>", error.response()?.errorBody()?.string())
    }

    @Test
    fun singleForwardsTheErrorBodyWhenItIsNotJson() {
        // RxJava2CallAdapterFactory.create() runs the call on the subscribing thread, so errors()
        // already holds the single failure when it is read.
        val error = api.checkSingle().test().errors().single() as HttpException

        assertEquals(422, error.code())
        assertEquals("<html>Bad input</html>", error.response()?.errorBody()?.string())
    }
}
