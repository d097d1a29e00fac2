/*
 * Supplies a Retrofit from NetworkModule.provideStreamingRetrofit using only an OkHttpClient and a
 * Moshi instance. Unlike the other Retrofit providers here, it passes no base URL string.
 */
package app.network.di

import com.squareup.moshi.Moshi
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class DefaultRetrofitProvider(
  private val okHttpClient: dagger.internal.Provider<OkHttpClient>,
  private val moshi: dagger.internal.Provider<Moshi>,
) : Provider<Retrofit> {

  /**
   * Both providers are resolved on every call, client first.
   */
  override fun get(): Retrofit = createRetrofit(okHttpClient.get(), moshi.get())

  public companion object {
    @JvmStatic
    public fun create(
      okHttpClient: dagger.internal.Provider<OkHttpClient>,
      moshi: dagger.internal.Provider<Moshi>,
    ): DefaultRetrofitProvider = DefaultRetrofitProvider(okHttpClient, moshi)

    // checkNotNull throws a NullPointerException with this message if the module returns null.
    public fun createRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
      Preconditions.checkNotNull(NetworkModule.provideStreamingRetrofit(okHttpClient, moshi),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
