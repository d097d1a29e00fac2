package app.rox.config

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitProvider(private val okHttpClient: vq0.a_2<OkHttpClient>,
                       private val baseUrl: vq0.a_2<String>,
                       private val moshi: vq0.a_2<Moshi>
) : mo0.c_2<Retrofit> {

    /**
     * Each call reads all three sources and builds a new Retrofit, so separate calls never share
     * an instance.
     */
    override fun get(): Retrofit {
        return Companion.provideRetrofit(
                okHttpClient.get(),
                baseUrl.get(),
                moshi.get())
    }

    companion object {
        /**
         * Only createRetrofit is used here. Its result goes to mo0.e_2.b together with the message
         * string.
         */
        fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String, moshi: Moshi): Retrofit {
            return mo0.e_2.b(
                    RetrofitFactories.createRetrofit(okHttpClient, baseUrl, moshi),
                    "Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun create(
                okHttpClient: vq0.a_2<OkHttpClient>,
                baseUrl: vq0.a_2<String>,
                moshi: vq0.a_2<Moshi>
        ): RetrofitProvider {
            return RetrofitProvider(okHttpClient, baseUrl, moshi)
        }
    }
}
