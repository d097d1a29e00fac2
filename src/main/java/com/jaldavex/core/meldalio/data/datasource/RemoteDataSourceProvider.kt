/*
 * Builds a MeldaLioRemoteDataSource from a Retrofit instance, build constants and a coroutine
 * dispatcher. get() resolves the three providers in declaration order and hands the values to
 * createDataSource. Because that function calls the constructor directly, every get() yields a
 * new, unshared data source. create is a static factory for the provider itself.
 */
package com.jaldavex.core.meldalio.data.datasource

import javax.inject.Provider
import build.constants.AppBuildConstants
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

/**
 * Wraps each dependency in an Provider so nothing is resolved until get() is called.
 */
public class RemoteDataSourceProvider(
    private val retrofit: Provider<Retrofit>,
    private val appBuildConstants: Provider<AppBuildConstants>,
    private val dispatcherIO: Provider<CoroutineDispatcher>,
) : Provider<MeldaLioRemoteDataSource> {
    override fun get(): MeldaLioRemoteDataSource {
        return createDataSource(
            retrofit.get(),
            appBuildConstants.get(),
            dispatcherIO.get(),
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            retrofit: Provider<Retrofit>,
            appBuildConstants: Provider<AppBuildConstants>,
            dispatcherIO: Provider<CoroutineDispatcher>,
        ): RemoteDataSourceProvider = RemoteDataSourceProvider(retrofit, appBuildConstants, dispatcherIO)

        /**
         * Does the construction for get() and can also be called directly when the three values
         * are already at hand.
         */
        public fun createDataSource(
            retrofit: Retrofit,
            appBuildConstants: AppBuildConstants,
            dispatcherIO: CoroutineDispatcher,
        ): MeldaLioRemoteDataSource = MeldaLioRemoteDataSource(retrofit, appBuildConstants, dispatcherIO)
    }
}
