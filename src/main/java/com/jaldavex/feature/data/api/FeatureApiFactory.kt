/*
 * Supplies FeatureApi to Dagger: the factory holds providers for both Retrofit instances and the
 * dispatcher, and get() resolves each provider and passes the results, in constructor order, to
 * newFeatureApi.
 */
package com.jaldavex.feature.data.api

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

class FeatureApiFactory(
    private val frontRetrofit: Provider<Retrofit>,
    private val kongRetrofit: Provider<Retrofit>,
    private val ioDispatcher: Provider<CoroutineDispatcher>
) : Factory<FeatureApi> {
    /**
     * Builds a new FeatureApi on every call; nothing here caches the instance, so two calls give
     * two separate objects.
     */
    override fun get(): FeatureApi =
        newFeatureApi(
            frontRetrofit.get(),
            kongRetrofit.get(),
            ioDispatcher.get()
        )

    companion object {
        @JvmStatic
        fun create(
            frontRetrofit: Provider<Retrofit>,
            kongRetrofit: Provider<Retrofit>,
            ioDispatcher: Provider<CoroutineDispatcher>
        ): FeatureApiFactory =
            FeatureApiFactory(frontRetrofit, kongRetrofit, ioDispatcher)

        fun newFeatureApi(
            frontRetrofit: Retrofit,
            kongRetrofit: Retrofit,
            ioDispatcher: CoroutineDispatcher
        ): FeatureApi =
            FeatureApi(frontRetrofit, kongRetrofit, ioDispatcher)
    }
}
