/*
 * Builds an AbTestRepository from an API client and a RoxIdentityStore, each resolved from its
 * Provider only when get is called. The create method wraps the Providers, and build calls the
 * constructor directly.
 */
package com.jaldavex.rox.abtest

import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.network.RoxAbTestApiClient
import dagger.internal.Factory
import javax.inject.Provider

class AbTestRepositoryProvider(
    private val abTestApiClient: Provider<@JvmSuppressWildcards RoxAbTestApiClient>,
    private val identificationProvider: Provider<@JvmSuppressWildcards RoxIdentityStore>
) : Factory<AbTestRepository> {

    companion object {
        @JvmStatic
        fun create(
            abTestApiClient: Provider<@JvmSuppressWildcards RoxAbTestApiClient>,
            identificationProvider: Provider<@JvmSuppressWildcards RoxIdentityStore>
        ): AbTestRepositoryProvider = AbTestRepositoryProvider(
            abTestApiClient,
            identificationProvider
        )

        /**
         * Takes the two dependencies already resolved, bypassing the Providers.
         */
        fun build(
            abTestApiClient: RoxAbTestApiClient,
            identificationProvider: RoxIdentityStore
        ): AbTestRepository = AbTestRepository(
            abTestApiClient,
            identificationProvider,
        )
    }
    /**
     * Returns a new repository on every call.
     */
    override fun get() = build(
            abTestApiClient = abTestApiClient.get(),
            identificationProvider = identificationProvider.get()
    )
}
