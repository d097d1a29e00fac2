/*
 * Supplies LimitsRepositoryImpl instances to a Dagger graph from four providers: the remote data
 * source, regulation rules, mapper and coroutine dispatcher. The companion's create wraps those
 * providers in a factory, and get resolves them and passes the results to createRepository, which
 * calls the constructor.
 */
package com.jaldavex.feature.limits.data.repository

import com.jaldavex.feature.limits.data.api.LimitsRemoteDataSource
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import limits.data.mapping.LimitsMapper
import app.regulation3.RegulationRules

internal class LimitsRepositoryFactory(
    private val limitsApiClient: Provider<LimitsRemoteDataSource>,
    private val limitsRegulationBehavior: Provider<RegulationRules>,
    private val limitsMapper: Provider<LimitsMapper>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>
) : Factory<LimitsRepositoryImpl> {
    /**
     * Every call resolves all four providers and builds a new repository, so this factory does no
     * caching of its own.
     */
    override fun get(): LimitsRepositoryImpl {
        return createRepository(
            limitsApiClient.get(),
            limitsRegulationBehavior.get(),
            limitsMapper.get(),
            defaultDispatcher.get()
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method on the factory class for Java callers.
         */
        @JvmStatic
        fun create(
            limitsApiClient: Provider<LimitsRemoteDataSource>,
            limitsRegulationBehavior: Provider<RegulationRules>,
            limitsMapper: Provider<LimitsMapper>,
            defaultDispatcher: Provider<CoroutineDispatcher>
        ): LimitsRepositoryFactory {
            return LimitsRepositoryFactory(
                limitsApiClient,
                limitsRegulationBehavior,
                limitsMapper,
                defaultDispatcher
            )
        }

        /**
         * Takes already-resolved dependencies, so callers can build the repository directly
         * without going through providers.
         */
        fun createRepository(
            limitsApiClient: LimitsRemoteDataSource,
            limitsRegulationBehavior: RegulationRules,
            limitsMapper: LimitsMapper,
            defaultDispatcher: CoroutineDispatcher
        ): LimitsRepositoryImpl {
            return LimitsRepositoryImpl(
                limitsApiClient,
                limitsRegulationBehavior,
                limitsMapper,
                defaultDispatcher
            )
        }
    }
}
