package cashoutdomain

import cashout2.CashoutPlacement
import cashout2.CashoutPlacementResult
import com.github.michaelbull.result.Result

/**
 * Places a cashout on a bet and saves the user's cashout confirmation setting.
 */
interface CashoutRepository {

    suspend fun placeCashout(cashoutPlacement: CashoutPlacement): Result<CashoutPlacementResult, Throwable>

    suspend fun requestConfirmation(showConfirmation: Boolean): Result<Unit, Throwable>
}
