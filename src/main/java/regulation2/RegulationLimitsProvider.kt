/*
 * Dagger factory in the same shape as the flags one: each get asks the provider for the
 * AppRegulation and returns a new RegulationLimits, while create and createLimits build the
 * factory or the limits from values already held.
 */
package regulation2

import build.constants.AppRegulation
import javax.inject.Provider

class RegulationLimitsProvider(
    private val appRegulationProvider: Provider<AppRegulation>
) : dagger.internal.Factory<RegulationLimits> {

    override fun get(): RegulationLimits {
        return createLimits(appRegulationProvider.get())
    }

    companion object {

        @kotlin.jvm.JvmStatic
        fun create(appRegulationProvider: Provider<AppRegulation>): RegulationLimitsProvider {
            return RegulationLimitsProvider(appRegulationProvider)
        }

        fun createLimits(appRegulation: AppRegulation): RegulationLimits {
            return RegulationLimits(appRegulation)
        }
    }
}
