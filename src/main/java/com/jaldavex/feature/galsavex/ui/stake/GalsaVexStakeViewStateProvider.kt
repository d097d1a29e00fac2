package com.jaldavex.feature.galsavex.ui.stake

import app.format.CurrencyFormatter
import balance.BalanceManager
import betting.slip.GalsaVexStreamSource2
import com.jaldavex.user.SessionManager
import stakes.SuggestedStakesManager

/**
 * Despite the name, this supplies SuggestedStakesUseCase. The six sources stay unresolved until
 * get() runs.
 */
class GalsaVexStakeViewStateProvider(
    private val getGalsaVexUseCase: vq0.a_2<GalsaVexStreamSource2>,
    private val suggestedStakesManager: vq0.a_2<SuggestedStakesManager>,
    private val currencyFormatter: vq0.a_2<CurrencyFormatter>,
    private val userManager: vq0.a_2<SessionManager>,
    private val balanceManager: vq0.a_2<BalanceManager>,
    private val suggestedStakeRegulationBehavior: vq0.a_2<StakeRegulationChecker>
) : mo0.c_2<SuggestedStakesUseCase> {

    /**
     * Every call resolves all six sources and returns a new use case, so callers never share one
     * through this method.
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
         * Arguments follow the order of the use case's constructor parameters.
         */
        fun newInstance(
            getGalsaVexUseCase: GalsaVexStreamSource2,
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
            getGalsaVexUseCase: vq0.a_2<GalsaVexStreamSource2>,
            suggestedStakesManager: vq0.a_2<SuggestedStakesManager>,
            currencyFormatter: vq0.a_2<CurrencyFormatter>,
            userManager: vq0.a_2<SessionManager>,
            balanceManager: vq0.a_2<BalanceManager>,
            suggestedStakeRegulationBehavior: vq0.a_2<StakeRegulationChecker>
        ): GalsaVexStakeViewStateProvider {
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
