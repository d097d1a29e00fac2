/*
 * Dagger module that binds the app's server-state pieces to the types the graph asks for: the
 * lifecycle callbacks, the failure streams of the gRPC and HTTP circuit breakers, the HTTP breaker
 * as an OkHttp interceptor, and a Retrofit instance built from the injected client, base URL and
 * Moshi.
 */
package app.di.network

import android.app.Application
import app.network.breaker.GrpcCircuitBreaker
import app.network.breaker.HttpCircuitBreaker
import app.serverstate2.ServerStateLifecycleCallbacks
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Named

@Module
object NetworkModule {

    /**
     * Passes the same object through, typed as Application.ActivityLifecycleCallbacks.
     */
    @Provides
    fun provideLifecycleCallbacks(
        callbacks: ServerStateLifecycleCallbacks
    ): Application.ActivityLifecycleCallbacks = callbacks

    /**
     * The "grpc" name keeps this Observable<*> binding apart from the unqualified one below;
     * without it Dagger would see two bindings of the same type.
     */
    @Provides
    @Named("grpc")
    fun provideServerStateClientInterceptor(
        serverStateClientInterceptor: GrpcCircuitBreaker
    ): Observable<*> = serverStateClientInterceptor.failureObservable

    @Provides
    fun provideServerStateInterceptor(
        serverStateInterceptor: HttpCircuitBreaker
    ): Observable<*> = serverStateInterceptor.failureObservable

    /**
     * The breaker object itself is the interceptor.
     */
    @Provides
    fun provideServerStateOkHttpInterceptor(
        serverStateInterceptor: HttpCircuitBreaker
    ): Interceptor = serverStateInterceptor

    @Provides
    @JvmStatic
    fun provideRetrofit(
        client: OkHttpClient,
        baseUrlHealth: String,
        moshi: Moshi
    ): Retrofit {
        // Retrofit requires the base URL to end with "/" or this call throws. The call adapter
        // subscribes Rx calls on Schedulers.io() rather than on the caller's thread.
        return Retrofit.Builder()
            .baseUrl(baseUrlHealth)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }
}
