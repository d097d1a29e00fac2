package cashout2

import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutResultType as CashoutPlacementStatus
import java.math.BigDecimal

/**
 * @param status Status that needs to be analyzed before displaying any kind of toast
 * @param reofferNewAmount Optional amount returned by if the cashout was rejected by partner -
 * only used in Partial case to provide value to reoffer the cashout
 */
data class CashoutPlacementResult(
    val status: CashoutPlacementStatus,
    val reofferNewAmount: BigDecimal?,
)
