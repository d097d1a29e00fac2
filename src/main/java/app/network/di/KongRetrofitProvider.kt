package app.network.di

import com.squareup.moshi.Moshi
import injection.Preconditions
import injection.Provider
import okhttp3.OkHttpClient
import provision.InstanceProvider
import retrofit2.Retrofit

public class KongRetrofitProvider(
  private val okHttpClient: InstanceProvider<OkHttpClient>,
  private val baseUrlKong: InstanceProvider<String>,
  private val moshi: InstanceProvider<Moshi>,
) : Provider<Retrofit> {

  /**
   * Each call resolves baseUrlKong and the other dependencies afresh. No Retrofit is kept here.
   */
  override fun get(): Retrofit = createRetrofit(okHttpClient.get(),
      baseUrlKong.get(), moshi.get())

  public companion object {
    @JvmStatic
    public fun create(
      okHttpClient: InstanceProvider<OkHttpClient>,
      baseUrlKong: InstanceProvider<String>,
      moshi: InstanceProvider<Moshi>,
    ): KongRetrofitProvider = KongRetrofitProvider(okHttpClient, baseUrlKong, moshi)

    // A null from provideKongRetrofit fails here with this message rather than reaching callers.
    public fun createRetrofit(
      okHttpClient: OkHttpClient,
      baseUrlKong: String,
      moshi: Moshi,
    ): Retrofit = Preconditions.checkNotNull(
        NetworkModule.provideKongRetrofit(okHttpClient, baseUrlKong, moshi),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
