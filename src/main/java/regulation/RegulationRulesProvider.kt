/*
 * Builds RegulationRules for Dagger-style wiring: get constructs a new instance on each call from
 * the provider's current AppRegulation, so nothing is cached.
 */
package regulation

import build.constants.AppRegulation
import dagger.internal.Provider

class RegulationRulesProvider(
    private val appRegulationProvider: Provider<AppRegulation>,
) : Provider<RegulationRules> {

    override fun get(): RegulationRules {
        return RegulationRules(appRegulation = appRegulationProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(appRegulationProvider: Provider<AppRegulation>): RegulationRulesProvider =
            RegulationRulesProvider(appRegulationProvider)

        /**
         * Skips the Provider and binds a fixed regulation.
         */
        fun newInstance(appRegulation: AppRegulation): RegulationRules =
            RegulationRules(appRegulation = appRegulation)
    }
}
