/*
 * Builds the Moshi-backed Retrofit for Dagger. get resolves the client, front base URL and Moshi
 * Providers, then NetworkModule.provideRetrofitWithMoshi adds the Moshi converter and the Rx call
 * adapter, and a null result is rejected.
 */
package app.network.di

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Dagger factory for the Retrofit binding configured with Moshi.
 */
class RetrofitMoshiFactory(
    private val okHttpClient: Provider<OkHttpClient>,
    private val baseUrlFront: Provider<String>,
    private val moshi: Provider<Moshi>
) : Factory<Retrofit> {
    companion object {
        @JvmStatic
        fun create(
            okHttpClient: Provider<OkHttpClient>,
            baseUrlFront: Provider<String>,
            moshi: Provider<Moshi>
        ): RetrofitMoshiFactory {
            return RetrofitMoshiFactory(okHttpClient, baseUrlFront, moshi)
        }
        
        fun provide(okHttpClient: OkHttpClient, baseUrlFront: String, moshi: Moshi): Retrofit {
            return Preconditions.checkNotNull(
                NetworkModule.provideRetrofitWithMoshi(okHttpClient, baseUrlFront, moshi),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
    
    override fun get(): Retrofit {
        // Nothing is cached here, so every call resolves all three Providers again and builds a
        // new Retrofit.
        return provide(okHttpClient.get(), baseUrlFront.get(), moshi.get())
    }
}
