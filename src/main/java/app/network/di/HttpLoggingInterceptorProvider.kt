package app.network.di

import injection.Preconditions
import injection.Provider
import logging.LoggingInterceptor

/**
 * This is a singleton object, so create() returns this same instance. get() asks NetworkModule on
 * every call.
 */
public object HttpLoggingInterceptorProvider : Provider<LoggingInterceptor> {
  @JvmStatic
  public fun create(): HttpLoggingInterceptorProvider = this

  @JvmStatic
  public fun provideHttpLoggingInterceptor(): LoggingInterceptor =
      Preconditions.checkNotNull(NetworkModule.createLoggingInterceptor(),
      "Cannot return null from a non-@Nullable @Provides method")

  override fun get(): LoggingInterceptor = provideHttpLoggingInterceptor()
}
