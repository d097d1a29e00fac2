package com.jaldavex.admin.domain.usecase

import mo0.c_2
import app.systemfeature.SystemFeatureCache
import vq0.a_2

class SetHardwareFeaturesUseCaseProvider(
    private val hardwareCapabilities: a_2<SystemFeatureCache>,
) : c_2<SetHardwareFeaturesUseCase> {

    /**
     * Each call returns a new instance; the cache is fetched now, not at construction.
     */
    override fun get(): SetHardwareFeaturesUseCase {
        return createUseCase(hardwareCapabilities.get())
    }

    companion object {
        @JvmStatic
        fun create(hardwareCapabilities: a_2<SystemFeatureCache>): SetHardwareFeaturesUseCaseProvider {
            return SetHardwareFeaturesUseCaseProvider(hardwareCapabilities)
        }

        fun createUseCase(hardwareCapabilities: SystemFeatureCache): SetHardwareFeaturesUseCase {
            return SetHardwareFeaturesUseCase(hardwareCapabilities)
        }
    }
}
