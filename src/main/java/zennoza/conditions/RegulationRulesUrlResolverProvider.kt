/*
 * A Dagger factory for RegulationRulesUrlResolver: each get() reads AppRegulation from its
 * provider at that moment and builds a new resolver through newInstance, and the factory keeps no
 * resolver of its own between calls.
 */
package zennoza.conditions

import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider

class RegulationRulesUrlResolverProvider(
    private val appRegulation: Provider<AppRegulation>,
) : Factory<RegulationRulesUrlResolver> {

    override fun get(): RegulationRulesUrlResolver = newInstance(appRegulation.get())

    companion object {
        @JvmStatic
        fun create(appRegulation: Provider<AppRegulation>): RegulationRulesUrlResolverProvider =
            RegulationRulesUrlResolverProvider(appRegulation)

        // Builds the resolver straight from a regulation already in hand, with no provider
        // involved.
        fun newInstance(appRegulation: AppRegulation): RegulationRulesUrlResolver =
            RegulationRulesUrlResolver(appRegulation)
    }
}
