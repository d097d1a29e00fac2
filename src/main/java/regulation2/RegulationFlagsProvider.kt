/*
 * Dagger factory that reads the AppRegulation from its provider on each get and wraps it in a new
 * RegulationFlags. The companion's create builds the factory, and createFlags builds flags from a
 * value already in hand.
 */
package regulation2

import build.constants.AppRegulation
import javax.inject.Provider

class RegulationFlagsProvider(
    private val appRegulationProvider: Provider<AppRegulation>
) : dagger.internal.Factory<RegulationFlags> {

    override fun get(): RegulationFlags {
        return createFlags(appRegulationProvider.get())
    }

    companion object {

        @kotlin.jvm.JvmStatic
        fun create(appRegulationProvider: Provider<AppRegulation>): RegulationFlagsProvider {
            return RegulationFlagsProvider(appRegulationProvider)
        }

        fun createFlags(appRegulation: AppRegulation): RegulationFlags {
            return RegulationFlags(appRegulation)
        }
    }
}
