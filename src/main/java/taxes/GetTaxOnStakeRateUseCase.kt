package taxes

import betting4.BetSettings
import betting4.Decimal

/**
 * The factor applied to a stake for the tax on stake (0.95 keeps 95% of it), or null when the
 * regulation has no tax on stake.
 */
class GetTaxOnStakeRateUseCase {
    operator fun invoke(settings: BetSettings): Decimal? = settings.taxOnStakeRate
}
