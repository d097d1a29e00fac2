/*
 * Factory that builds a new RegulationRules on every get(), reading the AppRegulation from its
 * Provider at that call rather than when the factory is made. create wraps a Provider, and
 * createRules, which get() delegates to, builds from a plain value.
 */
package app.regulation6

import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider

class RegulationRulesProvider(
    private val appRegulation: Provider<AppRegulation>,
) : Factory<RegulationRules> {

    override fun get(): RegulationRules = createRules(
        appRegulation = appRegulation.get()
    )

    companion object {

        @JvmStatic
        fun create(appRegulation: Provider<AppRegulation>): RegulationRulesProvider {
            return RegulationRulesProvider(
                appRegulation = appRegulation
            )
        }

        fun createRules(appRegulation: AppRegulation): RegulationRules {
            return RegulationRules(
                appRegulation = appRegulation
            )
        }
    }

}
