/*
 * Dagger factory that exposes the HTTP circuit breaker as an OkHttp Interceptor: get() resolves
 * the HttpCircuitBreaker provider and returns it through NetworkModule, so the same type also
 * supplies the failure stream in ServerStateInterceptorProvider.
 */
package app.di.network

import app.network.breaker.HttpCircuitBreaker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.Interceptor

class ServerStateOkHttpInterceptorProvider(private val serverStateInterceptor: Provider<HttpCircuitBreaker>) : Factory<Interceptor> {

    override fun get(): Interceptor {
        return provideServerStateOkHttpInterceptor(serverStateInterceptor.get())
    }

    companion object FACTORY {

        @JvmStatic
        fun create(serverStateInterceptor: Provider<HttpCircuitBreaker>): ServerStateOkHttpInterceptorProvider{
            return ServerStateOkHttpInterceptorProvider(serverStateInterceptor)
        }

        @JvmStatic
        fun provideServerStateOkHttpInterceptor(serverStateInterceptor: HttpCircuitBreaker): Interceptor {
            // The module returns the breaker unchanged; a null result throws NullPointerException
            // with this message.
            return Preconditions.checkNotNull(NetworkModule.provideServerStateOkHttpInterceptor(serverStateInterceptor), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
