/*
 * Supplies ZenvazaGrpcDataSource instances to Dagger through its Factory interface. create only
 * stores the two providers and resolves neither of them. Each get call reads both providers and
 * passes the stub and dispatcher to newInstance, which calls the constructor directly.
 */
package com.jaldavex.feature.zenvaza.data.api.grpc

import com.jaldavex.offering.access.api.GetMarketAndSelectionsCoroutineStub
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

internal class ZenvazaGrpcDataSourceProvider_Factory(
    private val stubProvider: Provider<GetMarketAndSelectionsCoroutineStub>,
    private val ioDispatcherProvider: Provider<CoroutineDispatcher>,
) : Factory<ZenvazaGrpcDataSource> {
    /**
     * Returns a new data source on every call, because newInstance always runs the constructor.
     */
    override fun get(): ZenvazaGrpcDataSource =
        newInstance(stubProvider.get(), ioDispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            stubProvider: Provider<GetMarketAndSelectionsCoroutineStub>,
            ioDispatcherProvider: Provider<CoroutineDispatcher>,
        ): ZenvazaGrpcDataSourceProvider_Factory =
            ZenvazaGrpcDataSourceProvider_Factory(stubProvider, ioDispatcherProvider)

        fun newInstance(
            stub: GetMarketAndSelectionsCoroutineStub,
            ioDispatcher: CoroutineDispatcher,
        ): ZenvazaGrpcDataSource = ZenvazaGrpcDataSource(stub, ioDispatcher)
    }
}
