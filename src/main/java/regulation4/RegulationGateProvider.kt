/*
 * Supplies RegulationGate through Dagger's Factory interface from a provider of
 * RegulationBehavior; get fetches the behavior on every call and builds the gate through
 * newInstance.
 */
package regulation4

import dagger.internal.Factory
import javax.inject.Provider

class RegulationGateProvider(
    private val regulationBehavior: Provider<RegulationBehavior>,
) : Factory<RegulationGate> {

    override fun get(): RegulationGate =
        newInstance(regulationBehavior.get())

    companion object {
        @JvmStatic
        fun create(
            regulationBehavior: Provider<RegulationBehavior>,
        ): RegulationGateProvider =
            RegulationGateProvider(regulationBehavior)

        fun newInstance(regulationBehavior: RegulationBehavior): RegulationGate =
            RegulationGate(regulationBehavior)
    }
}
