/*
 * Supplies RegulationFlag through javax.inject.Provider: get reads the current AppRegulation from
 * the wrapped provider on every call and builds a fresh flag, while create and createFlag build
 * the provider or the flag directly.
 */
package app.regulation7

import build.constants.AppRegulation
import javax.inject.Provider

class RegulationFlagProvider(
    private val appRegulation: Provider<AppRegulation>,
) : javax.inject.Provider<RegulationFlag> {

    override fun get() = createFlag(
        appRegulation = appRegulation.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            appRegulation: Provider<AppRegulation>,
        ) = RegulationFlagProvider(appRegulation)

        fun createFlag(
            appRegulation: AppRegulation,
        ) = RegulationFlag(
            appRegulation = appRegulation,
        )

    }

}
