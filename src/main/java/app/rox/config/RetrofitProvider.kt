/*
 * Supplies a Retrofit to dependency injection. On each get it reads an OkHttpClient, a base URL
 * and a Moshi from providers and builds a fresh instance through RetrofitFactories.createRetrofit.
 */
package app.rox.config

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitProvider(private val okHttpClient: javax.inject.Provider<OkHttpClient>,
                       private val baseUrl: javax.inject.Provider<String>,
                       private val moshi: javax.inject.Provider<Moshi>
) : dagger.internal.Factory<Retrofit> {

    /**
     * Nothing is cached, so every call yields a distinct Retrofit even when the providers return
     * the same client and URL.
     */
    override fun get(): Retrofit {
        return Companion.provideRetrofit(
                okHttpClient.get(),
                baseUrl.get(),
                moshi.get())
    }

    companion object {
        /**
         * Only createRetrofit is used here. Its result goes to Preconditions.checkNotNull together with the message
         * string.
         */
        fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String, moshi: Moshi): Retrofit {
            // checkNotNull throws NullPointerException carrying the message when given null, and
            // otherwise returns its argument unchanged.
            return dagger.internal.Preconditions.checkNotNull(
                    RetrofitFactories.createRetrofit(okHttpClient, baseUrl, moshi),
                    "Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun create(
                okHttpClient: javax.inject.Provider<OkHttpClient>,
                baseUrl: javax.inject.Provider<String>,
                moshi: javax.inject.Provider<Moshi>
        ): RetrofitProvider {
            return RetrofitProvider(okHttpClient, baseUrl, moshi)
        }
    }
}
