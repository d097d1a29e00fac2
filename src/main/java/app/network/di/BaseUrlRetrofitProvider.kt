/*
 * Supplies a Retrofit from NetworkModule.provideBaseRetrofit. It resolves an OkHttpClient, a base
 * URL string and a Moshi instance from their providers on each get() call.
 */
package app.network.di

import com.squareup.moshi.Moshi
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class BaseUrlRetrofitProvider(
  private val okHttpClient: dagger.internal.Provider<OkHttpClient>,
  private val baseUrl: dagger.internal.Provider<String>,
  private val moshi: dagger.internal.Provider<Moshi>,
) : Provider<Retrofit> {

  /**
   * The providers are resolved in the order client, base URL, Moshi.
   */
  override fun get(): Retrofit = createRetrofit(okHttpClient.get(), baseUrl.get(),
      moshi.get())

  public companion object {
    @JvmStatic
    public fun create(
      okHttpClient: dagger.internal.Provider<OkHttpClient>,
      baseUrl: dagger.internal.Provider<String>,
      moshi: dagger.internal.Provider<Moshi>,
    ): BaseUrlRetrofitProvider = BaseUrlRetrofitProvider(okHttpClient, baseUrl, moshi)

    // checkNotNull turns a null from provideBaseRetrofit into a NullPointerException with this
    // message, so callers get a Retrofit or an exception, never null.
    public fun createRetrofit(
      okHttpClient: OkHttpClient,
      baseUrl: String,
      moshi: Moshi,
    ): Retrofit = Preconditions.checkNotNull(
        NetworkModule.provideBaseRetrofit(okHttpClient, baseUrl, moshi),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
