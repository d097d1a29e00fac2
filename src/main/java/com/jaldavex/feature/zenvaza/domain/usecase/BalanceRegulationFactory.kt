/*
 * Builds PlaceBetConfigurationUseCase instances in the Dagger factory style. The constructor only
 * stores two providers, get() resolves both and hands them to newInstance, and create() is the
 * static entry point that wraps the providers. Nothing is looked up until get() runs.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import balance.BalanceManager
import dagger.internal.Factory
import javax.inject.Provider
import regulation.RegulationBehavior

class BalanceRegulationFactory(
    private val balanceManager: Provider<BalanceManager>,
    private val regulationBehavior: Provider<RegulationBehavior>,
) : Factory<PlaceBetConfigurationUseCase> {
    override fun get(): PlaceBetConfigurationUseCase {
        return newInstance(
            balanceManager = balanceManager.get(),
            regulationBehavior = regulationBehavior.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            balanceManager: Provider<BalanceManager>,
            regulationBehavior: Provider<RegulationBehavior>
        ): BalanceRegulationFactory {
            return BalanceRegulationFactory(balanceManager, regulationBehavior)
        }

        fun newInstance(
            balanceManager: BalanceManager,
            regulationBehavior: RegulationBehavior
        ): PlaceBetConfigurationUseCase {
            // Positional arguments follow the use case constructor: the balance manager comes
            // first, then the regulation behavior.
            return PlaceBetConfigurationUseCase(balanceManager, regulationBehavior)
        }
    }
}
