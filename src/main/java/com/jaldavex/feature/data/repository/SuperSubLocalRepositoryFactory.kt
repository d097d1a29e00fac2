/*
 * Dagger-style factory that resolves the onboarding store from its Provider on each get call and
 * wraps it in a new SuperSubLocalRepository. create builds the factory from a Provider, while
 * createRepository builds the repository directly from a store instance.
 */
package com.jaldavex.feature.data.repository

import supersub.SuperSubOnboardingRepository
import dagger.internal.Factory
import javax.inject.Provider

class SuperSubLocalRepositoryFactory(
    private val superSubLocalDataStore: Provider<SuperSubOnboardingRepository>,
) : Factory<SuperSubLocalRepository> {

    companion object {
        @JvmStatic
        fun create(
            superSubLocalDataStore: Provider<SuperSubOnboardingRepository>,
        ): SuperSubLocalRepositoryFactory =
            SuperSubLocalRepositoryFactory(superSubLocalDataStore)

        fun createRepository(
            superSubLocalDataStore: SuperSubOnboardingRepository,
        ): SuperSubLocalRepository =
            SuperSubLocalRepository(superSubLocalDataStore)
    }

    /**
     * A new repository is returned for every call, wrapping whatever store the Provider yields at
     * that moment.
     */
    override fun get(): SuperSubLocalRepository = createRepository(
        superSubLocalDataStore.get()
    )
}
