/*
 * Dagger-style factory that builds IcjeResultsRepositoryImpl from providers of the API client,
 * mapper and default dispatcher.
 */
package com.jaldavex.feature.icje.data.repository

import com.jaldavex.feature.icje.data.api.IcjeApiClient
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import mapping.IcjeResultsMapper
import javax.inject.Provider

class IcjeResultsRepositoryProvider(
    private val apiClient: Provider<IcjeApiClient>,
    private val mapper: Provider<IcjeResultsMapper>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<IcjeResultsRepositoryImpl> {

    /**
     * Each call resolves all three providers and constructs a new repository; this factory caches
     * nothing.
     */
    override fun get(): IcjeResultsRepositoryImpl = createRepository(
        apiClient.get(), mapper.get(), defaultDispatcher.get(),
    )

    companion object {

        // JvmStatic exposes create as a static method to Java callers; it only wraps the providers
        // without resolving them.
        @JvmStatic
        fun create(
            apiClient: Provider<IcjeApiClient>,
            mapper: Provider<IcjeResultsMapper>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): IcjeResultsRepositoryProvider = IcjeResultsRepositoryProvider(
            apiClient,
            mapper,
            defaultDispatcher,
        )

        // Builds the repository directly from already-resolved dependencies.
        fun createRepository(
            apiClient: IcjeApiClient,
            mapper: IcjeResultsMapper,
            defaultDispatcher: CoroutineDispatcher,
        ): IcjeResultsRepositoryImpl = IcjeResultsRepositoryImpl(
            apiClient, mapper, defaultDispatcher,
        )
    }
}
