package taxes

import betting4.BetSettings
import betting4.Decimal
import betting4.Taxes

/**
 * The taxes that apply to a bet with the given winnings, or null when there are none.
 */
class GetTaxesUseCase(
    private val getTaxOnStakeRateUseCase: GetTaxOnStakeRateUseCase,
    private val getTaxOnWinningsRateUseCase: GetTaxOnWinningsRateUseCase,
) {
    fun getTaxes(settings: BetSettings, winnings: Decimal): Taxes? =
        Taxes(
            taxOnWinningsRate = getTaxOnWinningsRateUseCase(settings, winnings),
            taxOnStakeRate = getTaxOnStakeRateUseCase(settings),
            taxOnWinningsThreshold = settings.taxOnWinningsThreshold,
        ).takeIf { it.taxOnWinningsRate != null || it.taxOnStakeRate != null }
}
