/*
 * Dagger Factory that reads the AppRegulation from its Provider on every get call and builds a new
 * RegulationPolicy from it. The static create and createPolicy helpers build either one without an
 * existing factory.
 */
package app.regulation2

import dagger.internal.Factory
import javax.inject.Provider
import build.constants.AppRegulation

class RegulationPolicyProvider(private val appRegulationProvider: Provider<AppRegulation>) :
    Factory<RegulationPolicy> {
    override fun get(): RegulationPolicy = createPolicy(appRegulationProvider.get())

    companion object {
        @JvmStatic
        fun create(appRegulationProvider: Provider<AppRegulation>): RegulationPolicyProvider =
            RegulationPolicyProvider(appRegulationProvider)

        fun createPolicy(appRegulation: AppRegulation): RegulationPolicy =
            RegulationPolicy(appRegulation)
    }
}
