/*
 * A single object supplies the HttpLoggingInterceptor from NetworkModule.createLoggingInterceptor.
 * It has no dependencies, so create returns the object itself and get() delegates to
 * provideHttpLoggingInterceptor.
 */
package app.network.di

import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.logging.HttpLoggingInterceptor

public object HttpLoggingInterceptorProvider : Provider<HttpLoggingInterceptor> {
  @JvmStatic
  public fun create(): HttpLoggingInterceptorProvider = this

  @JvmStatic
  public fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
      Preconditions.checkNotNull(NetworkModule.createLoggingInterceptor(),
      "Cannot return null from a non-@Nullable @Provides method")

  override fun get(): HttpLoggingInterceptor = provideHttpLoggingInterceptor()
}
