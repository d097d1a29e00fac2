/*
 * Dagger factory for Retrofit: get() resolves the client, base URL and Moshi providers and passes
 * them through provideRetrofit to NetworkModule, which rejects a null result.
 */
package app.di.network

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitProvider(private val client: Provider<OkHttpClient>, private val baseUrlHealth: Provider<String>, private val moshi: Provider<Moshi>) : Factory<Retrofit> {

    /**
     * Nothing is cached here, so each call resolves all three providers and builds a new Retrofit.
     */
    override fun get(): Retrofit {
        return provideRetrofit(client.get(), baseUrlHealth.get(), moshi.get())
    }

    companion object FACTORY {

        @JvmStatic
        fun create(client: Provider<OkHttpClient>, baseUrlHealth: Provider<String>, moshi: Provider<Moshi>): RetrofitProvider{
            return RetrofitProvider(client, baseUrlHealth, moshi)
        }

        fun provideRetrofit(client: OkHttpClient, baseUrlHealth: String, moshi: Moshi): Retrofit {
            // A null result throws NullPointerException with this message.
            return Preconditions.checkNotNull(NetworkModule.provideRetrofit(client, baseUrlHealth, moshi), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
