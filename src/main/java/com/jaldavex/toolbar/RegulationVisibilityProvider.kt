/*
 * Builds a RegulationVisibility for the dependency graph, reading the regulation from a Provider.
 * Both get and external callers create instances through newInstance.
 */
package com.jaldavex.toolbar

import build.constants.AppRegulation

/**
 * Provide the [RegulationVisibility] according to the current [AppRegulation].
 */
class RegulationVisibilityProvider(
    private val appRegulation: javax.inject.Provider<AppRegulation>,
) : dagger.internal.Factory<RegulationVisibility> {
    /**
     * Each call asks the provider again and builds a new instance, so this class caches nothing.
     */
    override fun get(): RegulationVisibility = newInstance(appRegulation.get())

    companion object {
        @JvmStatic
        fun create(appRegulation: javax.inject.Provider<AppRegulation>): RegulationVisibilityProvider =
            RegulationVisibilityProvider(appRegulation)

        fun newInstance(appRegulation: AppRegulation): RegulationVisibility = RegulationVisibility(
            appRegulation = appRegulation,
        )
    }
}
