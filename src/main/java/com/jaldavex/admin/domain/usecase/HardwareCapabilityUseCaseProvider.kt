/*
 * Builds CheckCameraCapabilityUseCase instances. It keeps a provider for SystemFeatureCache and
 * resolves it on each get, then hands the cache to createUseCase, so every call returns a new use
 * case.
 */
package com.jaldavex.admin.domain.usecase

import dagger.internal.Provider
import app.systemfeature.SystemFeatureCache

class HardwareCapabilityUseCaseProvider(private val hardwareCapabilities: javax.inject.Provider<SystemFeatureCache>) : Provider<CheckCameraCapabilityUseCase> {

    override fun get(): CheckCameraCapabilityUseCase = createUseCase(hardwareCapabilities.get())

    companion object {
        // JvmStatic exposes create as a real static method for Java or generated callers.
        @JvmStatic
        fun create(hardwareCapabilities: javax.inject.Provider<SystemFeatureCache>): HardwareCapabilityUseCaseProvider =
            HardwareCapabilityUseCaseProvider(hardwareCapabilities)

        fun createUseCase(hardwareCapabilities: SystemFeatureCache): CheckCameraCapabilityUseCase = CheckCameraCapabilityUseCase(hardwareCapabilities)
    }
}
