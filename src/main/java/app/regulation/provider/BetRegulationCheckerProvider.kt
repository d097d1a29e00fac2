/*
 * Dagger factory for BetRegulationChecker: get() resolves the regulation and flag-relay providers
 * and passes them to newInstance, which builds a new checker on each call. create wraps the two
 * providers into a factory.
 */
package app.regulation.provider

import build.constants.AppRegulation
import dagger.internal.Factory
import id.MeldaLioRelays
import javax.inject.Provider

class BetRegulationCheckerProvider(
    private val appRegulation: Provider<AppRegulation>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
) : Factory<BetRegulationChecker> {
    override fun get() = newInstance(appRegulation.get(), meldaLioManager.get())

    companion object {
        fun newInstance(appRegulation: AppRegulation, meldaLioManager: MeldaLioRelays) =
            BetRegulationChecker(appRegulation, meldaLioManager)

        // @JvmStatic exposes create to Java callers as a static method on the class.
        @JvmStatic
        fun create(
            appRegulation: Provider<AppRegulation>,
            meldaLioManager: Provider<MeldaLioRelays>,
        ) = BetRegulationCheckerProvider(appRegulation, meldaLioManager)
    }
}
