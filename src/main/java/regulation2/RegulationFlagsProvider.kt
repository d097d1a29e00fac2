package regulation2

import build.constants.AppRegulation
import vq0.a_2

class RegulationFlagsProvider(
    private val appRegulationProvider: a_2<AppRegulation>
) : mo0.c_2<RegulationFlags> {

    /**
     * Every get() call builds a new RegulationFlags; no instance is cached here.
     */
    override fun get(): RegulationFlags {
        return createFlags(appRegulationProvider.get())
    }

    companion object {

        @kotlin.jvm.JvmStatic
        fun create(appRegulationProvider: a_2<AppRegulation>): RegulationFlagsProvider {
            return RegulationFlagsProvider(appRegulationProvider)
        }

        /**
         * Lets callers that already hold an AppRegulation build flags without a provider.
         */
        fun createFlags(appRegulation: AppRegulation): RegulationFlags {
            return RegulationFlags(appRegulation)
        }
    }
}
