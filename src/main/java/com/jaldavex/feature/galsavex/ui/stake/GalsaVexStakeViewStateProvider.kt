/*
 * Builds SuggestedStakesUseCase objects for a Dagger graph, even though the class name refers to a
 * view state. create stores six providers without resolving them. Each get() resolves all six
 * providers once and passes them to newInstance, which calls the use case constructor in the same
 * order. The factory holds no other state.
 */
package com.jaldavex.feature.galsavex.ui.stake

import app.format.CurrencyFormatter
import balance.BalanceManager
import betting.slip.GalsaVexStream
import com.jaldavex.user.SessionManager
import suggestedstakes.SuggestedStakesManager

class GalsaVexStakeViewStateProvider(
    private val getGalsaVexUseCase: javax.inject.Provider<GalsaVexStream>,
    private val suggestedStakesManager: javax.inject.Provider<SuggestedStakesManager>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val userManager: javax.inject.Provider<SessionManager>,
    private val balanceManager: javax.inject.Provider<BalanceManager>,
    private val suggestedStakeRegulationBehavior: javax.inject.Provider<StakeRegulationChecker>
) : dagger.internal.Factory<SuggestedStakesUseCase> {

    /**
     * A new use case is built on every call. Kotlin evaluates the arguments left to right, so any
     * side effect of resolving one provider happens before the next provider is resolved.
     */
    override fun get(): SuggestedStakesUseCase {
        return newInstance(
            getGalsaVexUseCase.get(),
            suggestedStakesManager.get(),
            currencyFormatter.get(),
            userManager.get(),
            balanceManager.get(),
            suggestedStakeRegulationBehavior.get()
        )
    }

    companion object {

        /**
         * This is the direct construction path that get() uses. All six types are distinct, so
         * misordered arguments fail to compile instead of mis-wiring.
         */
        fun newInstance(
            getGalsaVexUseCase: GalsaVexStream,
            suggestedStakesManager: SuggestedStakesManager,
            currencyFormatter: CurrencyFormatter,
            userManager: SessionManager,
            balanceManager: BalanceManager,
            suggestedStakeRegulationBehavior: StakeRegulationChecker
        ): SuggestedStakesUseCase {
            return SuggestedStakesUseCase(
                getGalsaVexUseCase,
                suggestedStakesManager,
                currencyFormatter,
                userManager,
                balanceManager,
                suggestedStakeRegulationBehavior
            )
        }

        @JvmStatic
        fun create(
            getGalsaVexUseCase: javax.inject.Provider<GalsaVexStream>,
            suggestedStakesManager: javax.inject.Provider<SuggestedStakesManager>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            userManager: javax.inject.Provider<SessionManager>,
            balanceManager: javax.inject.Provider<BalanceManager>,
            suggestedStakeRegulationBehavior: javax.inject.Provider<StakeRegulationChecker>
        ): GalsaVexStakeViewStateProvider {
            // Nothing is resolved here, so a failing provider only surfaces when get() runs.
            return GalsaVexStakeViewStateProvider(
                getGalsaVexUseCase,
                suggestedStakesManager,
                currencyFormatter,
                userManager,
                balanceManager,
                suggestedStakeRegulationBehavior
            )
        }
    }
}
