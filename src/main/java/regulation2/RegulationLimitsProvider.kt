package regulation2

import build.constants.AppRegulation
import vq0.a_2

class RegulationLimitsProvider(
    private val appRegulationProvider: a_2<AppRegulation>
) : mo0.c_2<RegulationLimits> {

    /**
     * Every get() call builds a new RegulationLimits; no instance is cached here.
     */
    override fun get(): RegulationLimits {
        return createLimits(appRegulationProvider.get())
    }

    companion object {

        @kotlin.jvm.JvmStatic
        fun create(appRegulationProvider: a_2<AppRegulation>): RegulationLimitsProvider {
            return RegulationLimitsProvider(appRegulationProvider)
        }

        /**
         * Lets callers that already hold an AppRegulation build limits without a provider.
         */
        fun createLimits(appRegulation: AppRegulation): RegulationLimits {
            return RegulationLimits(appRegulation)
        }
    }
}
