/*
 * A Dagger factory for SportsCache. Each get resolves the SystemWrapper provider and builds a new
 * SportsCache through createCache, which can also be called directly.
 */
package com.jaldavex.sport.data.api

import dagger.internal.Factory
import javax.inject.Provider
import app.platform.SystemWrapper

class SportsCacheProvider(
    private val systemWrapper: Provider<SystemWrapper>
) : Factory<SportsCache> {
    override fun get(): SportsCache = createCache(systemWrapper.get())

    companion object {
        @JvmStatic
        fun create(systemWrapper: Provider<SystemWrapper>): SportsCacheProvider =
            SportsCacheProvider(systemWrapper)

        fun createCache(
            systemWrapper: SystemWrapper
        ): SportsCache = SportsCache(systemWrapper)
    }

}
