/*
 * Dagger Factory that builds RegulationRules from an injected AppRegulation provider.
 */
package app.regulation3

import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider

class RegulationRulesProvider(
    private val appRegulation: Provider<AppRegulation>,
) : Factory<RegulationRules> {

    /**
     * Reads the provider and creates a fresh RegulationRules on every call; nothing is cached.
     */
    override fun get(): RegulationRules = createRules(
        appRegulation = appRegulation.get(),
    )

    companion object {
        @JvmStatic
        fun create(appRegulation: Provider<AppRegulation>): RegulationRulesProvider =
            RegulationRulesProvider(appRegulation)

        // Builds rules directly when an AppRegulation is already at hand.
        fun createRules(appRegulation: AppRegulation): RegulationRules = RegulationRules(
            appRegulation = appRegulation,
        )
    }
}
