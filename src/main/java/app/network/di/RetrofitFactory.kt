/*
 * Builds the converter-less Retrofit for Dagger. get resolves the OkHttpClient and the front base
 * URL from their Providers only when it runs, then NetworkModule.provideRetrofit combines them and
 * a null result is rejected.
 */
package app.network.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Dagger factory for the shared Retrofit binding.
 */
class RetrofitFactory(
    private val okHttpClient: Provider<OkHttpClient>,
    private val baseUrlFront: Provider<String>
) : Factory<Retrofit> {
    companion object {
        @JvmStatic
        fun create(
            okHttpClient: Provider<OkHttpClient>,
            baseUrlFront: Provider<String>
        ): RetrofitFactory {
            return RetrofitFactory(okHttpClient, baseUrlFront)
        }
        
        fun provide(okHttpClient: OkHttpClient, baseUrlFront: String): Retrofit {
            return Preconditions.checkNotNull(
                NetworkModule.provideRetrofit(okHttpClient, baseUrlFront),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
    
    override fun get(): Retrofit {
        // Each call builds a fresh Retrofit; a base URL whose path lacks a trailing '/' makes
        // Retrofit throw.
        return provide(okHttpClient.get(), baseUrlFront.get())
    }
}
