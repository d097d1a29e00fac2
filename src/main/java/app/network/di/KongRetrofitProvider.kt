/*
 * Supplies a Retrofit from NetworkModule.provideKongRetrofit. It combines an OkHttpClient, the
 * baseUrlKong string and a Moshi instance, all resolved from providers on each get() call.
 */
package app.network.di

import com.squareup.moshi.Moshi
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class KongRetrofitProvider(
  private val okHttpClient: dagger.internal.Provider<OkHttpClient>,
  private val baseUrlKong: dagger.internal.Provider<String>,
  private val moshi: dagger.internal.Provider<Moshi>,
) : Provider<Retrofit> {

  /**
   * Providers are queried left to right: client, baseUrlKong, then Moshi.
   */
  override fun get(): Retrofit = createRetrofit(okHttpClient.get(),
      baseUrlKong.get(), moshi.get())

  public companion object {
    @JvmStatic
    public fun create(
      okHttpClient: dagger.internal.Provider<OkHttpClient>,
      baseUrlKong: dagger.internal.Provider<String>,
      moshi: dagger.internal.Provider<Moshi>,
    ): KongRetrofitProvider = KongRetrofitProvider(okHttpClient, baseUrlKong, moshi)

    // A null from provideKongRetrofit is turned into a NullPointerException with this message, so
    // no null Retrofit is returned.
    public fun createRetrofit(
      okHttpClient: OkHttpClient,
      baseUrlKong: String,
      moshi: Moshi,
    ): Retrofit = Preconditions.checkNotNull(
        NetworkModule.provideKongRetrofit(okHttpClient, baseUrlKong, moshi),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
