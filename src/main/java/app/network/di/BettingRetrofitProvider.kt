/*
 * Supplies a Retrofit from NetworkModule.provideBettingRetrofit. Its inputs are an OkHttpClient,
 * the baseUrlBetting string and moshiConfig, each resolved from its provider when get() is called.
 */
package app.network.di

import com.squareup.moshi.Moshi
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class BettingRetrofitProvider(
  private val okHttpClient: dagger.internal.Provider<OkHttpClient>,
  private val baseUrlBetting: dagger.internal.Provider<String>,
  private val moshiConfig: dagger.internal.Provider<Moshi>,
) : Provider<Retrofit> {

  /**
   * Resolves client, URL and Moshi in that order; an exception from any provider ends the call
   * before the module is reached.
   */
  override fun get(): Retrofit = createRetrofit(okHttpClient.get(),
      baseUrlBetting.get(), moshiConfig.get())

  public companion object {
    @JvmStatic
    public fun create(
      okHttpClient: dagger.internal.Provider<OkHttpClient>,
      baseUrlBetting: dagger.internal.Provider<String>,
      moshiConfig: dagger.internal.Provider<Moshi>,
    ): BettingRetrofitProvider = BettingRetrofitProvider(okHttpClient,
        baseUrlBetting, moshiConfig)

    // A null from provideBettingRetrofit becomes a NullPointerException carrying this message
    // instead of being returned.
    public fun createRetrofit(
      okHttpClient: OkHttpClient,
      baseUrlBetting: String,
      moshiConfig: Moshi,
    ): Retrofit = Preconditions.checkNotNull(
        NetworkModule.provideBettingRetrofit(okHttpClient, baseUrlBetting, moshiConfig),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
