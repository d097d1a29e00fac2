package app.network.di

import com.squareup.moshi.Moshi
import injection.Preconditions
import injection.Provider
import okhttp3.OkHttpClient
import provision.InstanceProvider
import retrofit2.Retrofit

public class BaseUrlRetrofitProvider(
  private val okHttpClient: InstanceProvider<OkHttpClient>,
  private val baseUrl: InstanceProvider<String>,
  private val moshi: InstanceProvider<Moshi>,
) : Provider<Retrofit> {

  /**
   * Each call reads the current base URL from its provider and asks NetworkModule again. No
   * Retrofit is kept here.
   */
  override fun get(): Retrofit = createRetrofit(okHttpClient.get(), baseUrl.get(),
      moshi.get())

  public companion object {
    @JvmStatic
    public fun create(
      okHttpClient: InstanceProvider<OkHttpClient>,
      baseUrl: InstanceProvider<String>,
      moshi: InstanceProvider<Moshi>,
    ): BaseUrlRetrofitProvider = BaseUrlRetrofitProvider(okHttpClient, baseUrl, moshi)

    // A null from provideBaseRetrofit fails here with this message rather than reaching callers.
    public fun createRetrofit(
      okHttpClient: OkHttpClient,
      baseUrl: String,
      moshi: Moshi,
    ): Retrofit = Preconditions.checkNotNull(
        NetworkModule.provideBaseRetrofit(okHttpClient, baseUrl, moshi),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
