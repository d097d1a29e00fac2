/*
 * Builds RegulationGate instances for dependency injection, reading the regulation from a Provider
 * at build time.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

import dagger.internal.Factory
import javax.inject.Provider
import build.constants.AppRegulation

internal class RegulationGateFactory(
    private val appRegulation: Provider<AppRegulation>,
) : Factory<RegulationGate> {
    /**
     * Calls the provider on each get and returns a new gate every time.
     */
    override fun get() =
        createRegulationGate(
            appRegulation = appRegulation.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appRegulation: Provider<AppRegulation>,
        ): RegulationGateFactory =
            RegulationGateFactory(
                appRegulation = appRegulation,
            )

        // Builds a gate straight from an already resolved regulation, bypassing the provider.
        fun createRegulationGate(appRegulation: AppRegulation): RegulationGate =
            RegulationGate(
                appRegulation = appRegulation,
            )
    }
}
