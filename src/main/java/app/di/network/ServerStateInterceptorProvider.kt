/*
 * Dagger factory for the HTTP circuit breaker's failure stream, the unqualified Observable<*>
 * binding: get() resolves the HttpCircuitBreaker provider and hands it to NetworkModule, which
 * returns its failureObservable.
 */
package app.di.network

import app.network.breaker.HttpCircuitBreaker
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Observable
import javax.inject.Provider

class ServerStateInterceptorProvider(private val serverStateInterceptor: Provider<HttpCircuitBreaker>) : Factory<Observable<*>> {

    override fun get(): Observable<*> {
        // The breaker is fetched from the provider on each call.
        return provideServerStateInterceptor(serverStateInterceptor.get())
    }

    companion object FACTORY {

        @JvmStatic
        fun create(serverStateInterceptor: Provider<HttpCircuitBreaker>): ServerStateInterceptorProvider{
            return ServerStateInterceptorProvider(serverStateInterceptor)
        }

        fun provideServerStateInterceptor(serverStateInterceptor: HttpCircuitBreaker): Observable<*> {
            // Null from the module throws NullPointerException.
            return Preconditions.checkNotNull(NetworkModule.provideServerStateInterceptor(serverStateInterceptor), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
