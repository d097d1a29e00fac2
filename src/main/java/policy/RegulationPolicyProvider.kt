package policy

import build.constants.AppRegulation
import mo0.c_2
import vq0.a_2

/**
 * Supplies a [RegulationPolicy] built from the provided app regulation.
 */
class RegulationPolicyProvider(
    private val appRegulation: a_2<AppRegulation>
) : c_2<RegulationPolicy> {
    /**
     * Builds a new RegulationPolicy on every call, reading the regulation again each time.
     */
    override fun get(): RegulationPolicy {
        return newInstance(appRegulation.get())
    }

    companion object {
        @JvmStatic
        fun create(appRegulation: a_2<AppRegulation>): RegulationPolicyProvider {
            return RegulationPolicyProvider(appRegulation)
        }

        /**
         * Constructs directly without going through the provider.
         */
        fun newInstance(appRegulation: AppRegulation): RegulationPolicy {
            return RegulationPolicy(appRegulation)
        }
    }
}
