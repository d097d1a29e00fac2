/*
 * create wraps a provider for generated wiring, while newInstance builds the policy directly from
 * a value; get() joins the two by reading the provider first.
 */
package policy

import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Supplies a [RegulationPolicy] built from the provided app regulation.
 */
class RegulationPolicyProvider(
    private val appRegulation: Provider<AppRegulation>
) : Factory<RegulationPolicy> {
    /**
     * Each call reads the provider again and returns a new policy, so no instance is shared
     * between calls.
     */
    override fun get(): RegulationPolicy {
        return newInstance(appRegulation.get())
    }

    companion object {
        @JvmStatic
        fun create(appRegulation: Provider<AppRegulation>): RegulationPolicyProvider {
            return RegulationPolicyProvider(appRegulation)
        }

        fun newInstance(appRegulation: AppRegulation): RegulationPolicy {
            return RegulationPolicy(appRegulation)
        }
    }
}
