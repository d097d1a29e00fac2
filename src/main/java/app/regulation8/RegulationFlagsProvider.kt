/*
 * Dagger factory that builds RegulationFlags from the injected AppRegulation.
 */
package app.regulation8

import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider

class RegulationFlagsProvider(
    private val appRegulation: Provider<AppRegulation>
) : Factory<RegulationFlags> {

    /**
     * No instance is kept: each get() reads the provider again and constructs new flags, so every
     * call recomputes all five values.
     */
    override fun get(): RegulationFlags {
        return createFlags(appRegulation.get())
    }

    companion object FACTORY {
        @JvmStatic
        fun create(appRegulation: Provider<AppRegulation>) =
            RegulationFlagsProvider(appRegulation)

        fun createFlags(appRegulation: AppRegulation): RegulationFlags =
            RegulationFlags(appRegulation)

    }
}
