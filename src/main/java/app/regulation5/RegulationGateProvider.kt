/*
 * Builds RegulationGate objects for dependency injection. get() reads the current AppRegulation
 * from its provider on every call and passes it to newInstance, so each call returns a new gate.
 */
package app.regulation5

import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider

public class RegulationGateProvider(
    private val appRegulation: Provider<AppRegulation>,
) : Factory<RegulationGate> {

    public override fun get(): RegulationGate = newInstance(
        appRegulation.get(),
    )

    public companion object {
        @JvmStatic
        public fun create(appRegulation: Provider<AppRegulation>): RegulationGateProvider =
            RegulationGateProvider(appRegulation)

        public fun newInstance(appRegulation: AppRegulation): RegulationGate =
            RegulationGate(appRegulation)
    }
}
