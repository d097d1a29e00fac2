package regulation

import build.constants.AppRegulation
import galsavex.ui.banner.Provider
import inject.ValueProvider

class RegulationRulesProvider(
    private val appRegulationProvider: ValueProvider<AppRegulation>,
) : Provider<RegulationRules> {

    /**
     * The regulation is read again on every call, and each call builds a new RegulationRules.
     */
    override fun get(): RegulationRules {
        return RegulationRules(appRegulation = appRegulationProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(appRegulationProvider: ValueProvider<AppRegulation>): RegulationRulesProvider =
            RegulationRulesProvider(appRegulationProvider)

        /**
         * Skips the ValueProvider and binds a fixed regulation.
         */
        fun newInstance(appRegulation: AppRegulation): RegulationRules =
            RegulationRules(appRegulation = appRegulation)
    }
}
