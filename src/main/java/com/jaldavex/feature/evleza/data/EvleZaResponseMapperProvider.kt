/*
 * Dagger-style factory for EvleZaResponseMapper. create stores the three Providers without
 * resolving them, and get resolves them and hands the instances to newInstance. newInstance calls
 * the constructor directly, so code that already holds a HeaderMapper, MarketTypeMapper and
 * EvleZaMatchMapper can skip the Providers.
 */
package com.jaldavex.feature.evleza.data

import dagger.internal.Factory
import javax.inject.Provider

public class EvleZaResponseMapperProvider(
    private val headerMapper: Provider<HeaderMapper>,
    private val filterMapper: Provider<MarketTypeMapper>,
    private val eventsMapper: Provider<EvleZaMatchMapper>,
) : Factory<EvleZaResponseMapper> {

    override fun get(): EvleZaResponseMapper {
        // Each call creates a new EvleZaResponseMapper. The order header, market type,
        // match must match its constructor.
        return newInstance(headerMapper.get(), filterMapper.get(), eventsMapper.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            headerMapper: Provider<HeaderMapper>,
            filterMapper: Provider<MarketTypeMapper>,
            eventsMapper: Provider<EvleZaMatchMapper>,
        ): EvleZaResponseMapperProvider {
            return EvleZaResponseMapperProvider(headerMapper, filterMapper, eventsMapper)
        }

        /**
         * Bypasses the Providers entirely, so whatever scoping or sharing their bindings give does
         * not apply to instances built here.
         */
        public fun newInstance(
            headerMapper: HeaderMapper,
            filterMapper: MarketTypeMapper,
            eventsMapper: EvleZaMatchMapper,
        ): EvleZaResponseMapper {
            return EvleZaResponseMapper(headerMapper, filterMapper, eventsMapper)
        }
    }
}
