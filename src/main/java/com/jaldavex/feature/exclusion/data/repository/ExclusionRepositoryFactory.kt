package com.jaldavex.feature.exclusion.data.repository

import com.jaldavex.feature.exclusion.data.api.ExclusionApiClient
import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2
import vq0.a_2

/**
 * Both dependencies stay unresolved until get() runs; construction only stores the holders.
 */
class ExclusionRepositoryFactory(
    private val exclusionApiClient: a_2<ExclusionApiClient>,
    private val defaultDispatcher: a_2<CoroutineDispatcher>
) : c_2<ExclusionRepositoryImpl> {
    /**
     * Every call builds a new ExclusionRepositoryImpl, so nothing is cached here.
     */
    override fun get(): ExclusionRepositoryImpl =
        newInstance(exclusionApiClient.get(), defaultDispatcher.get())
    
    companion object {
        @JvmStatic
        fun create(
            exclusionApiClient: a_2<ExclusionApiClient>,
            defaultDispatcher: a_2<CoroutineDispatcher>
        ): ExclusionRepositoryFactory {
            return ExclusionRepositoryFactory(exclusionApiClient, defaultDispatcher)
        }
        
        // Not @JvmStatic, so Java callers reach it through Companion.
        fun newInstance(
            exclusionApiClient: ExclusionApiClient,
            defaultDispatcher: CoroutineDispatcher
        ): ExclusionRepositoryImpl {
            return ExclusionRepositoryImpl(exclusionApiClient, defaultDispatcher)
        }
    }
}
