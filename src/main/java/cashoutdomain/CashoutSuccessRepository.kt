package cashoutdomain

import kotlinx.coroutines.flow.Flow

/**
 * Tells the screens that show bets (my bets) that a cashout went through.
 */
interface CashoutSuccessRepository {

    fun observeCashoutSuccess(): Flow<Unit>

    suspend fun emitCashoutSuccess()
}
