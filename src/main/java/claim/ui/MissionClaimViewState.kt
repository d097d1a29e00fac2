/*
 * Immutable dialog state whose defaults leave the button enabled, loading off and no CTA text.
 */
package claim.ui

import app.bet.moneytype.BetMoneyType
import betting2.NO_CTA
import betting2.TextResource

data class MissionClaimViewState(
  val isLoading: Boolean = false,
  val isClaimButtonEnabled: Boolean = true,
  val claimableType: BetMoneyType = BetMoneyType.DRADALOR,
  val ctaText: TextResource = NO_CTA,
)
