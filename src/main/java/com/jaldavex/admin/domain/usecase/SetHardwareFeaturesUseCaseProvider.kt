/*
 * Dagger Factory for SetHardwareFeaturesUseCase: get fetches a SystemFeatureCache from the wrapped
 * Provider on every call and wraps it in a new use case via createUseCase. The static create only
 * stores the Provider and builds nothing yet.
 */
package com.jaldavex.admin.domain.usecase

import dagger.internal.Factory
import app.systemfeature.SystemFeatureCache
import javax.inject.Provider

class SetHardwareFeaturesUseCaseProvider(
    private val hardwareCapabilities: Provider<SystemFeatureCache>,
) : Factory<SetHardwareFeaturesUseCase> {

    override fun get(): SetHardwareFeaturesUseCase {
        return createUseCase(hardwareCapabilities.get())
    }

    companion object {
        @JvmStatic
        fun create(hardwareCapabilities: Provider<SystemFeatureCache>): SetHardwareFeaturesUseCaseProvider {
            return SetHardwareFeaturesUseCaseProvider(hardwareCapabilities)
        }

        fun createUseCase(hardwareCapabilities: SystemFeatureCache): SetHardwareFeaturesUseCase {
            return SetHardwareFeaturesUseCase(hardwareCapabilities)
        }
    }
}
