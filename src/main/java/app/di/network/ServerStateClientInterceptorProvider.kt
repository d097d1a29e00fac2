/*
 * Dagger factory for the gRPC circuit breaker's failure stream: get() resolves the
 * GrpcCircuitBreaker provider and hands it to NetworkModule, which returns its failureObservable.
 */
package app.di.network

import app.network.breaker.GrpcCircuitBreaker
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Observable
import javax.inject.Provider

class ServerStateClientInterceptorProvider(private val serverStateClientInterceptor: Provider<GrpcCircuitBreaker>) : Factory<Observable<*>> {

    /**
     * Resolves the provider on every call rather than holding one breaker.
     */
    override fun get(): Observable<*> {
        return provideServerStateClientInterceptor(serverStateClientInterceptor.get())
    }

    companion object FACTORY {

        @JvmStatic
        fun create(serverStateClientInterceptor: Provider<GrpcCircuitBreaker>): ServerStateClientInterceptorProvider{
            return ServerStateClientInterceptorProvider(serverStateClientInterceptor)
        }

        fun provideServerStateClientInterceptor(serverStateClientInterceptor: GrpcCircuitBreaker): Observable<*> {
            // This forwards to the @Named("grpc") binding in NetworkModule; a null result throws
            // NullPointerException.
            return Preconditions.checkNotNull(NetworkModule.provideServerStateClientInterceptor(serverStateClientInterceptor), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
