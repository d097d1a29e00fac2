/*
 * Supplies RegulationBehavior through Dagger's Factory interface, taking the regulation and the
 * flag holder from providers.
 */
package regulation4

import build.constants.AppRegulation
import dagger.internal.Factory
import id.MeldaLioRelays
import javax.inject.Provider

class RegulationBehaviorProvider(
    private val appRegulation: Provider<AppRegulation>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
) : Factory<RegulationBehavior> {

    /**
     * Fetches both values from their providers on every call, then builds through newInstance.
     */
    override fun get(): RegulationBehavior =
        newInstance(appRegulation.get(), meldaLioManager.get())

    companion object {
        @JvmStatic
        fun create(
            appRegulation: Provider<AppRegulation>,
            meldaLioManager: Provider<MeldaLioRelays>,
        ): RegulationBehaviorProvider =
            RegulationBehaviorProvider(appRegulation, meldaLioManager)

        // Builds the behavior directly from ready values, without providers.
        fun newInstance(
            appRegulation: AppRegulation,
            meldaLioManager: MeldaLioRelays,
        ): RegulationBehavior =
            RegulationBehavior(appRegulation, meldaLioManager)
    }
}
