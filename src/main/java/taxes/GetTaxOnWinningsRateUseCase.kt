package taxes

import betting4.BetSettings
import betting4.Decimal
import betting4.zeroAmount

/**
 * The rate of the tax on winnings that applies to the given winnings: the regulation's rate once
 * the winnings exceed its threshold (no threshold: any winnings), else null.
 */
class GetTaxOnWinningsRateUseCase {
    operator fun invoke(settings: BetSettings, winnings: Decimal): Decimal? {
        val rate = settings.taxOnWinningsRate ?: return null
        return rate.takeIf { winnings > (settings.taxOnWinningsThreshold ?: zeroAmount) }
    }
}
