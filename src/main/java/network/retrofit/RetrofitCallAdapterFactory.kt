/*
 * Adapts Retrofit service methods that return Single<Result<T, ApiErrorDto>> or Call<Result<T,
 * ApiErrorDto>> so that selected HTTP error statuses reach the caller as Err values rather than
 * errors. get inspects the declared return type and picks RxResultCallAdapter for Single,
 * ResultCallAdapter for Call, and the injected RxJava2 factory for any other shape. Both adapters
 * report T as the response type, so the converter parses a success body straight into T. They
 * share the Moshi instance and handledStatusCodes to turn an error body into ApiErrorDto.
 */
package network.retrofit

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.jaldavex.network.api.error.ApiErrorDto
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.squareup.moshi.Moshi
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

internal class RetrofitCallAdapterFactory(
    private val rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
    private val moshi: Moshi
) : CallAdapter.Factory() {

    private companion object {
        // Status codes whose error body is parsed as ApiErrorDto
        val handledStatusCodes = listOf(400, 404, 409, 422, 500)
    }

    /**
     * Retrofit converts bodies to successType and hands the raw call to adapt, which wraps it in a
     * NetworkResponseCall that maps each response to a Result.
     */
    inner class ResultCallAdapter(private val successType: Type) : CallAdapter<Any?, Call<Result<Any, ApiErrorDto>>> {
        override fun responseType() = successType
        override fun adapt(call: Call<Any?>): Call<Result<Any, ApiErrorDto>> {
            return NetworkResponseCall(call)
        }
    }

    /**
     * Reuses the RxJava2 adapter to get a Single of the body, then turns success into Ok and
     * handled HTTP errors into Err.
     */
    inner class RxResultCallAdapter(
        private val rxJava2CallAdapter: CallAdapter<Any, Single<Any>>,
        private val successType: Type
    ) : CallAdapter<Any, Any> {
        override fun responseType() = successType
        override fun adapt(call: Call<Any>): Single<Result<Any, ApiErrorDto>> {
            // The delegate Single emits the converted body on a 2xx response and fails with
            // HttpException otherwise, so all error mapping happens in onErrorResumeNext.
            return rxJava2CallAdapter.adapt(call).map {
                Ok(it) as Result<Any, ApiErrorDto>
            }.onErrorResumeNext { throwable ->
                if (throwable is HttpException && handledStatusCodes.contains(throwable.code())) {
                    // string() consumes the body stream, so the text is kept in errorBody and
                    // reused by the catch block below.
                    val errorBody = throwable.response()?.errorBody()?.string()

                    // A null or empty body, or JSON that parses to null, skips Err and falls
                    // through to re-emit the original HttpException.
                    if (!errorBody.isNullOrEmpty()) {
                        try {
                            moshi.adapter(ApiErrorDto::class.java).fromJson(errorBody)?.let {
                                Timber.d("Api call failed with code : ${throwable.code()} and traceId : ${it.traceId}")
                                return@onErrorResumeNext Single.just(Err(it))
                            }
                        } catch (e: Exception) {
                            // Moshi throws on malformed JSON. The HttpException is kept rather than
                            // the parse error, rebuilt with the body text that was read above.
                            val response = throwable.response()!!
                            return@onErrorResumeNext Single.error(HttpException(Response.error<Any>(errorBody.toResponseBody(response.errorBody()?.contentType()), response.raw())))
                        }
                    }
                }
                return@onErrorResumeNext Single.error(throwable)
            }
        }
    }

    /**
     * For example, Single<Result<User, ApiErrorDto>> yields an RxResultCallAdapter with
     * successType User. Single<User> fails the second ParameterizedType check because User is a
     * plain class, and is delegated. A null from the delegate lets Retrofit try the next factory.
     */
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (returnType !is ParameterizedType) {
            return rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)
        }

        val resultType = CallAdapter.Factory.getParameterUpperBound(0, returnType)

        if (resultType !is ParameterizedType) {
            return rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)
        }

        if (returnType.rawType == Single::class.java) {
            if (resultType.rawType == Result::class.java) {
                 val successType = CallAdapter.Factory.getParameterUpperBound(0, resultType)
                 // The RxJava2 adapter is obtained for the full Single<Result<...>> type, but only
                 // its adapt is used. Retrofit converts to the type reported by
                 // RxResultCallAdapter.responseType.
                 val rxJava2CallAdapter: CallAdapter<Any, Single<Any>> =
                     rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)
                         as CallAdapter<Any, Single<Any>>

                 return RxResultCallAdapter(rxJava2CallAdapter, successType)
             }
        }
        else if (returnType.rawType == Call::class.java) {
            if (resultType.rawType == Result::class.java) {
                val successType = CallAdapter.Factory.getParameterUpperBound(0, resultType)
                return ResultCallAdapter(successType)
            }
        }

        return rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)
    }

    /**
     * Forwards cancel, request, timeout and state checks to the wrapped call. enqueue is the only
     * path that maps responses to Result.
     */
    inner class NetworkResponseCall(
        private val delegate: Call<Any?>
    ) : Call<Result<Any, ApiErrorDto>> {

        /**
         * Sent as Err when a handled status has an empty body or its JSON parses to null.
         */
        private val fallbackError = ApiErrorDto(
            "UNKNOWN",
            "UNKNOWN",
            "UNKNOWN")

        /**
         * Cloning the delegate and wrapping it again keeps the Result mapping on the copy.
         */
        override fun clone(): Call<Result<Any, ApiErrorDto>> = NetworkResponseCall(delegate.clone())
        override fun request(): Request = delegate.request()

        override fun enqueue(callback: Callback<Result<Any, ApiErrorDto>>) = delegate.enqueue(NetworkResponseCallback(callback))

        override fun isCanceled() = delegate.isCanceled()

        override fun cancel() = delegate.cancel()

        override fun isExecuted() = delegate.isExecuted

        override fun timeout(): okio.Timeout = delegate.timeout()

        override fun execute(): Response<Result<Any, ApiErrorDto>> {
            throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
        }

        inner class NetworkResponseCallback(
            private val callback: Callback<Result<Any, ApiErrorDto>>
        ) : Callback<Any?> {

            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                // A successful response with no body, such as 204, becomes Ok(Unit), so Ok never
                // carries null.
                if (response.isSuccessful) {
                    val resultBody = response.body()
                    @Suppress("UNCHECKED_CAST")
                    callback.onResponse(
                        this@NetworkResponseCall,
                        Response.success(
                            Ok(
                                resultBody ?: Unit
                            )
                        )
                    )

                } else {
                    val statusCode = response.code()
                    val errorBody = response.errorBody()

                    // Handled codes reach the callback as a successful Response holding Err. If
                    // parsing throws, an error response carrying the text already read is passed on
                    // instead.
                    if (handledStatusCodes.contains(statusCode)) {
                        // Reading the body consumes it, so the catch block below builds a fresh
                        // body from rawError with the original content type.
                        val rawError = errorBody?.string()
                        if (rawError.isNullOrEmpty()){
                            callback.onResponse(this@NetworkResponseCall, Response.success(Err(fallbackError)))
                        } else {
                            try {
                                moshi.adapter(ApiErrorDto::class.java).fromJson(rawError)?.let {
                                    callback.onResponse(this@NetworkResponseCall, Response.success(Err(it)))
                                } ?: callback.onResponse(this@NetworkResponseCall, Response.success(Err(fallbackError)))
                            } catch (e: Exception) {
                                callback.onResponse(
                                    this@NetworkResponseCall,
                                    Response.error(statusCode, rawError.toResponseBody(errorBody?.contentType()))
                                )
                            }
                        }
                    } else if (errorBody != null) {
                        // Statuses outside handledStatusCodes keep their original error body, so
                        // the caller sees a non-successful Response rather than an Err.
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.error(statusCode, errorBody)
                        )
                    }
                }
            }

            /**
             * Transport failures such as I/O errors are forwarded unchanged and never become Err.
             */
            override fun onFailure(call: Call<Any?>, throwable: Throwable) {
                callback.onFailure(this@NetworkResponseCall, throwable)
            }
        }
    }
}
