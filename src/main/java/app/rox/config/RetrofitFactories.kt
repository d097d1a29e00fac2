/*
 * Builds Retrofit clients that send requests through the given OkHttpClient, resolve relative
 * paths against baseUrl and convert bodies with Moshi.
 */
package app.rox.config

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The three functions have identical bodies, so they differ only in name. Each call makes a new
 * Retrofit and a new converter factory.
 */
object RetrofitFactories {
    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException for a string that is not an HTTP or
     * HTTPS URL.
     */
    @JvmStatic
    fun createRetrofit(okHttpClient: OkHttpClient, baseUrl: String, moshi: Moshi): Retrofit =
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build()

    @JvmStatic
    fun createRetrofitSecondary(okHttpClient: OkHttpClient, baseUrl: String, moshi: Moshi): Retrofit =
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build()

    @JvmStatic
    fun createRetrofitTertiary(okHttpClient: OkHttpClient, baseUrl: String, moshi: Moshi): Retrofit =
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build()
}
