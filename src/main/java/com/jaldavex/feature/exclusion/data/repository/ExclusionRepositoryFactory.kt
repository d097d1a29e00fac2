/*
 * Builds ExclusionRepositoryImpl instances for dependency injection from an API client and a
 * coroutine dispatcher, each supplied through a Provider. Callers obtain the factory through
 * create, and newInstance calls the constructor directly.
 */
package com.jaldavex.feature.exclusion.data.repository

import com.jaldavex.feature.exclusion.data.api.ExclusionApiClient
import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import javax.inject.Provider

class ExclusionRepositoryFactory(
    private val exclusionApiClient: Provider<ExclusionApiClient>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>
) : Factory<ExclusionRepositoryImpl> {
    /**
     * Resolves both Providers at call time, so each get builds a new repository from whatever the
     * Providers return at that moment.
     */
    override fun get(): ExclusionRepositoryImpl =
        newInstance(exclusionApiClient.get(), defaultDispatcher.get())
    
    companion object {
        @JvmStatic
        fun create(
            exclusionApiClient: Provider<ExclusionApiClient>,
            defaultDispatcher: Provider<CoroutineDispatcher>
        ): ExclusionRepositoryFactory {
            return ExclusionRepositoryFactory(exclusionApiClient, defaultDispatcher)
        }
        
        fun newInstance(
            exclusionApiClient: ExclusionApiClient,
            defaultDispatcher: CoroutineDispatcher
        ): ExclusionRepositoryImpl {
            return ExclusionRepositoryImpl(exclusionApiClient, defaultDispatcher)
        }
    }
}
