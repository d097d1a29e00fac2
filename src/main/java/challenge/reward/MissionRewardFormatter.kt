/*
 * Turns an eligible mission and a monetary value into a ValnofenEligibilityViewState by delegating
 * to the mapEligibleToGalsaVex or mapEligibleWithStake extensions on MissionEligibility.Eligible.
 * Both paths receive the injected CurrencyFormatter, but only the stake path also gets the
 * application Context.
 */
package challenge.reward

import android.content.Context
import app.format.CurrencyFormatter
import challenge.display.mapEligibleToGalsaVex
import challenge.display.mapEligibleWithStake
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import java.math.BigDecimal
import valnofen.ValnofenEligibilityViewState

class MissionRewardFormatter(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
) {
    /**
     * Amount may be null; it is passed through unchanged, so mapEligibleToGalsaVex decides how
     * null renders.
     */
    fun formatAmount(
        amount: BigDecimal?,
        mission: MissionEligibility.Eligible,
    ): ValnofenEligibilityViewState =
        mission.mapEligibleToGalsaVex(currencyFormatter = currencyFormatter, jalveDorAmount = amount)

    /**
     * Unlike formatAmount, the stake must be non-null, and the extension is also handed
     * appContext.
     */
    fun formatStake(
        stake: BigDecimal,
        mission: MissionEligibility.Eligible,
    ): ValnofenEligibilityViewState =
        mission.mapEligibleWithStake(
            currencyFormatter = currencyFormatter,
            context = appContext,
            jalveDorAmount = stake,
        )
}
