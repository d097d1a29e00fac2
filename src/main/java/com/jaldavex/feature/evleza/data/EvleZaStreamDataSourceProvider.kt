/*
 * Factory for EvleZaStreamDataSource. create keeps the stub and dispatcher Providers, and each get
 * resolves both and hands the results to newInstance, which builds the data source directly.
 */
package com.jaldavex.feature.evleza.data

import com.jaldavex.offering.access.api.VirtualMatchesStub
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

public class EvleZaStreamDataSourceProvider(
    private val stub: Provider<VirtualMatchesStub>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
) : Factory<EvleZaStreamDataSource> {

    /**
     * Every call builds a new EvleZaStreamDataSource from freshly resolved Providers.
     */
    override fun get(): EvleZaStreamDataSource {
        return newInstance(stub.get(), ioDispatcher.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            stub: Provider<VirtualMatchesStub>,
            ioDispatcher: Provider<CoroutineDispatcher>,
        ): EvleZaStreamDataSourceProvider {
            return EvleZaStreamDataSourceProvider(stub, ioDispatcher)
        }

        /**
         * Takes already-resolved instances, so the caller decides whether stub and dispatcher are
         * shared across data sources; arguments follow the constructor order, stub first.
         */
        public fun newInstance(
            stub: VirtualMatchesStub,
            ioDispatcher: CoroutineDispatcher,
        ): EvleZaStreamDataSource {
            return EvleZaStreamDataSource(stub, ioDispatcher)
        }
    }
}
